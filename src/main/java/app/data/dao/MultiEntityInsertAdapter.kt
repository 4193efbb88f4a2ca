/*
 * Builds the SQL insert statement and binds one entity's fields for any of six tables, chosen by
 * an integer fixed at construction. The method e returns the INSERT text for the chosen table, and
 * g writes the entity's fields into the statement at the positions of that text's column list, so
 * both methods must map each selector value to the same table and agree on column order. Selector
 * values 0 to 4 pick hall_of_fame, players, predict_high_scores, runs and teams, and any other
 * value picks weekly_missions. Booleans are stored as 1 or 0, enums as their constant names, and
 * lists are joined into one string. RunDaoImpl builds it with 3, which selects the runs table.
 */
package app.data.dao

import app.serial.RewardType
import com.brarebex.data.db.AppDatabase_Impl
import com.brarebex.data.db.entity.HallOfFameEntity
import com.brarebex.data.db.entity.PlayerEntity
import com.brarebex.data.db.entity.PredictHighScoreEntity
import com.brarebex.data.db.entity.RunEntity
import com.brarebex.data.db.entity.TeamEntity
import com.brarebex.data.db.entity.WeeklyMissionEntity

/**
 * Insert adapter shared by several tables; [entityInsertAdapterCount] selects
 * which table's statement is built and how the entity is bound.
 */
