/*
 * Dispatches a four-argument composable call to one of eleven badge-drawing bodies, chosen by the
 * index fixed at construction. invoke unboxes a Dp size, a packed color long, the Composer and the
 * changed-flags int, then hands them to the body; style H does this unboxing itself. Each body
 * works out which inputs changed. It then either skips the group or forwards size and color to a
 * StatBadgeRenderer drawing method with a rebuilt flags int. Several indices share one renderer
 * method, so different instances can draw the same badge.
 */
package app.settings;

import androidx.compose.runtime.Composer;


/**
 * Icon lambdas selected by index. Each computes the Compose change flags for
 * size and color and skips drawing when nothing changed.
 */
public final class IndicatorContent implements kotlin.jvm.functions.Function4 {

    /**
     * These are the eleven shared instances, one per index from 0 to 10. Index 10 is reached
     * through the default branch.
     */
    public static final IndicatorContent indicatorStyleA = new IndicatorContent(0);
    public static final IndicatorContent indicatorStyleB = new IndicatorContent(1);
    public static final IndicatorContent indicatorStyleC = new IndicatorContent(2);
    public static final IndicatorContent indicatorStyleD = new IndicatorContent(3);
    public static final IndicatorContent indicatorStyleE = new IndicatorContent(4);
    public static final IndicatorContent indicatorStyleF = new IndicatorContent(5);
    public static final IndicatorContent indicatorStyleG = new IndicatorContent(6);
    public static final IndicatorContent indicatorStyleH = new IndicatorContent(7);
    public static final IndicatorContent indicatorStyleI = new IndicatorContent(8);
    public static final IndicatorContent indicatorStyleJ = new IndicatorContent(9);
    public static final IndicatorContent indicatorStyleK = new IndicatorContent(10);

    /**
     * Set once in the constructor; invoke switches on it on every call.
     */
    public final int index;

