/*
 * Exercises the data layer against the test database with no UI: the application's shared
 * services, the catalogue seeder, the draft repository, saving runs and reading stats back, the
 * run finisher and the coin balance. Most tests first make sure the bundled catalogue is seeded.
 * They then build a draft by placing each player of a found team into an empty slot that fits him,
 * and hand it with a campaign result to the repositories. Results are read back through the DAOs,
 * so each check covers both the write and the query.
 */
package app.data

import app.AppTest

import app.data.run.DraftRepository
import app.data.run.RunFinisher
import app.data.run.RunRepository
import app.home.ClosestAchievement
import app.home.HomeStateBuilder
import app.home.HomeViewModel
import app.prefs.BonusXpManager
import app.model.Achievement
import app.model.CoinsReward
import app.ids.LineupPresets
import app.ids.createState
import app.ids.placePlayer
import app.model.GameMode
import app.model.PlayerTier
import app.results.Breakdown
import app.results.Rating
import app.model.League
import app.model.Position
import app.model.Strategy
import app.prefs.CoinManager
import app.results.CampaignResult
import app.results.MatchOutcome
import app.results.MatchResult
import catalogue.CatalogueSeeder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.DraftSettings

@RunWith(RobolectricTestRunner::class)
class DataLayerTest : AppTest() {
    @Test
    fun theApplicationHoldsOneInstanceOfEachService() {
        // Identity, not equality: each read of the property must return the very same object.
        assertTrue(app.gameRepository === app.gameRepository)
        assertTrue(app.runRepository.db === db)
        // The application's coin manager holds the same singleton that getInstance returns.
        assertTrue(app.coinManager.value === CoinManager.getInstance(app))
        assertTrue(app.runFinisher.value is RunFinisher)
        assertTrue(app.bonusXpManager === BonusXpManager.instance)
    }

    @Test
    fun seedsTheBundledCatalogueOnceAndReplacesImportedTeams() = runBlocking {
        CatalogueSeeder.recomputeStandings(app, db)
        val teams = db.teamDao().getAll()
        // Exactly one team row for each catalogue entry the seeder counts, so nothing is skipped
        // or doubled.
        assertEquals(CatalogueSeeder.countCatalogueEntries(app), teams.size)
        assertTrue(teams.all { it.tier == "draft" || it.tier == "bingo" })
        val players = db.playerDao().getPlayersByTeam(teams.first().id)
        // The first team's roster covers every position between its players.
        assertEquals(Position.entries.toSet(), players.flatMap { it.positions }.toSet())
        assertTrue(teams.first().avgRating in 60..99)
        // A second start finds the catalogue complete and seeds nothing.
        CatalogueSeeder.recomputeStandings(app, db)
        // The same ids in the same order show that the second call neither re-inserted nor
        // replaced any row.
        assertEquals(teams.map { it.id }, db.teamDao().getAll().map { it.id })

        val usa = teams.first { it.name == "USA" }
        // The imported team matches an existing one by name, tournament and year, so it replaces
        // that team instead of adding a new one.
        val json = """{"teams":[{"name":"USA","tournament":"${usa.tournament}","year":${usa.year},"tier":"draft",
            "players":[{"name":"Só Um","positions":["PG"],"rating":90,"nationality":"USA"}]}]}"""
        // The call returns the number of teams it seeded from the JSON: one here.
        assertEquals(1, CatalogueSeeder.seedFromJson(app, db, json))
        val replaced = db.teamDao().findByName("USA")!!
        val roster = db.playerDao().getPlayersByTeam(replaced.id)
        // The normalised name is lower-cased with the accent dropped: "Só Um" becomes "so um".
        assertEquals(listOf("so um"), roster.map { it.nameNormalized })
        // The old team id has no players left, so the replaced team's roster went with it.
        assertEquals(null, db.playerDao().getPlayersByTeam(usa.id).firstOrNull())
    }

    @Test
    fun draftRepositoryFindsTeamsOfTheLeagueAndYears() = runBlocking {
        CatalogueSeeder.recomputeStandings(app, db)
        val repo = DraftRepository(db)
        val squad = repo.findTeamEntity(league = League.LBA, maxYear = 1999)
        assertNotNull(squad)
        assertEquals(League.LBA, squad!!.tournament)
        assertTrue(squad.year < 2000)
        // Every player row carries the year of the team it was loaded with.
        assertTrue(squad.players.isNotEmpty() && squad.players.all { it.year == squad.year })
        val all = db.teamDao().getAll().filter { it.tournament == League.LBA && it.tier == "draft" }.map { it.id }
        // With every LBA draft team excluded, nothing is found, and the result is null instead of
        // a team from another league.
        assertEquals(null, repo.findTeamEntity(league = League.LBA, excludeIds = all))
        // The call returns as many picks as the count asks for.
        assertEquals(8, repo.generatePicks(seed = 7, count = 8).size)
    }

