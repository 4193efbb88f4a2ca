package app.halloffame.ui

import achievement.AchievementItem

import app.model.Achievement
import app.model.CardFrameUnlock
import app.model.CoinsReward
import app.model.NoReward
import app.model.Rerolls
import app.model.ScoreAnimationUnlock
import app.model.SkinUnlock
import app.model.ThemeUnlock

import app.ui.ActionLambda

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brarebex.data.db.entity.AlbumEntity
import com.brarebex.data.db.entity.RunEntity

import app.court.ui.ButtonStyles
import app.court.ui.StatBadgeRenderer

import app.cosmetics.CollectionUiState
import app.cosmetics.CosmeticsViewModel
import app.cosmetics.SkinSelectCallback

import app.draft.ui.FinishedResult
import app.draft.ui.GameViewModel
import app.draft.ui.OnlineFinishedResult
import app.draft.ui.OnlineLobby
import app.draft.ui.Playing
import app.draft.ui.RoomUiState
import app.draft.ui.DraftLoading
import app.draft.ui.Loading
import app.draft.ui.RoundResult
import app.draft.ui.SelectionHandler
import app.draft.ui.ViewModelAction

import app.quiz.ui.AppHelpers

import java.text.DateFormat
import java.util.Date

import app.missions.MissionClickLambda
import app.missions.MissionProgress

import app.online.OnlineLobbyScreen

import app.util.compose.invokeComposable

import items.ItemSection

import topbar.TopBarIcons

/**
 * Composable content for several screens; [kind] selects which content is emitted,
 * [target] and [data] carry the values that content needs. Invoked in decompiled form as
 * (receiver scope, composer, changed); each kind keeps the skip test on its changed bits and
 * draws its content through [invokeComposable].
 */
