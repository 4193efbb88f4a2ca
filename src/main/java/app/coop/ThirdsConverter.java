/*
 * Maps a number to its int value divided by 3 with integer division: 8.9 becomes 8 and then 2, and
 * -4 gives -1.
 */
package app.coop;

import kotlin.jvm.functions.Function1;

public final class ThirdsConverter implements Function1 {
    public static final ThirdsConverter INSTANCE = new ThirdsConverter();

    @Override
    public Object invoke(Object arg) {
        return ((Number) arg).intValue() / 3;
    }
}
