package app.ui;

import achievement.AchievementItem;
import app.home.ClosestAchievement;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int $t;
    public final Object $this_with;

    public ActionLambda(Object obj, int i) {
        this.$t = i;
        this.$this_with = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // $t decides both the action and the type $this_with must have, since each branch casts
        // it.
        switch (this.$t) {
            case 0: {
                SquadViewModel viewModel = (SquadViewModel) this.$this_with;
                kotlinx.coroutines.flow.MutableStateFlow<DraftUiState> flow;
                DraftUiState value;
                // Retries the compare-and-set until the updated state is stored. Only the pending
                // player and its open slots are cleared; the other fields are kept.
                do {
                    // The value is re-read on each pass, so every retry copies from the latest
                    // state rather than a stale one.
                    flow = viewModel.getUiState();
                    value = flow.getValue();
                } while (!flow.compareAndSet(value,
                        value.copy(value.getLoading(), value.getError(), null,
                                kotlin.collections.CollectionsKt.emptyList(), value.getLastAutoPickToast(),
                                value.getNewSkillsToast(), value.getPowerBars(), value.getCanUndo())));
                return Unit.INSTANCE;
            }
            case 1:
                AchievementItem achievementItem = (AchievementItem) this.$this_with;
                // progress is read at invoke time, not at construction.
                return Float.valueOf((float) achievementItem.getProgress());
            case 2:
                // Launches the document picker for JSON; an unregistered launcher fails fast with
                // the library's own message, as does one not yet initialised.
                ((ManagedActivityResultLauncher) this.$this_with).launch("application/json");
                // The decompiled body inlined that launch (ManagedActivityResultLauncher.launch,
                // ActivityResultRegistry's launcher); it reads the registry's private fields
                // (keyToRc, launchedKeys), so it stays here as a comment:
                // f.b_2 launcher = ((d.g) this.$this_with).d.a;
                // Unit unit = null;
                // if (launcher != null) {
                //     c.f_2 registry = launcher.f;
                //     String str = launcher.d;
                //     HashMap hashMap = registry.b;
                //     Integer num = (Integer) hashMap.get(str);
                //     Q3.b_2 converters = launcher.e;
                //     // A key without a registered code means launch came before registration, and
                //     // this fails fast.
                //     if (num == null) {
                //         throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + converters + " and input application/json. You must ensure the ActivityResultLauncher is registered before calling launch().");
                //     }
                //     int intValue = num.intValue();
                //     // The key is marked before the call and removed again if the call throws, so a
                //     // failed launch leaves no stale entry.
                //     registry.d.add(str);
                //     try {
                //         registry.b(intValue, converters);
                //     } catch (Exception e) {
                //         registry.d.remove(str);
                //         throw e;
                //     }
                //     unit = Unit.INSTANCE;
                // }
                // // unit stays null only when launcher is null.
                // if (unit == null) {
                //     throw new IllegalStateException("Launcher has not been initialized");
                // }
                return Unit.INSTANCE;
            case 3:
                ((ComponentActivity) this.$this_with).reportFullyDrawn();
                // This branch returns null, not Unit like the others.
                return null;
            default:
                return Float.valueOf((float) ((ClosestAchievement) this.$this_with).getProgress());
        }
    }
}
