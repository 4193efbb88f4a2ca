/*
 * Static setup that sizes a control-group array with the androidx ScatterMap helpers. A positive
 * capacity gives at least 7 slots and one long per eight control bytes, plus padding; the array is
 * prefilled with a fixed byte pattern.
 */
package app.collections;

public abstract class FloatTable {
    public static final float[] EMPTY_FLOATS = new float[0];

    static {
        long[] groups = androidx.collection.ScatterMapKt.EmptyGroup;
        int capacity = androidx.collection.ScatterMapKt.unloadedCapacity(0);
        int max;
        if (capacity > 0) {
            max = Math.max(7, androidx.collection.ScatterMapKt.normalizeCapacity(capacity));
        } else {
            max = 0;
        }
        if (max != 0) {
            // Example with max 7: (7 + 15) & -8 is 16, and shifting right by 3 gives 2 longs; the
            // sentinel then lands in byte 7 of long 0.
            groups = new long[(max + 15 & -8) >> 3];
            java.util.Arrays.fill(groups, 0x8080808080808080L);
        }
        int groupIndex = max >> 3;
        int shift = (max & 7) << 3;
        long mask = 255L << shift;
        // marks the slot right after the last one as the end sentinel
        groups[groupIndex] = (groups[groupIndex] & (~mask)) | mask;
        float[] values = new float[max];
    }
}
