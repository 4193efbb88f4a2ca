/*
 * Builds each screen's view model by hand for ViewModelProvider requests, using the application's
 * database DAOs, its repositories and services read through getValue(). create compares the
 * requested class by exact equality, so each branch matches at most one class, a subclass of a
 * listed model is rejected, and the order of the checks never changes which branch runs. One
 * HighScoreStore is made with the factory and given to app.draft.ui.GameViewModel, BingoViewModel
 * and CareerViewModel, so models built by the same factory share it. Any other class ends in
 * IllegalArgumentException.
 */
package app.court.ui;

import app.data.run.RunFinisher;
import app.prefs.CoinManager;
import achievement.AchievementViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.betting.BettingViewModel;
import app.campaign.SetupViewModel;
import app.coop.CoopViewModel;
import app.cosmetics.CosmeticsViewModel;
import app.dailychallenge.DailyChallengeViewModel;
import app.draft.ui.GameViewModel;
import app.game2.CareerViewModel;
import app.game.ui2.BingoViewModel;
import app.halloffame.ui.HallOfFameViewModel;
import app.halloffame.ui.RunViewModel;
import app.home.HomeViewModel;
import app.missions.WeeklyMissionViewModel;
import app.perks.ProgressionViewModel;
import app.playerdetail.PlayerDetailViewModel;
import app.rundetail.RunDetailViewModel;
import app.rundetail.RunHistoryViewModel;
import app.season.SeasonViewModel;
import app.ui.SquadViewModel;
import collection.CollectionViewModel;
import com.brarebex.Swish16Application;
import com.brarebex.data.db.AppDatabase;
import finishrun.FinishRunViewModel;
import app.scores.HighScoreStore;
import T4.RunRepository;

/**
 * Manual dependency injection factory for ViewModels.
 * Creates ViewModels with the application's shared dependencies.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The source of the database, the repositories, the bonus XP manager, the run finisher and the
     * coin manager for every model created.
     */
    public final Swish16Application application;
    /**
     * Created once per factory, so models from two different factories get separate stores.
     */
    public final HighScoreStore sharedStore;

    public ViewModelFactory(Swish16Application application) {
        this.application = application;
        // Built eagerly here from the same application object, before any view model is requested.
        this.sharedStore = new HighScoreStore(application);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Swish16Application application = this.application;
        // Fetched on every call before the class is matched, so even a request for an unknown
        // class calls getDatabase before the exception is thrown.
        AppDatabase db = application.getDatabase();

        if (modelClass.equals(SetupViewModel.class)) {
            // SetupViewModel, FinishRunViewModel, HomeViewModel, AchievementViewModel and
            // CoopViewModel all get their run repository from application.getRunRepository().
            return new SetupViewModel(application.getRunRepository(), db.trainerPerkDao());
        } else if (modelClass.equals(SquadViewModel.class)) {
            return new SquadViewModel(application.getGameRepository(), db.albumDao());
        } else if (modelClass.equals(FinishRunViewModel.class)) {
            // runFinisher is read through getValue() each time a model that needs it is created,
            // here and for SeasonViewModel and BettingViewModel.
            return new FinishRunViewModel((RunFinisher) application.runFinisher.getValue(), db.trainerPerkDao(), application.getRunRepository());
        } else if (modelClass.equals(SeasonViewModel.class)) {
            return new SeasonViewModel(application.getGameRepository(), (RunFinisher) application.runFinisher.getValue(), (CoinManager) application.coinManager.getValue(), db.trainerPerkDao());
        } else if (modelClass.equals(HomeViewModel.class)) {
            return new HomeViewModel(db.runDao(), db.achievementDao(), application.getBonusXpManager(), application.getRunRepository());
        } else if (modelClass.equals(RunHistoryViewModel.class)) {
            return new RunHistoryViewModel(db.runDao());
        } else if (modelClass.equals(RunDetailViewModel.class)) {
            return new RunDetailViewModel(db.runDao());
        } else if (modelClass.equals(CollectionViewModel.class)) {
            return new CollectionViewModel(db.albumDao(), db.playerDao());
        } else if (modelClass.equals(CosmeticsViewModel.class)) {
            return new CosmeticsViewModel(db.skinDao());
        } else if (modelClass.equals(HallOfFameViewModel.class)) {
            return new HallOfFameViewModel(db.hallOfFameDao());
        } else if (modelClass.equals(RunViewModel.class)) {
            return new RunViewModel(db.runDao());
        } else if (modelClass.equals(AchievementViewModel.class)) {
            return new AchievementViewModel(db.achievementDao(), application.getRunRepository(), application.getBonusXpManager());
        } else if (modelClass.equals(ProgressionViewModel.class)) {
            return new ProgressionViewModel(db.runDao(), db.trainerPerkDao(), application.getBonusXpManager());
        } else if (modelClass.equals(WeeklyMissionViewModel.class)) {
            return new WeeklyMissionViewModel(db.weeklyMissionDao(), db.runDao(), db.albumDao(), (CoinManager) application.coinManager.getValue(), application.getBonusXpManager());
        } else if (modelClass.equals(DailyChallengeViewModel.class)) {
            return new DailyChallengeViewModel(application.getGameRepository(), db.teamDao(), db.dailyChallengeDao());
        } else if (modelClass.equals(RunRepository.class)) {
            return new RunRepository(db.runDao(), db.albumDao(), db.achievementDao(), db.dailyChallengeDao(), db.predictHighScoreDao(), db.onlineMatchDao(), application.getBonusXpManager());
        } else if (modelClass.equals(CoopViewModel.class)) {
            return new CoopViewModel(application.getGameRepository(), db.onlineMatchDao(), db.albumDao(), application.getRunRepository(), db.trainerPerkDao());
        } else if (modelClass.equals(BettingViewModel.class)) {
            return new BettingViewModel(application.getGameRepository(), db.predictHighScoreDao(), (RunFinisher) application.runFinisher.getValue());
        } else if (modelClass.equals(GameViewModel.class)) {
            // Besides the shared store, this model also receives the application itself.
            return new GameViewModel(application.getGameRepository(), this.sharedStore, application);
        } else if (modelClass.equals(BingoViewModel.class)) {
            // BingoViewModel and CareerViewModel get only the player DAO and the shared store, so
            // they hold the same HighScoreStore instance as the GameViewModel above.
            return new BingoViewModel(db.playerDao(), this.sharedStore);
        } else if (modelClass.equals(CareerViewModel.class)) {
            return new CareerViewModel(db.playerDao(), this.sharedStore);
        } else if (modelClass.equals(app.game.GameViewModel.class)) {
            // The guess-who view model (the GameViewModel imported above is the quiz's).
            return new app.game.GameViewModel(db.playerDao(), db.onlineMatchDao(), (CoinManager) application.coinManager.getValue());
        } else if (modelClass.equals(PlayerDetailViewModel.class)) {
            return new PlayerDetailViewModel(db.playerDao(), db.teamDao(), db.trainerPerkDao());
        } else {
            // Reached for any class not listed, including a subclass of a listed one; the message
            // names the requested class.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass);
        }
    }
}
