/*
 * Coroutine that runs one tournament simulation. It captures a draft state, draft settings and a
 * league. On each run it calls TournamentKt.simulateTournament with them and a fresh random seed,
 * and it returns the simulation's result as the coroutine's value.
 */
package app.betting;

import app.model.DraftState;
import app.model.League;
import settings.DraftSettings;
import app.results.TournamentKt;
import kotlin.random.Random;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadStatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DraftState session;
    public final DraftSettings statsSource;
    public final League league;

    public LoadStatsCoroutine(DraftState $session, DraftSettings $statsSource, League $league, Continuation continuation) {
        super(2, continuation);
        this.session = $session;
        this.statsSource = $statsSource;
        this.league = $league;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each copy shares the same session, settings and league but is bound to its own
        // continuation.
        return new LoadStatsCoroutine(this.session, this.statsSource, this.league, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadStatsCoroutine load_stats_coroutine = (LoadStatsCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        // invoke returns what invokeSuspend produces, so the caller receives the simulation
        // result.
        return load_stats_coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new seed is drawn from Random.Default on every run, so two runs with identical inputs
        // can produce different tournaments.
        return TournamentKt.simulateTournament(this.session, this.statsSource, Random.Default.nextLong(), this.league);
    }
}
