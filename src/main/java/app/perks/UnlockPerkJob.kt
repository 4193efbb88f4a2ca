package app.perks

import app.model.Perk
import com.brarebex.data.db.entity.TrainerPerkEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Stores one unlocked perk (its name and the time) and then reloads the view model's state, so
 * the perk shows as owned and the available points drop. Launched in the view model's scope by
 * the perk tap (ActionHandler kind 13) after PerkUnlocks.canUnlockPerk agreed.
 */
class UnlockPerkJob(
    private val viewModel: ProgressionViewModel,
    private val perk: Perk,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trainerPerkDao.insertPerk(TrainerPerkEntity(perk.name, System.currentTimeMillis()))
        viewModel.reload()
    }
}
