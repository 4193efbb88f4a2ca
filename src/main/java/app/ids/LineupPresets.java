/*
 * Builds fixed named Formations once, in the static initializer, each from a name and an ordered
 * list of Positions. Twenty-three presets have five positions, and gauntletThree has three.
 * Positions may repeat, as in twinTowers with two centers. Every preset is a public static final
 * field, set before any code outside the class can read it.
 */
package app.ids;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.model.Formation;
import app.model.Position;

public abstract class LineupPresets {
    /**
     * Each of these fields is assigned exactly once in the static block below.
     */
    public static final Formation backcourtHeavy;
    public static final Formation balancedWings;
    public static final Formation deathLineup;
    public static final Formation downtownFive;
    public static final Formation frontcourtFocus;
    public static final Formation fullSmallBall;
    public static final Formation gauntletThree;
    public static final Formation guardBigMix;
    public static final Formation ironDefense;
    public static final Formation isoHeavy;
    public static final Formation jumbo;
    public static final Formation oldSchoolBigs;
    public static final Formation paintFortress;
    public static final Formation pickAndRoll;
    public static final Formation positionless;
    public static final Formation runAndGunFive;
    public static final Formation sharpshooterSpread;
    public static final Formation slasherAttack;
    public static final Formation smallBallFive;
    public static final Formation threeGuardAttack;
    public static final Formation traditional;
    public static final Formation twinTowers;
    public static final Formation twoWayWing;
    public static final Formation wingHeavy;

    static {
        // Local aliases for the five Position values keep each createLineup call short.
        Position pg = Position.PG;
        Position sg = Position.SG;
        Position sf = Position.SF;
        Position pf = Position.PF;
        Position c = Position.C;
        // These assignments must stay above the listOf call, which reads every field except
        // gauntletThree.
        smallBallFive = createLineup("Small Ball Five", pg, sg, sf, pf, pf);
        deathLineup = createLineup("Death Lineup", pg, sg, sg, sf, pf);
        positionless = createLineup("Positionless", pg, sf, sf, pf, pf);
        threeGuardAttack = createLineup("Three-Guard Attack", pg, pg, sg, sf, pf);
        fullSmallBall = createLineup("Full Small Ball", pg, sg, sf, sf, pf);
        runAndGunFive = createLineup("Run and Gun Five", pg, pg, sg, sg, sf);
        traditional = createLineup("Traditional", pg, sg, sf, pf, c);
        isoHeavy = createLineup("Iso Heavy", pg, sg, sf, sf, c);
        pickAndRoll = createLineup("Pick-and-Roll", pg, pg, sf, pf, c);
        sharpshooterSpread = createLineup("Sharpshooter Spread", pg, sg, sg, pf, c);
        twoWayWing = createLineup("Two-Way Wing", pg, sf, sf, pf, c);
        ironDefense = createLineup("Iron Defense", pg, sg, pf, pf, c);
        downtownFive = createLineup("Downtown Five", sg, sg, sf, pf, c);
        slasherAttack = createLineup("Slasher Attack", pg, sg, sg, sf, c);
        balancedWings = createLineup("Balanced Wings", sg, sf, sf, pf, c);
        backcourtHeavy = createLineup("Backcourt Heavy", pg, pg, sg, sg, c);
        guardBigMix = createLineup("Guard-Big Mix", pg, pg, pf, pf, c);
        wingHeavy = createLineup("Wing Heavy", pg, sf, sf, sf, c);
        frontcourtFocus = createLineup("Frontcourt Focus", sf, sf, pf, pf, c);
        twinTowers = createLineup("Twin Towers", pg, sg, pf, c, c);
        jumbo = createLineup("Jumbo", sg, sf, pf, c, c);
        oldSchoolBigs = createLineup("Old School Bigs", pg, sf, pf, c, c);
        paintFortress = createLineup("Paint Fortress", sg, pf, pf, c, c);
        // createLineup does not check the count, so this three-position preset is allowed.
        gauntletThree = createLineup("Gauntlet Three", pg, sf, c);
        // Passes the 23 five-position presets, in declaration order, to CollectionsKt.listOf. gauntletThree is
        // not in this array.
        CollectionsKt.listOf(new Formation[]{smallBallFive, deathLineup, positionless, threeGuardAttack, fullSmallBall, runAndGunFive, traditional, isoHeavy, pickAndRoll, sharpshooterSpread, twoWayWing, ironDefense, downtownFive, slasherAttack, balancedWings, backcourtHeavy, guardBigMix, wingHeavy, frontcourtFocus, twinTowers, jumbo, oldSchoolBigs, paintFortress});
    }

    /**
     * The varargs become a list in the given order, and the name is passed to Formation as its
     * second argument; zero positions yield an empty list.
     */
    public static Formation createLineup(String id, Position... positions) {
        return new Formation(ArraysKt.toList(positions), id);
    }
}