    @Test
    fun savesARunAndReadsItBackIntoTheStats() = runBlocking {
        CatalogueSeeder.recomputeStandings(app, db)
        val squad = DraftRepository(db).findTeamEntity(league = League.NBA)!!
        // Each player goes into the first empty slot whose position he plays; a player with no
        // such slot is skipped, so the lineup may be partial.
        var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings())
        squad.players.forEach { p ->
            val slot = draft.slots.indexOfFirst { it.player == null && it.position in p.positions }
            if (slot >= 0) draft = placePlayer(slot, draft, p)
        }
        val result = CampaignResult(
            matches = listOf(MatchResult(1, 95, 80, MatchOutcome.WIN), MatchResult(2, 101, 88, MatchOutcome.WIN)),
            stagesWon = 2, totalScored = 196, totalConceded = 168, champion = true, perfectRun = true,
        )
        val runs = RunRepository(db)
        val id = runs.saveRun(draft, result, xpEarned = 120, retrainsUsed = 42L, coachId = null)
        val run = db.runDao().getRunById(id)!!
        assertEquals("Traditional", run.formation)
        assertTrue(run.lockdownWin)
        // One stored run-player row for each filled slot.
        assertEquals(draft.slots.count { it.player != null }, db.runDao().getPlayersForRun(id).size)
        // The total XP passed in is the run's 120 plus 30 of bonus XP, and it comes back unchanged
        // as 150.
        val stats = runs.loadRunStats(totalXp = 120 + 30)
        assertEquals(1, stats.totalWins)
        assertEquals(196, stats.totalPointsScored)
        assertEquals(setOf("Traditional"), stats.formationsWonWith)
        assertEquals(setOf("OLYMPICS"), stats.tournamentsWon)
        assertEquals(150, stats.totalXp)
        assertEquals(1, runs.countLeadingMatches())

        // Home's overview: level and XP from runs plus bonus XP, the streak, and the achievement
        // nearest to done (the run was perfect: one of three perfect runs).
        val vm = HomeViewModel(db.runDao(), db.achievementDao(), BonusXpManager(app), runs)
        // The 30 bonus XP is added to the stored run's 120 to give the 150 checked below.
        val home = HomeStateBuilder(db.achievementDao(), runs, vm).build(db.runDao().getAll(), 0, bonusXp = 30)
        assertEquals(150, home.totalXp)
        assertEquals(1, home.currentStreak)
        assertEquals(1, home.totalRuns)
        assertEquals(ClosestAchievement(Achievement.THREE_DREAMS.title, 1.0 / 3), home.closestAchievement)
    }

    @Test
    fun finishingAWonRunSavesItUnlocksTheFirstWinAndCreditsItsCoins() = runBlocking {
        val squad = DraftRepository(db).findTeamEntity(league = League.NBA)!!
        var draft = createState(LineupPresets.traditional, Strategy.Balanced, GameMode.NONE, DraftSettings())
        squad.players.forEach { p ->
            val slot = draft.slots.indexOfFirst { it.player == null && it.position in p.positions }
            if (slot >= 0) draft = placePlayer(slot, draft, p)
        }
        // Four wins of 100 to 80: match numbers 1 to 4.
        val matches = List(4) { MatchResult(it + 1, 100, 80, MatchOutcome.WIN) }
        val result = CampaignResult(matches, stagesWon = 4, totalScored = 400, totalConceded = 320, champion = true, perfectRun = false)
        val coins = CoinManager.getInstance(app)
        val before = coins.coins.first()
        val finished = (app.runFinisher.value as RunFinisher).finishRun(
            draft, result, Rating(4, 80.0, Breakdown(0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0)),
            PlayerTier.Pro, League.NBA, timeLimit = 7L, awardCoins = true,
        )
        // (4*5 + 4*10 + 50 + 800 + 4*5 lockdown matches) * 1.5 Pro * 1.3 NBA = 1813.5 -> 1814.
        assertEquals(1814, finished.xpEarned)
        // New achievements are reported by enum name, and the same name is stored as unlocked.
        assertTrue(Achievement.FIRST_WIN.name in finished.newAchievements)
        assertTrue(db.achievementDao().isUnlocked(Achievement.FIRST_WIN.name))
        // The time limit passed to finishRun is stored in the run's seed column.
        assertEquals(7L, db.runDao().getRunById(finished.runId)!!.seed)
        // The first emission of the Hall of Fame holds one entry, with a gold frame for this
        // champion run.
        assertEquals("GOLD", db.hallOfFameDao().getAll().first().single().frame)
        // The coins of every achievement unlocked (the first win's 200, and any other the drafted
        // team earned) and the result's coins are all added to the balance.
        val rewards = finished.newAchievements.map { Achievement.valueOf(it).reward }
            .filterIsInstance<CoinsReward>().sumOf { it.amount }
        assertTrue(rewards >= 200)
        // The balance grows by the coins of the new achievements plus the coins the result earned.
        assertEquals(before + rewards + finished.coinsEarned, coins.coins.first())
        assertTrue(finished.coinsEarned > 0)
    }

    @Test
    fun coinsAreAddedAndSpentWithinTheBalance() = runBlocking {
        val coins = CoinManager.getInstance(app)
        val start = coins.coins.first()
        // setCoins adds to the balance instead of replacing it: start plus 200.
        coins.setCoins(200)
        assertEquals(start + 200, coins.coins.first())
        // The reward's return value is dropped; the balance read after it shows 495 more coins.
        assertEquals(start + 200 + 495, coins.computeReward(5, true, true, 1.5).let { coins.coins.first() })
        // Spending more than the balance returns false and leaves the balance as it was.
        assertFalse(coins.spendCoins(start + 10_000))
        // Spending exactly the balance (start plus 200 plus 495) succeeds and leaves zero.
        assertTrue(coins.spendCoins(start + 695))
        assertEquals(0, coins.coins.first())
    }
}
