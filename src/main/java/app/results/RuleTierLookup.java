/*
 * Builds two ordinal-to-case-label tables, one for Tier and one for ChallengeRule, filled once
 * during class initialization for switches over those enums. Each assignment sits in its own try,
 * so a constant missing at run time leaves only its slot at 0, a value no case label uses.
 */
package app.results;

import app.model.ChallengeRule;
import app.model.Tier;

// Maps enum ordinals to switch case labels.
public abstract class RuleTierLookup {
    public static final int[] $SwitchMap$app$model$Tier;
    public static final int[] $SwitchMap$app$model$ChallengeRule;

    static {
        // Pro is placed at 4 here, between GLeague and AllStar, matching TierLookup but not
        // LeagueOutcomeLookup, where Pro is 6.
        int[] is = new int[Tier.values().length];
        try {
            is[Tier.Rookie.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.College.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.GLeague.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.Pro.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.AllStar.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.Legend.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$Tier = is;
        // ChallengeRule labels run from 1 to 10 in this written order, with NONE first and IRONMAN
        // last; the array is sized from values(), so any other rule keeps label 0.
        int[] is1 = new int[ChallengeRule.values().length];
        try {
            is1[ChallengeRule.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.MODERN_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.RETRO_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.NO_REPEAT_NATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.LOW_RATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.SINGLE_CONTINENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.SALARY_CAP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.GOLDEN_TOURNAMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.THREE_ON_THREE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ChallengeRule.IRONMAN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$ChallengeRule = is1;
    }
}
