/*
 * Runs the betting mode over a bracket of matches. openMatch turns the current match into odds and
 * a player-prop line and publishes a Betting state. The slip methods edit that state through copy,
 * and settleBets scores it against the match's recorded result and publishes Reveal. Capital, its
 * history and a win streak that spans settlements live here, and achievements are unlocked as
 * capital and results cross thresholds. bracket, homeStats and players must be set before
 * openMatch is called, and past the last match openMatch publishes FinishedState instead.
 */
package app.betting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.run.DraftRepository
import app.data.run.RunFinisher
import app.model.Achievement
import app.model.League
import app.model.PlayEvent
import app.model.Player
import app.prefs.DailyBonusPrefs
import app.results.Bet
import app.results.CampaignResult
import app.results.Choice
import app.results.Odds
import app.results.PlayerPropBet
import app.results.PlayerPropLine
import app.results.TeamStats
import app.util.compose.simProfileForRating
import com.brarebex.data.db.dao.PredictHighScoreDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class BettingViewModel(
    internal val catalogueRepository: DraftRepository,
    internal val predictHighScoreDao: PredictHighScoreDao,
    internal val gameProgressRepository: RunFinisher
) : ViewModel() {

    /**
     * While this is null, openMatch and settleBets return without doing anything.
     */
    internal var bracket: CampaignResult? = null
    /**
     * openMatch also needs this; while it is null, openMatch returns without changing state.
     */
    internal var homeStats: TeamStats? = null
    /**
     * Counts consecutive won results across settlements; a lost result or reset sets it back to 0.
     */
    private var winStreak = 0

    /**
     * openMatch sets Betting or FinishedState, settleBets sets Reveal, and reset sets EmptyState;
     * the slip methods act only while it holds a Betting.
     */
    val mutableBetting = MutableStateFlow<GameEvent>(EmptyState)
    val betting: StateFlow<GameEvent> = mutableBetting.asStateFlow()

    internal var players: List<Player> = emptyList()
    internal var tournament: League = League.OLYMPICS

    /**
     * Within this class it changes only in settleBets (by each settlement's net) and in reset
     * (back to 1000).
     */
    val mutableCapital = MutableStateFlow(1000)
    val capital: StateFlow<Int> = mutableCapital.asStateFlow()

    /**
     * Starts with the opening capital, and settleBets appends the new capital once per settlement.
     */
    val mutableCapitalHistory = MutableStateFlow(listOf(1000))
    val capitalHistory: StateFlow<List<Int>> = mutableCapitalHistory.asStateFlow()

    /**
     * addBet sets a confirmation here and reset clears it.
     */
    internal val _message = MutableStateFlow<String?>(null)
    val message: StateFlow<String?> = _message.asStateFlow()

    // --- Helper functions ---

    /**
     * Capital left after the stakes of the given bets and any extra committed amounts.
     */
    fun availableCapital(bets: List<Bet>, extraPendingBet: Int = 0, extraLiveHome: Int = 0): Int =
        mutableCapital.value - bets.sumOf { it.stake } - extraPendingBet - extraLiveHome

    /**
     * Builds the odds and the prop line for match matchIndex of the bracket, or ends the run when
     * the index is past the last match.
     */
    fun openMatch(matchIndex: Int) {
        val bracket = bracket ?: return
        val stats = homeStats ?: return

        if (matchIndex >= bracket.matches.size) {
            // Bracket finished — store the run and show the final result
            viewModelScope.launch { savePredictHighScore(bracket) }
            // Any finish that is not a championship counts as runner-up; busted is true when
            // capital ended at 0 or below.
            val champion = bracket.champion
            if (champion) {
                unlockPrediction(Achievement.PRED_FIRST_WIN)
                unlockPrediction(Achievement.PRED_CHAMPION)
            }
            val runnerUp = !champion
            val busted = mutableCapital.value <= 0
            mutableBetting.value = FinishedState(champion, runnerUp, busted)
            return
        }

        // The opponent profile comes from difficulty scaled by 100 and held to 50..99, so a
        // difficulty of 0.3 is treated as 50.
        val match = bracket.matches[matchIndex]

        // Opponent stats come from the match's strength rating
        val tOdds = simProfileForRating((match.difficulty * 100).toInt().coerceIn(50, 99))
        val aRating = stats.strength
        // Held to at least 1.0 so that the ratio below never divides by zero or a tiny value.
        val bRating = tOdds.strength.coerceAtLeast(1.0)
        // Win odds from the ratio of power ratings
        val rawLambdaA = (aRating / bRating).coerceIn(0.5, 2.0)
        // Equal ratings give 0.55 for the home side and 0.45 for the opponent. A ratio of 0.8
        // gives 0.44 and 0.56, and any ratio of about 1.55 or more hits the 0.85 cap.
        val lambdaA = (rawLambdaA * 0.55).coerceIn(0.15, 0.85)
        val lambdaB = (1.0 - lambdaA).coerceIn(0.15, 0.85)
        val totalMu = stats.avgPointsScored + tOdds.avgPointsScored
        // Each side contributes (avgPointsScored − 90) / 6 + 11, so two sides averaging 96 give 1
        // + 11 + 1 + 11 = 24.
        val ftTotal = (tOdds.avgPointsScored - 90.0) / 6.0 + 11.0 + ((stats.avgPointsScored - 90.0) / 6.0 + 11.0)
        val totalGoals = stats.avgFouls + tOdds.avgFouls

        // Logistic curves on the power difference
        val diff = aRating - tOdds.strength
        // At a power difference of 0, leading is about 0.22 and clutch is about 0.78, because the
        // ±7.5 offsets shift the curve in opposite directions. Both values are held to 0.10..0.90.
        val leadingProb = (1.0 / (1.0 + Math.exp(-(diff * 0.4 - 7.50) / 6.0))).coerceIn(0.10, 0.90)
        val clutchProb  = (1.0 / (1.0 + Math.exp(-(diff * 0.4 + 7.50) / 6.0))).coerceIn(0.10, 0.90)

        // Each over/under pair shares one threshold, and the two probabilities in a pair add up to
        // 1 before scaling.
        val odds = Odds(
            oddsA = lambdaA.toOddsScale(),
            oddsB = lambdaB.toOddsScale(),
            oddsOver195 = poissonCdf(totalMu, 205.5).toOddsScale(),
            oddsUnder195 = (1.0 - poissonCdf(totalMu, 205.5)).toOddsScale(),
            oddsOver205 = poissonCdf(totalMu, 215.5).toOddsScale(),
            oddsUnder205 = (1.0 - poissonCdf(totalMu, 215.5)).toOddsScale(),
            oddsOver215 = poissonCdf(totalMu, 225.5).toOddsScale(),
            oddsUnder215 = (1.0 - poissonCdf(totalMu, 225.5)).toOddsScale(),
            oddsOver225 = poissonCdf(totalMu, 235.5).toOddsScale(),
            oddsUnder225 = (1.0 - poissonCdf(totalMu, 235.5)).toOddsScale(),

            oddsFtOver185 = poissonCdf(ftTotal, 18.5).toOddsScale(),
            oddsFtUnder185 = (1.0 - poissonCdf(ftTotal, 18.5)).toOddsScale(),
            oddsFtOver195 = poissonCdf(ftTotal, 24.5).toOddsScale(),
            oddsFtUnder195 = (1.0 - poissonCdf(ftTotal, 24.5)).toOddsScale(),
            oddsFtOver205 = poissonCdf(ftTotal, 30.5).toOddsScale(),
            oddsFtUnder205 = (1.0 - poissonCdf(ftTotal, 30.5)).toOddsScale(),

            oddsHtOver90 = poissonCdf(totalGoals, 32.5).toOddsScale(),
            oddsHtUnder90 = (1.0 - poissonCdf(totalGoals, 32.5)).toOddsScale(),
            oddsHtOver105 = poissonCdf(totalGoals, 38.5).toOddsScale(),
            oddsHtUnder105 = (1.0 - poissonCdf(totalGoals, 38.5)).toOddsScale(),
            oddsHtOver115 = poissonCdf(totalGoals, 44.5).toOddsScale(),
            oddsHtUnder115 = (1.0 - poissonCdf(totalGoals, 44.5)).toOddsScale(),

            oddsPlayerLeading = leadingProb.toOddsScale(),
            oddsPlayerClutch  = clutchProb.toOddsScale()
        )

        // Generate player prop for this match
        val playerProp = players.maxByOrNull { it.rating }?.let { star ->
            val base = 6.0 + (star.rating - 60).coerceAtLeast(0) * 0.55
            val line = Math.round(base - 0.5) - 0.5
            val overProb = poissonCdf(base, line)
            PlayerPropLine(
                playerName = star.name,
                position = star.primaryPosition.name,
                line = line,
                overOdds = overProb.toOddsScale(),
                underOdds = (1.0 - overProb).toOddsScale()
            )
        }

        // Each opened match starts a fresh, non-combo slip with no stakes and no prop bet.
        mutableBetting.value = Betting(
            matchIndex = matchIndex,
            odds = odds,
            pendingBets = emptyList(),
            isCombo = false,
            comboStake = 0,
            opponentName = match.opponentName,
            homeStats = stats,
            opponentStats = tOdds,
            squad = players,
            playerProp = playerProp,
            pendingPlayerPropBet = null
        )
    }

    /**
     * Adds choice to the slip at the odds the open match offers for it.
     */
    fun addBet(choice: Choice, stake: Int) {
        val state = mutableBetting.value as? Betting ?: return
        val current = state.pendingBets
        val occupied = current.map { it.type }
        // When expandOppositeBets reports true for this choice against the types already on the
        // slip, nothing is added and no message is set.
        if (expandOppositeBets(choice, occupied)) return
        val odds = oddsFor(choice, state.odds)
        // In combo mode the stake argument is ignored and no capital check is made.
        if (state.isCombo) {
            // In combo mode individual bets only contribute their odds to the multiplier.
            val updated = current + Bet(choice, odds, 0)
            mutableBetting.value = state.copy(pendingBets = updated)
        } else {
            val liveHome = state.pendingPlayerPropBet?.stake ?: 0
            // The pending player-prop stake also counts against the available capital.
            if (stake <= 0 || stake > availableCapital(current, extraLiveHome = liveHome)) return
            val bet = Bet(choice, odds, stake)
            val updated = current + bet
            mutableBetting.value = state.copy(pendingBets = updated)
        }
        _message.value = "${choice.label} added to slip"
    }

    /**
     * Removes only the first slip entry equal to bet; if none is equal, the state is left
     * unchanged.
     */
    fun removeBet(bet: Bet) {
        val state = mutableBetting.value as? Betting ?: return
        val current = state.pendingBets
        val idx = current.indexOf(bet).takeIf { it >= 0 } ?: return
        val updated = current.toMutableList().apply { removeAt(idx) }
        mutableBetting.value = state.copy(pendingBets = updated)
    }

    /** The combo stake, held to 0..available capital; only while the slip is in combo mode. */
    fun setComboStake(stake: Int) {
        val state = mutableBetting.value as? Betting ?: return
        if (!state.isCombo) return
        // Slip stakes and the prop stake both reduce the limit. If that limit is negative, the
        // upper bound becomes 0, so with capital 1000 and a prop stake of 200, a stake of 1500
        // becomes 800 and −5 becomes 0.
        val available = availableCapital(state.pendingBets, extraLiveHome = state.pendingPlayerPropBet?.stake ?: 0)
        mutableBetting.value = state.copy(comboStake = stake.coerceIn(0, available.coerceAtLeast(0)))
    }

    /**
     * Places the player-prop bet on [over] (true) or under the line, at the line's odds. Like a
     * single bet, it needs 0 < stake <= available capital; a placed prop is not replaced.
     */
    fun placePropBet(over: Boolean, stake: Int) {
        val state = mutableBetting.value as? Betting ?: return
        val prop = state.playerProp ?: return
        if (state.pendingPlayerPropBet != null) return
        // In combo mode the combo stake is set aside as well as the slip stakes.
        val staked = if (state.isCombo) state.comboStake else 0
        if (stake <= 0 || stake > availableCapital(state.pendingBets, extraPendingBet = staked)) return
        val odds = if (over) prop.overOdds else prop.underOdds
        mutableBetting.value = state.copy(pendingPlayerPropBet = PlayerPropBet(prop.playerName, prop.line, over, odds, stake))
    }

    /**
     * The daily bonus: back to the intro with a fresh capital of 1000 and its one-point history;
     * the running tournament is dropped, and today is recorded in [store] as the day it was claimed
     * (the Reset action shows only while today's is unclaimed).
     */
    suspend fun reset(store: DailyBonusPrefs) {
        // The bonus store is handled first; if this call throws, none of the fields below are
        // reset. The tournament field is not touched.
        DataLoadSuspend(store)()
        bracket = null
        homeStats = null
        players = emptyList()
        winStreak = 0
        mutableCapital.value = 1000
        mutableCapitalHistory.value = listOf(1000)
        _message.value = null
        mutableBetting.value = EmptyState
    }

    // --- Helper functions ---
    fun checkCapitalAchievements() {
        // The checks are independent, so reaching 5000 requests both the 2000 and the 5000
        // achievements, and each settlement above a threshold asks again.
        if (mutableCapital.value >= 2000) unlockPrediction(Achievement.PRED_DOUBLE_CAPITAL)
        if (mutableCapital.value >= 5000) unlockPrediction(Achievement.PRED_5X_CAPITAL)
        if (mutableCapital.value >= 10000) unlockPrediction(Achievement.PRED_10X_CAPITAL)
    }

    fun checkResultAchievements(results: List<Boolean>) {
        // Results are applied in order, so [true, false, true] leaves the streak at 1. Every win
        // at a streak of 5 or more requests the streak achievement again.
        for (durability in results) {
            if (durability) {
                winStreak++
                if (winStreak >= 5) unlockPrediction(Achievement.PRED_5_STREAK)
            } else {
                winStreak = 0
            }
        }
        // An empty list never counts as perfect, even though all() is true for it.
        if (results.isNotEmpty() && results.all { it }) {
            unlockPrediction(Achievement.PRED_PERFECT_MATCH)
        }
    }

    fun unlockPrediction(achievement: Achievement) {
        // Runs in viewModelScope without waiting, so a cleared ViewModel cancels any unlock still
        // pending.
        viewModelScope.launch {
            gameProgressRepository.unlockAchievement(achievement)
        }
    }

    /**
     * Scores the open slip against the bracket's result for that match, updates capital and
     * history, and publishes Reveal.
     */
    fun settleBets() {
        val state = mutableBetting.value as? Betting ?: return
        val bracket = bracket ?: return
        val match = bracket.matches[state.matchIndex]

        // Resolve the player prop bet from the match's own scoring events
        val propResult = state.pendingPlayerPropBet?.let { prop ->
            val points = match.events
                .filter {
                    (it.type == PlayEvent.SCORE_2PT || it.type == PlayEvent.SCORE_3PT || it.type == PlayEvent.AND_ONE) &&
                        it.playerName != "Opponent"
                }
                .groupingBy { it.playerName }
                .fold(0) { total, event ->
                    total + when (event.type) {
                        // A two-pointer counts 2, and a three-pointer or an and-one counts 3. So
                        // two two-pointers plus one and-one give 7 points to that player, and
                        // events credited to "Opponent" are skipped.
                        PlayEvent.SCORE_3PT, PlayEvent.AND_ONE -> 3
                        else -> 2
                    }
                }
            val scored = points[prop.playerName] ?: 0
            // An over bet wins when the points are above the line and an under bet when they are
            // below, so 17 points against 16.5 wins an over bet.
            Pair(prop, if (prop.over) scored > prop.line else scored < prop.line)
        }
        val propWon = propResult?.second

        // Holds the prop bet's net, which is 0 when there is no prop. Stake 100 at odds 1.85 nets
        // 85 on a win and −100 on a loss.
        val comboPayout = propResult?.let { (prop, won) ->
            if (won) (prop.stake * prop.odds).roundToInt() - prop.stake else -prop.stake
        } ?: 0

        val allBets = state.pendingBets
        val stake = state.comboStake
        // A combo slip with a stake of 0 goes through the single path, where its zero-stake bets
        // each net 0.
        val isCombo = state.isCombo && allBets.isNotEmpty() && stake > 0

        if (isCombo) {
            val allWon = filterBetsForMatch(allBets, match).all { it.second }
            // The multiplier is the product of all slip odds, so 1.5 and 2.0 give 3.0, and a stake
            // of 100 nets 200 if every bet won and −100 otherwise.
            val comboMulti = allBets.fold(1.0) { acc, b -> acc * b.odds }

            // A combo pays only if every bet won
            val net = if (allWon) (stake * comboMulti).roundToInt() - stake else -stake
            val totalNet = net + comboPayout
            mutableCapital.value += totalNet
            mutableCapitalHistory.value = mutableCapitalHistory.value + mutableCapital.value

            val betResults = filterBetsForMatch(allBets, match)
            if (allWon) unlockPrediction(Achievement.PRED_COMBO_WIN)
            // The whole combo counts as one result in the streak, followed by the prop result when
            // there is one.
            checkResultAchievements(listOfNotNull(allWon, propWon))
            checkCapitalAchievements()

            mutableBetting.value = Reveal(
                matchIndex = state.matchIndex,
                match = match,
                betResults = betResults,
                profit = totalNet,
                comboWon = allWon,
                playerPropResult = propResult
            )
        } else {
            val forMatch = filterBetsForMatch(allBets, match)
            // Each single bet nets its rounded payout minus its stake on a win, or loses its
            // stake.
            val stakeProfit = forMatch.sumOf {
                val bet = it.first
                if (it.second) (bet.stake * bet.odds).roundToInt() - bet.stake else -bet.stake
            }
            val net = stakeProfit + comboPayout
            mutableCapital.value += net
            mutableCapitalHistory.value = mutableCapitalHistory.value + mutableCapital.value
            // Every single bet and then the prop bet feed the streak in that order.
            checkResultAchievements(forMatch.map { it.second } + listOfNotNull(propWon))
            checkCapitalAchievements()
            mutableBetting.value = Reveal(
                matchIndex = state.matchIndex,
                match = match,
                betResults = forMatch,
                profit = net,
                comboWon = null,
                playerPropResult = propResult
            )
        }
    }

}
