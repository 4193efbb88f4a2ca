/*
 * Builds five ordinal-to-case-label tables, for PlayStyle, PlayerTrait, Tier, League and
 * MatchOutcome, all filled once during class initialization. A switch over one of these enums
 * reads its label from the matching array by ordinal. Any constant not assigned here keeps label 0
 * and so reaches the switch's default branch. Labels are local to each table, so the same number
 * stands for different constants in different arrays.
 */
package app.results;

import app.model.League;
import app.model.PlayStyle;
import app.model.PlayerTrait;
import app.model.Tier;

// Maps enum ordinals to switch case labels.
public abstract class LeagueOutcomeLookup {
    public static final int[] $SwitchMap$app$model$PlayStyle;
    public static final int[] $SwitchMap$app$model$PlayerTrait;
    public static final int[] $SwitchMap$app$model$Tier;
    public static final int[] $SwitchMap$app$model$League;
    public static final int[] $SwitchMap$app$results$MatchResult;

    static {
        // Each try guards one constant: if that constant is absent at run time, NoSuchFieldError
        // leaves only its slot at 0 and the rest are still filled.
        int[] is = new int[PlayStyle.values().length];
        try {
            is[PlayStyle.Lockdown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlayStyle.Defensive.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlayStyle.Balanced.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PlayStyle.RunAndGun.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$PlayStyle = is;
        int[] is1 = new int[PlayerTrait.values().length];
        try {
            is1[PlayerTrait.RIM_PROTECTOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayerTrait.SLASHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayerTrait.PLAYMAKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayerTrait.SHARPSHOOTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayerTrait.FREE_THROW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[PlayerTrait.LEADER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$PlayerTrait = is1;
        int[] is2 = new int[Tier.values().length];
        try {
            is2[Tier.Rookie.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[Tier.College.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[Tier.GLeague.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is2[Tier.AllStar.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is2[Tier.Legend.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Pro gets 6 here, after Legend, whereas TierLookup and RuleTierLookup give it 4; each
            // table only has to agree with the switch that reads it, so labels cannot be carried
            // from one of these classes to another.
            is2[Tier.Pro.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$Tier = is2;
        int[] is3 = new int[League.values().length];
        try {
            // League labels follow this written order with NBA_PLAYOFFS first, which need not
            // match the enum's declaration order.
            is3[League.NBA_PLAYOFFS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is3[League.NBA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is3[League.LIGA_ACB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is3[League.LBA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is3[League.BETCLIC_ELITE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is3[League.BBL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is3[League.PLK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is3[League.EUROBASKET.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$League = is3;
        // Sized from MatchOutcome.values() and indexed by MatchOutcome ordinals, with the same
        // WIN, LOSS and DRAW labels as MatchResultLookup.
        int[] is4 = new int[MatchOutcome.values().length];
        try {
            is4[MatchOutcome.WIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is4[MatchOutcome.LOSS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is4[MatchOutcome.DRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$results$MatchResult = is4;
    }
}