    /**
     * Any int is accepted. Values outside 0 to 10 behave like 10.
     */
    public IndicatorContent(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p1 must be a Dp and p4 a Number, or the cast throws ClassCastException. p2 goes through
        // ColorBits.packed and p3 is cast to Composer.
        switch (this.index) {
            case 0:
                return invokeStyleA(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            case 1:
                return invokeStyleB(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            case 2:
                return invokeStyleC(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            case 3:
                return invokeStyleD(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            case 4:
                return invokeStyleE(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            case 5:
                return invokeStyleF(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            case 6:
                // Index 6 reaches style G, which repeats style C's assist badge.
                return invokeStyleG(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            case 7:
                // Style H receives the raw arguments and performs the same casts inside its own
                // body.
                return invokeStyleH(p1, p2, p3, p4);
            case 8:
                return invokeStyleI(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            case 9:
                return invokeStyleJ(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
            // Every index outside 0 to 9 lands here, including 10 and any negative or larger
            // value, and draws the block badge.
            default:
                return invokeStyleK(
                        ((androidx.compose.ui.unit.Dp) p1).getValue(),
                        app.court.ui.ColorBits.packed(p2),
                        (androidx.compose.runtime.Composer) p3,
                        ((Number) p4).intValue()
                );
        }
    }

    /**
     * The size bits (mask 6) and color bits (mask 48) are each filled in only when the caller left
     * them zero; otherwise the caller's state is kept. Example: changed = 0 with an unchanged size
     * and a changed color gives 2, then 2 | 32 = 34.
     */
    private final kotlin.Unit invokeStyleA(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            // 4 marks the size as changed since the last composition; 2 marks it as the same.
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        // flags builds on sizeFlags, so both slots end up in one int.
        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            // 32 marks the color as changed; 16 marks it as the same.
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        // 147 masks bits 0, 1, 4 and 7. Drawing can be skipped only when size bit 2, color bit 16
        // and bit 128 are set and bit 1 is clear. For example, changed = 130 with f false gives
        // 146, which then depends on composer.getSkipping().
        if ((flags & 147) == 146 && composer.getSkipping()) {
            // skipToGroupEnd lets the composer keep what this group already emitted without
            // running the renderer.
            composer.skipToGroupEnd();
        } else {
            // Only the size slot (mask 14) and the color slot (mask 112) pass through, and 384 is
            // always set. For flags = 18 this sends 2 | 16 | 384 = 402.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawFreeThrowMade(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        // Unit is returned on both paths so the body satisfies Function4's Object result.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same flag logic as style A and draws the and-one badge.
     */
    private final kotlin.Unit invokeStyleB(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        // Skips only when both the flag test holds and the composer reports it may skip; every
        // other case redraws.
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The and-one renderer gets flags rebuilt the same way as style A's: the size and
            // color slots plus 384.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawAndOne(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same flag logic as style A and draws the assist badge.
     */
    private final kotlin.Unit invokeStyleC(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawAssist(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same flag logic as style A and draws the foul badge.
     */
    private final kotlin.Unit invokeStyleD(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // For changed = 0 with the size changed and the color unchanged, flags = 4 | 16 = 20.
            // The foul renderer then receives 4 | 16 | 384 = 404.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawFoul(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same flag logic as style A and draws the fast-break score badge.
     */
    private final kotlin.Unit invokeStyleE(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawFastBreakScore(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same flag logic as style A and draws the three-point score badge.
     */
    private final kotlin.Unit invokeStyleF(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only size and color decide whether to redraw; no other state of this class is read.
            app.court.ui.StatBadgeRenderer.INSTANCE.draw3PointScore(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same flag logic as style A and makes the same drawAssist call as style C, so
     * indices 2 and 6 draw the same badge.
     */
    private final kotlin.Unit invokeStyleG(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawAssist(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Takes the untyped arguments and unboxes them itself. It then follows the same flag logic and
     * drawFreeThrowMade call as style A, so indices 0 and 7 draw alike.
     */
    private final kotlin.Unit invokeStyleH(Object p1, Object p2, Object p3, Object p4) {
        float size = ((androidx.compose.ui.unit.Dp) p1).getValue();
        long color = app.court.ui.ColorBits.packed(p2);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p3;
        // p4 must be a Number; its int value is the caller's changed flags.
        int changed = ((Number) p4).intValue();
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        // With changed = 146 the caller's size and color bits are kept, so flags stays 146.
        // Skipping then depends only on composer.getSkipping().
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawFreeThrowMade(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same flag logic as style A and calls drawBadgeGlyph21.
     */
    private final kotlin.Unit invokeStyleI(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The badge called here had an obfuscated name (V) that no Kotlin badge keeps; glyph 21 is a
            // stand-in until the right glyph is known.
            app.court.ui.StatBadgeRenderer.INSTANCE.drawBadgeGlyph21(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Uses the same flag logic and the same drawBadgeGlyph21 call as style I, so indices 8 and 9
     * draw alike.
     */
    private final kotlin.Unit invokeStyleJ(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawBadgeGlyph21(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Reached through the default branch. Uses the same flag logic as style A and draws the block
     * badge.
     */
    private final kotlin.Unit invokeStyleK(float size, long color, androidx.compose.runtime.Composer composer, int changed) {
        int sizeFlags = changed;
        if ((changed & 6) == 0) {
            sizeFlags = changed | (composer.changed(size) ? 4 : 2);
        }

        var flags = sizeFlags;
        if ((changed & 48) == 0) {
            flags = sizeFlags | (composer.changed(color) ? 32 : 16);
        }

        // A changed value of 0 never skips here. flags then lacks bit 128, so (flags & 147) cannot
        // equal 146.
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.court.ui.StatBadgeRenderer.INSTANCE.drawBlock(size, color, composer, flags & 14 | 384 | flags & 112);
        }

        return kotlin.Unit.INSTANCE;
    }
}
