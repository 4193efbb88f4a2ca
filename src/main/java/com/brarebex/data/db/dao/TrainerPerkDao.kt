/*
 * Stores unlocked trainer perks by id and lists their ids.
 */
package com.brarebex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarebex.data.db.entity.TrainerPerkEntity

@Dao
interface TrainerPerkDao {
    /**
     * A perk already stored is skipped, keeping its first unlockedAt.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPerk(perk: TrainerPerkEntity)

    /**
     * Ids in unlock order. FinishRunViewModel maps them to Perk and skips ids it can't match.
     */
    @Query("SELECT perkId FROM trainer_perks ORDER BY unlockedAt")
    suspend fun getAll(): List<String>
}