class ScreenContentLambda(
    val target: Any?,
    val kind: Int,
    val data: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds the message-card variant (kind 4). The arguments are swapped on the way through: the
     * callback becomes target and the nullable message becomes data, which is the layout branch 4
     * casts back.
     */
    constructor(data: String?, target: () -> Unit) : this(target, 4, data)

    /**
     * Every branch casts p1, p2, p3, target and data to fixed types, so kind must match what was
     * passed in. A target or data of another type fails with ClassCastException before anything is
     * emitted. Kinds outside 0..6, including negatives, fall to the cosmetics branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Perfect run card (ColumnScope content of a Card): target RunEntity, data subtitle
            0 -> run {
                val composer = p2 as Composer
                // Only when bit 0x1 of p3 is clear and bit 0x10 is set is skipping consulted. The
                // same test opens kinds 1, 2, 4, 5 and 6.
                if (((p3 as Number).toInt() and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val subtitle = this.data as String
                val runEntity = this.target as RunEntity
                invokeComposable(composer) {
                    Column(Modifier.padding(12.dp)) {
                        // The title-and-badge row and the subtitle share the outer row, pushed
                        // apart.
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    "Perfect Run",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                                Spacer(Modifier.width(4.dp))
                                // 16 dp badge in the primary colour (StatBadgeRenderer.instance.render
                                // in the minified build; which glyph is not evident).
                                StatBadgeRenderer.drawBadgeGlyph21(16f, MaterialTheme.colorScheme.primary)
                            }
                            Text(subtitle, style = MaterialTheme.typography.bodySmall)
                        }
                        Spacer(Modifier.height(4.dp))
                        Text(
                            "${runEntity.formation} · ${runEntity.style} · ${runEntity.tournament.name}",
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Example: totalScored 12 and totalConceded 4 give "12-4".
                        Text(
                            "${runEntity.totalScored}-${runEntity.totalConceded}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                return
            }
            // Top app bar action button (RowScope): target the View for haptics, data the callback
            1 -> run {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val view = target as View
                val callback = data as () -> Unit
                invokeComposable(composer) {
                    // Haptic feedback, then the callback (ActionLambda(view, callback, 1) in the
                    // minified build); rebuilt when the view or the callback changes.
                    val onClick = remember(view, callback) {
                        {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            callback()
                        }
                    }
                    TextButton(onClick = onClick, content = TopBarIcons.actionIcon)
                }
                return
            }
            // Weekly mission card (ColumnScope): target MissionProgress, data the animated progress state
            2 -> run {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val missionProgress = this.target as MissionProgress
                val progressState = data as State<*>
                invokeComposable(composer) {
                    val mission = missionProgress.mission
                    Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(mission.title, style = MaterialTheme.typography.titleMedium)
                        val progress = remember(progressState) { MissionClickLambda(progressState, 0) } as () -> Float
                        val completed = missionProgress.completed
                        LinearProgressIndicator(
                            progress = progress,
                            modifier = Modifier.fillMaxWidth(),
                            color = if (completed) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.primary,
                        )
                        val suffix = if (completed) " — complete!" else ""
                        Text(
                            "${missionProgress.current} / ${mission.target}$suffix",
                            color = if (completed) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        val rewardDisplay = when (mission.rewardType.ordinal) {
                            0 -> "${mission.rewardValue} coins"
                            1 -> "Skin: ${mission.rewardValue}"
                            2 -> "${mission.rewardValue} XP"
                            else -> throw NoWhenBranchMatchedException()
                        }
                        Text(
                            "Reward: $rewardDisplay",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                return
            }
            // Quiz game screen body (Scaffold content, PaddingValues): target GameViewModel, data
            // the room state
            3 -> run {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0x6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val state = data as State<*>
                val gameViewModel = target as GameViewModel
                invokeComposable(composer) {
                    Column(
                        Modifier.fillMaxSize().padding(padding).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        when (val roomUiState = state.value as RoomUiState) {
                            // Setup (no game yet)
                            is Loading -> {
                                val best = gameViewModel.highScoreState.collectAsState().value
                                // Setup: SquadsScreen (setupScreen in the minified build); start solo =
                                // SelectionHandler, play online = ViewModelAction 4.
                                val onStart = remember(gameViewModel) {
                                    SelectionHandler(gameViewModel, 0) as (Int, app.model.PlayerTier, app.model.League?, Int?, Int?) -> Unit
                                }
                                val onBack = remember(gameViewModel) { ViewModelAction(gameViewModel, 4) as () -> Unit }
                                AppHelpers.SquadsScreen((best as Number).toInt(), onStart, onBack)
                            }
                            is OnlineLobby -> {
                                // The lobby (OnlineComposables.lobbyScreen in the minified build): status, create, join,
                                // quick match, retry, game key.
                                OnlineLobbyScreen(
                                    roomUiState.lobby,
                                    gameViewModel::createRoom,
                                    gameViewModel::joinRoom,
                                    gameViewModel::quickMatch,
                                    gameViewModel::retryConnection,
                                    "quiz",
                                )
                            }
                            // Squads loading
                            is DraftLoading -> CircularProgressIndicator()
                            is Playing -> with(AppHelpers) { RoundScreen(roomUiState, gameViewModel) }
                            is RoundResult -> AppHelpers.SummaryCard(roomUiState, gameViewModel)
                            is FinishedResult -> AppHelpers.FinalScoreScreen(roomUiState, gameViewModel)
                            is OnlineFinishedResult -> AppHelpers.ScoreResult(roomUiState, gameViewModel)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                return
            }
            // Message card (ColumnScope): target the button callback, data the message or null
            4 -> run {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val message = data as String?
                val onClick = target as () -> Unit
                invokeComposable(composer) {
                    Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(stringResource(2131689719), style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.height(8.dp))
                        // A null message falls back to the default text resource.
                        Text(
                            message ?: stringResource(2131689720),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        Spacer(Modifier.height(16.dp))
                        Button(onClick = onClick, content = ButtonStyles.buttonContent as @Composable RowScope.() -> Unit)
                    }
                }
                return
            }
            // Achievement card (ColumnScope): target Achievement, data AchievementItem
            5 -> run {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val item = data as AchievementItem
                val achievement = target as Achievement
                invokeComposable(composer) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(if (item.unlocked) "\uD83C\uDFC6" else "\uD83D\uDD12", style = MaterialTheme.typography.titleMedium)
                                Text(achievement.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
                            }
                            // Unlock date in the device's short date format
                            val unlockedAt = item.unlockedAt
                            if (unlockedAt != null) {
                                Text(
                                    DateFormat.getDateInstance(DateFormat.SHORT).format(Date(unlockedAt)),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                        Text(
                            achievement.description,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        val reward = achievement.reward
                        val rewardStr = when {
                            reward is CoinsReward -> "Reward: ${reward.amount} coins"
                            reward is Rerolls -> "Reward: +${reward.amount} reroll(s)"
                            reward is SkinUnlock -> "Reward: court skin"
                            reward is CardFrameUnlock -> "Reward: card frame"
                            reward is ScoreAnimationUnlock -> "Reward: score animation"
                            reward is ThemeUnlock -> "Reward: theme"
                            reward == NoReward -> null
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (rewardStr != null) {
                            Text(rewardStr, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
                        }
                        // A progress bar only for a locked achievement with some progress
                        if (!item.unlocked && item.progress > 0.0) {
                            val progress = remember(item) { ActionLambda(item, 1) as () -> Float }
                            LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
                        }
                    }
                }
                return
            }
            6 -> {
                renderAlbumCard(p1, p2, p3)
                return
            }
            // Cosmetics screen body (Scaffold content, PaddingValues): target CosmeticsViewModel,
            // data the collection state
            else -> run {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0x6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if ((changed and 0x13) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val state = data as State<*>
                val cosmeticsViewModel = target as CosmeticsViewModel
                invokeComposable(composer) {
                    Column(
                        Modifier.fillMaxSize().padding(padding).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // One section per cosmetic kind (ItemSection.showItems = sections.ItemSection.section
                        // in the minified build); each select callback is remembered per
                        // view model.
                        val onCourtSkin = remember(cosmeticsViewModel) { SkinSelectCallback(cosmeticsViewModel, 0) as (String) -> Unit }
                        ItemSection.showItems(0, "Court Skins", (state.value as CollectionUiState).courtSkins, onCourtSkin)
                        val onCardFrame = remember(cosmeticsViewModel) { SkinSelectCallback(cosmeticsViewModel, 1) as (String) -> Unit }
                        ItemSection.showItems(1, "Card Frames", (state.value as CollectionUiState).cardFrames, onCardFrame)
                        val onScoreAnimation = remember(cosmeticsViewModel) { SkinSelectCallback(cosmeticsViewModel, 2) as (String) -> Unit }
                        ItemSection.showItems(2, "Score Animations", (state.value as CollectionUiState).scoreAnimations, onScoreAnimation)
                        val onTheme = remember(cosmeticsViewModel) { SkinSelectCallback(cosmeticsViewModel, 3) as (String) -> Unit }
                        ItemSection.showItems(3, "Themes", (state.value as CollectionUiState).themes, onTheme)
                    }
                }
                return
            }
        }
    }

    /**
     * Kind 6 body (album card, ColumnScope). target is the AlbumEntity shown, and data is a state
     * whose value must be a Map keyed by player name.
     */
    private fun renderAlbumCard(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as Composer
        if (((p3 as Number).toInt() and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val albumEntity = this.target as AlbumEntity
        val ownedState = this.data as State<*>
        invokeComposable(composer) {
            Column(Modifier.padding(12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(albumEntity.playerName, style = MaterialTheme.typography.titleMedium)
                    // "#n" when the owned map has a number for this player
                    val number = (ownedState.value as Map<*, *>)[albumEntity.playerName] as Int?
                    if (number != null) {
                        Text("#$number", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                    }
                }
                Text(
                    "${albumEntity.position} · ${albumEntity.rating} OVR",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    albumEntity.seasonYear.toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