class MultiEntityInsertAdapter(
    val owner: Any,
    db: AppDatabase_Impl,
    val entityInsertAdapterCount: Int
) :
    O1.j<Any>(db) {
    /**
     * The number of ? placeholders in each string equals the positions g fills for the same
     * selector, for example 13 for hall_of_fame and 17 for players, so adding a column means
     * changing both methods.
     */
    override fun e(): String {
        val queries = when (entityInsertAdapterCount) {
            // In SQLite, nullif(?, 0) turns a bound id of 0 into NULL, so the database assigns a
            // new row id, while an id of 7 is kept as 7. OR ABORT makes a constraint conflict fail
            // the statement instead of overwriting the stored row.
            0 -> "INSERT OR ABORT INTO `hall_of_fame` (`id`,`runId`,`teamName`,`formation`,`tournament`,`difficulty`,`stars`,`totalScored`,`totalConceded`,`champion`,`frame`,`playerNames`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
            // OR REPLACE removes any stored row that conflicts on a constraint and writes the new
            // one in its place, so inserting a player with an existing nonzero id overwrites that
            // player.
            1 -> "INSERT OR REPLACE INTO `players` (`id`,`teamId`,`name`,`nameNormalized`,`positions`,`rating`,`imageUrl`,`hint`,`nationality`,`number`,`salaryUsd`,`scoring`,`shooting`,`playmaking`,`rebounding`,`defense`,`athleticism`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            2 -> "INSERT OR ABORT INTO `predict_high_scores` (`id`,`tournament`,`capital`,`matchesPlayed`,`isChampion`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)"
            3 -> "INSERT OR ABORT INTO `runs` (`id`,`formation`,`style`,`tournament`,`difficulty`,`seed`,`stagesWon`,`totalScored`,`totalConceded`,`champion`,`perfectRun`,`lockdownWin`,`matchesJson`,`xpEarned`,`timestamp`,`seasonId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Teams also use OR REPLACE, so a repeated nonzero id overwrites the stored team
            // rather than failing.
            4 -> "INSERT OR REPLACE INTO `teams` (`id`,`name`,`tournament`,`year`,`avgRating`,`tier`) VALUES (nullif(?, 0),?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `weekly_missions` (`id`,`weekSeed`,`type`,`title`,`target`,`progress`,`completed`,`rewardType`,`rewardValue`) VALUES (?,?,?,?,?,?,?,?,?)"
        }
        return queries
    }

    /**
     * Each branch casts entity to the class for the selector, so an entity of another class throws
     * ClassCastException before any value is bound. Positions start at 1 and follow the column
     * list that e returns for the same selector.
     */
    override fun g(
        statement: T1.i_2,
        entity: Any,
    ) {
        when (entityInsertAdapterCount) {
            0 -> {
                val hallOfFameEntity = entity as HallOfFameEntity
                // Because the SQL wraps this position in nullif, an entity with id 0 gets a new id
                // from the database.
                statement.q(hallOfFameEntity.id.toLong(), 1)
                statement.q(hallOfFameEntity.runId, 2)
                statement.i(3, hallOfFameEntity.teamName)
                statement.i(4, hallOfFameEntity.formation)
                // The stored text is the enum constant's name, so renaming a constant changes the
                // text written for new rows.
                statement.i(5, hallOfFameEntity.tournament.name)
                statement.i(6, hallOfFameEntity.difficulty.name)
                statement.q(hallOfFameEntity.stars.toLong(), 7)
                statement.q(hallOfFameEntity.totalScored.toLong(), 8)
                statement.q(hallOfFameEntity.totalConceded.toLong(), 9)
                // A champion value of true is written as 1 and false as 0; every boolean in this
                // method follows the same rule.
                statement.q(if (hallOfFameEntity.champion) 1L else 0L, 10)
                statement.i(11, hallOfFameEntity.frame)
                // Player names are stored as one string, separated by the unit separator character.
                statement.i(12, hallOfFameEntity.playerNames.joinToString("\u001f"))
                statement.q(hallOfFameEntity.timestamp, 13)

            }

            1 -> {
                val playerEntity = entity as PlayerEntity
                statement.q(playerEntity.id.toLong(), 1)
                statement.q(playerEntity.teamId, 2)
                statement.i(3, playerEntity.name)
                statement.i(4, playerEntity.nameNormalized)
                // Positions are stored as their enum names joined by a comma with no spaces, so
                // two positions A and B become "A,B", and an empty list becomes an empty string.
                statement.i(5, playerEntity.positions.joinToString(",", transform = { it.name }))
                statement.q(playerEntity.rating.toLong(), 6)
                val imageUrl = playerEntity.imageUrl
                // Every nullable player field, from here through position 17, goes through n when
                // null instead of the call that writes a value, so the column holds SQL NULL
                // rather than a default.
                if (imageUrl == null) {
                    statement.n(7)
                } else {
                    statement.i(7, imageUrl)
                }
                statement.i(8, playerEntity.hint)

                val nationality = playerEntity.nationality
                if (nationality == null) {
                    statement.n(9)
                } else {
                    statement.i(9, nationality)
                }

                val number = playerEntity.number
                if (number == null) {
                    statement.n(10)
                } else {
                    statement.q(number.toLong(), 10)
                }

                val salaryUsd = playerEntity.salaryUsd
                if (salaryUsd == null) {
                    statement.n(11)
                } else {
                    statement.q(salaryUsd, 11)
                }

                val scoring = playerEntity.scoring
                if (scoring == null) {
                    statement.n(12)
                } else {
                    statement.q(scoring.toLong(), 12)
                }

                val shooting = playerEntity.shooting
                if (shooting == null) {
                    statement.n(13)
                } else {
                    statement.q(shooting.toLong(), 13)
                }

                val playmaking = playerEntity.playmaking
                if (playmaking == null) {
                    statement.n(14)
                } else {
                    statement.q(playmaking.toLong(), 14)
                }

                val rebounding = playerEntity.rebounding
                if (rebounding == null) {
                    statement.n(15)
                } else {
                    statement.q(rebounding.toLong(), 15)
                }

                val defense = playerEntity.defense
                if (defense == null) {
                    statement.n(16)
                } else {
                    statement.q(defense.toLong(), 16)
                }

                val athleticism = playerEntity.athleticism
                if (athleticism == null) {
                    statement.n(17)
                } else {
                    statement.q(athleticism.toLong(), 17)
                }
            }

            2 -> {
                val predictHighScoreEntity = entity as PredictHighScoreEntity
                // Predict high scores store the tournament by its enum name and isChampion as 1 or
                // 0.
                statement.q(predictHighScoreEntity.id.toLong(), 1)
                statement.i(2, predictHighScoreEntity.tournament.name)
                statement.q(predictHighScoreEntity.capital.toLong(), 3)
                statement.q(predictHighScoreEntity.matchesPlayed.toLong(), 4)
                statement.q(if (predictHighScoreEntity.isChampion) 1L else 0L, 5)
                statement.q(predictHighScoreEntity.timestamp, 6)
            }


            3 -> {
                val runEntity = entity as RunEntity
                // RunDaoImpl's insertRun and insertAll rows pass through this branch, so the
                // column order here must match the runs INSERT string.
                statement.q(runEntity.id.toLong(), 1)
                statement.i(2, runEntity.formation)
                statement.i(3, runEntity.style)
                statement.i(4, runEntity.tournament.name)
                statement.i(5, runEntity.difficulty.name)
                statement.q(runEntity.seed, 6)
                statement.q(runEntity.stagesWon.toLong(), 7)
                statement.q(runEntity.totalScored.toLong(), 8)
                statement.q(runEntity.totalConceded.toLong(), 9)
                statement.q(if (runEntity.champion) 1L else 0L, 10)
                statement.q(if (runEntity.perfectRun) 1L else 0L, 11)
                statement.q(if (runEntity.lockdownWin) 1L else 0L, 12)
                statement.i(13, runEntity.matchesJson)
                statement.q(runEntity.xpEarned.toLong(), 14)
                statement.q(runEntity.timestamp.toLong(), 15)

                val seasonId = runEntity.seasonId
                // A run without a season gets NULL here, and RunDaoImpl's season count skips such
                // rows with its IS NOT NULL filter.
                if (seasonId == null) {
                    statement.n(16)
                } else {
                    statement.q(seasonId, 16)
                }
            }


            4 -> {
                val teamEntity = entity as TeamEntity
                // The team id passes through nullif, so 0 creates a new team and any other value
                // replaces a stored team.
                statement.q(teamEntity.id.toLong(), 1)
                statement.i(2, teamEntity.name)
                statement.i(3, teamEntity.tournament.name)
                statement.q(teamEntity.year.toLong(), 4)
                statement.q(teamEntity.avgRating.toLong(), 5)
                statement.i(6, teamEntity.tier)
            }


            else -> {
                val weeklyMissionEntity = entity as WeeklyMissionEntity
                // The weekly_missions SQL has no nullif, so the text id is written as given, and a
                // mission whose id matches a stored one replaces it under OR REPLACE.
                statement.i(1, weeklyMissionEntity.id)
                statement.q(weeklyMissionEntity.weekSeed, 2)
                statement.i(3, weeklyMissionEntity.type)
                statement.i(4, weeklyMissionEntity.title)
                statement.q(weeklyMissionEntity.target.toLong(), 5)
                statement.q(weeklyMissionEntity.progress.toLong(), 6)
                statement.q(if (weeklyMissionEntity.completed) 1L else 0L, 7)
                val rewardType = weeklyMissionEntity.rewardType
                // The reward type is written as a fixed literal per constant. Any value other than
                // XP, SKIN or COINS throws IllegalArgumentException after positions 1 to 7 are
                // already bound.
                statement.i(

                    8, when (rewardType) {
                        RewardType.XP -> "XP"
                        RewardType.SKIN -> "SKIN"
                        RewardType.COINS -> "COINS"
                        else -> throw IllegalArgumentException(
                            "Can't convert enum to string, unknown enum value: " + rewardType
                        )
                    }
                )

                // The reward value fills the ninth and last placeholder.
                statement.i(9, weeklyMissionEntity.rewardValue)

            }
        }
    }
}
