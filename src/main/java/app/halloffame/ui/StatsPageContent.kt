package app.halloffame.ui

import T4.RunSummary
import actions.ClickAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.animation.rememberPulse
import app.util.compose.invokeComposable
import badges.BadgeContent
import components.ChipLabel
import components.LayerBlock
import components.SkillDetails
import game.GameSession
import hero.HeroSnapshot
import java.util.Locale
import lists.ListContent
import app.model.GameMode
import progress.CampaignProgress
import progress.ValueProvider
import rows.StatRows
import skills.Skill

/**
 * Composable content blocks of the stats, history and hero screens; [variant] selects the block.
 * Invoked in decompiled form as (receiver scope, composer, changed); each variant keeps the skip
 * test on its changed bits and draws its content through [invokeComposable].
 */
class StatsPageContent(
    val state: State<*>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /** Skip test of the Scaffold-content variants (receiver PaddingValues). */
    private fun skipsPadded(padding: PaddingValues, composer: Composer, changed: Int): Boolean =
        ((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 &&
            composer.skipping

    /** Skip test of the section variants (receiver ColumnScope / RowScope). */
    private fun skipsSection(composer: Composer, changed: Int): Boolean = (changed and 0x11) == 16 && composer.skipping

    /**
     * Scaffold body shared by variants 0, 3, 12 and the default: a centred [emptyText] while the
     * list in state is empty (none for variant 12), else a LazyColumn filled by ListContent(state,
     * [listKind]).
     */
    @Composable
    private fun ListBody(padding: PaddingValues, emptyText: String?, spacing: Int, listKind: Int, modifier: Modifier) {
        if (emptyText != null && (state.value as List<*>).isEmpty()) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(
                    emptyText,
                    modifier = if (listKind == 2) Modifier.padding(24.dp) else Modifier,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        } else {
            // The list builder is rebuilt only when the state holder changes.
            val content = remember(state) { ListContent(state, listKind) as LazyListScope.() -> Unit }
            LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(spacing.dp), content = content)
        }
    }

    /**
     * Rows for variant 10. state.value must be a RunSummary; each read casts it again rather than
     * keeping one local.
     */
    private fun roundStats(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if (skipsSection(composer, changed)) {
            composer.skipToGroupEnd()
        } else {
            // Integer division truncates. For example, 7 wins in 9 rounds gives 700 / 9 = 77,
            // shown as "77%".
            val winRate = (state.value as RunSummary).wins * 100 / (state.value as RunSummary).roundsPlayed
            val averageGuesses = (state.value as RunSummary).averageGuesses
            invokeComposable(composer) {
                StatRows.statRow("Rounds played", (state.value as RunSummary).roundsPlayed.toString(), 0)
                StatRows.statRow("Win rate", "$winRate%", 1)
                // A null average leaves this row out; the index 2 is never reused by another row.
                if (averageGuesses != null) {
                    StatRows.statRow("Avg. guesses used", String.format("%.1f", averageGuesses.toDouble()), 2)
                }
            }
        }
        return Unit
    }

    /**
     * List block for variant 12. It takes the padding value as receiver, like variants 0, 3 and
     * the default branch.
     */
    private fun paddedList(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val padding = receiver as PaddingValues
        val composer = rawComposer as Composer
        val changed = (rawChanged as Number).toInt()
        if (skipsPadded(padding, composer, changed)) {
            composer.skipToGroupEnd()
        } else {
            invokeComposable(composer) {
                ListBody(padding, null, 8, 16, Modifier.fillMaxWidth().padding(padding).padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
        return Unit
    }

    /**
     * Each variant casts state.value to a fixed type, and a mismatch throws ClassCastException.
     * Variants 0, 3 and the default need a List; 1 needs CampaignProgress; 2 needs HeroSnapshot; 4
     * and 5 need a GameSession or null; 6 to 11 need RunSummary. Any variant outside 0 to 12 falls
     * to the default list branch.
     */
    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        when (variant) {
            // Dream book body: perfect runs
            0 -> {
                val padding = receiver as PaddingValues
                val composer = rawComposer as Composer
                if (skipsPadded(padding, composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        ListBody(
                            padding,
                            "No perfect runs yet \u2014 win a campaign with every game by 8+ points to frame it here.",
                            8, 2, Modifier.fillMaxSize().padding(padding).padding(16.dp),
                        )
                    }
                }
                return Unit
            }
            // Campaign progress card (ColumnScope)
            1 -> {
                val composer = rawComposer as Composer
                if (skipsSection(composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            val progressState = state.value as CampaignProgress
                            Text(stringResource(2131689656, progressState.name, progressState.detail))
                            val progress = remember(state) { ValueProvider(state, 1) as () -> Float }
                            LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    stringResource(
                                        2131689657,
                                        (state.value as CampaignProgress).count,
                                        (state.value as CampaignProgress).value,
                                        (state.value as CampaignProgress).target,
                                    ),
                                )
                                // A pulsing badge once more than one campaign counts
                                if ((state.value as CampaignProgress).count > 1) {
                                    val pulse = rememberPulse(1.15f, 900)
                                    val layerBlock = remember(pulse) { LayerBlock(pulse, 1) as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit }
                                    Surface(
                                        modifier = Modifier.padding(start = 8.dp).graphicsLayer(layerBlock),
                                        shape = MaterialTheme.shapes.small,
                                        color = MaterialTheme.colorScheme.primaryContainer,
                                    ) {
                                        (BadgeContent(state, 1) as @Composable () -> Unit)()
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            // Hero player block (no skip test in the decompiled form)
            2 -> {
                val composer = rawComposer as Composer
                (rawChanged as Number).toInt()
                invokeComposable(composer) {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        val hero = state.value as HeroSnapshot
                        Text(
                            hero.name.toString() + "  \u00b7  " + hero.team + "  \u00b7  OVR " + hero.overall,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                            val position = hero.position
                            if (position != null) {
                                Text(position, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                            }
                            val shirtNumber = hero.shirtNumber
                            if (shirtNumber != null) {
                                Text("#" + shirtNumber.toInt(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                        val scoutChance = hero.scoutChance
                        if (scoutChance != null) {
                            Text(
                                "\ud83d\udd0d World Scout: " + scoutChance.toInt() + "% chance per skill on pick",
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                        val skill: Skill? = hero.skill
                        if (skill != null) {
                            val onClick = remember { ClickAction(1) as () -> Unit }
                            // The selected skill keeps the default chip colours; otherwise the chip
                            // is tinted primaryContainer / onPrimaryContainer.
                            val chipColors = if (skill.selected) {
                                SuggestionChipDefaults.suggestionChipColors()
                            } else {
                                SuggestionChipDefaults.suggestionChipColors(
                                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                                    labelColor = MaterialTheme.colorScheme.onPrimaryContainer,
                                )
                            }
                            SuggestionChip(onClick = onClick, label = ChipLabel(skill, 4) as @Composable () -> Unit, colors = chipColors)
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                shape = MaterialTheme.shapes.large,
                                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                                content = SkillDetails(skill, 6) as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
                            )
                        }
                    }
                }
                return Unit
            }
            // Finished campaigns list body
            3 -> {
                val padding = receiver as PaddingValues
                val composer = rawComposer as Composer
                if (skipsPadded(padding, composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        ListBody(padding, "No campaigns finished yet.", 6, 5, Modifier.fillMaxSize().padding(padding).padding(16.dp))
                    }
                }
                return Unit
            }
            // Button label (RowScope): season summary or continue
            4 -> {
                val composer = rawComposer as Composer
                if (skipsSection(composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    val session = state.value as GameSession?
                    val label = if (session != null && session.seasonFinished) "See Season Summary" else "Continue"
                    invokeComposable(composer) { Text(label, fontWeight = FontWeight.SemiBold) }
                }
                return Unit
            }
            // Button label (RowScope) by mode: Ironman or not
            5 -> {
                val composer = rawComposer as Composer
                if (skipsSection(composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    val session = state.value as GameSession?
                    val id = if ((if (session != null) session.mode else null) == GameMode.IRONMAN) 2131689792 else 2131689793
                    invokeComposable(composer) { Text(stringResource(id), fontWeight = FontWeight.SemiBold) }
                }
                return Unit
            }
            // Trainer level section
            6 -> {
                val composer = rawComposer as Composer
                if (skipsSection(composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                "Level " + (state.value as RunSummary).level,
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleLarge,
                            )
                            Text(
                                (state.value as RunSummary).xp.toString() + " XP",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        Spacer(Modifier.height(6.dp))
                        // Level progress of the summary (ValueProvider kind 17)
                        val progress = remember(state) { ValueProvider(state, 17) as () -> Float }
                        LinearProgressIndicator(
                            progress = progress,
                            modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            (state.value as RunSummary).xpToNextLevel.toString() + " XP to next level",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                return Unit
            }
            // Daily challenge section
            7 -> {
                val composer = rawComposer as Composer
                if (skipsSection(composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        StatRows.statRow("Days played", (state.value as RunSummary).daysPlayed.toString(), 0)
                        StatRows.statRow("Total attempts", (state.value as RunSummary).totalAttempts.toString(), 1)
                        StatRows.statRow("Best score", (state.value as RunSummary).bestScore.toString(), 2)
                    }
                }
                return Unit
            }
            // Predictions section
            8 -> {
                val composer = rawComposer as Composer
                if (skipsSection(composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        StatRows.statRow("Games played", (state.value as RunSummary).gamesPlayed.toString(), 0)
                        StatRows.statRow("Campaigns won", (state.value as RunSummary).campaignsWon.toString(), 1)
                        StatRows.statRow("Best capital", (state.value as RunSummary).bestCapital.toString(), 2)
                    }
                }
                return Unit
            }
            // Online 1v1 section: one row per mode record, e.g. "Guesswho_online" "3W / 2L"
            9 -> {
                val composer = rawComposer as Composer
                if (skipsSection(composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        (state.value as RunSummary).modeRecords.forEachIndexed { index, record ->
                            val locale = Locale.ROOT
                            val label = record.gameType.lowercase(locale).replaceFirstChar { it.uppercase(locale) }
                            StatRows.statRow(label, record.wins.toString() + "W / " + (record.played - record.wins) + "L", index)
                        }
                    }
                }
                return Unit
            }
            10 -> return roundStats(receiver, rawComposer, rawChanged)
            // Streaks section
            11 -> {
                val composer = rawComposer as Composer
                if (skipsSection(composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        StatRows.statRow("Current win streak", (state.value as RunSummary).currentWinStreak.toString(), 0)
                        val player = (state.value as RunSummary).mostPickedPlayer
                        if (player != null) {
                            StatRows.statRow("Most-picked player", player.playerName + " (" + player.pickCount + "\u00d7)", 1)
                        }
                    }
                }
                return Unit
            }
            12 -> return paddedList(receiver, rawComposer, rawChanged)
            // Scores list body
            else -> {
                val padding = receiver as PaddingValues
                val composer = rawComposer as Composer
                if (skipsPadded(padding, composer, (rawChanged as Number).toInt())) {
                    composer.skipToGroupEnd()
                } else {
                    invokeComposable(composer) {
                        ListBody(padding, "No scores yet.", 6, 29, Modifier.fillMaxSize().padding(padding).padding(16.dp))
                    }
                }
                return Unit
            }
        }
    }
}
