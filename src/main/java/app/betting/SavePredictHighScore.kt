/*
 * Saves one predict-mode high-score row built from a finished campaign.
 */
package app.betting

import app.results.CampaignResult
import com.brarebex.data.db.entity.PredictHighScoreEntity

/**
 * Writes a predict-mode high-score row.
 */
internal suspend fun BettingViewModel.savePredictHighScore(session: CampaignResult) {
    // The values go in by position: 0L, tournament, current capital, match count, champion, then
    // the save time in epoch milliseconds.
    predictHighScoreDao.insert(
        PredictHighScoreEntity(
            0L,
            tournament,
            capital.value,
            session.matches.size,
            session.champion,
            System.currentTimeMillis(),
        ),
    )
}
