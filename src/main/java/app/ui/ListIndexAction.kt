/*
 * Every branch, cases 0 to 20 and the default alike, runs the same lookup, so caseIndex never
 * changes the outcome. The only observable effect of a call is whether the read throws.
 */
package app.ui

/** Reads the entry at the given index (failing when it is out of range) and always yields null. */
class ListIndexAction(
    val caseIndex: Int,
    val items: List<*>,
) : Function1<Int, Any?> {
    /**
     * For a list of size 3, indexes 0 to 2 return null and index 3 or -1 throws
     * IndexOutOfBoundsException, whatever caseIndex is.
     */
    override fun invoke(index: Int): Any? {
        when (caseIndex) {
            0 -> {
                // The element is read and its value dropped, and a null element reads without
                // error because the list type allows nulls.
                items[index]
                return null
            }
            1 -> {
                items[index]
                return null
            }
            2 -> {
                items[index]
                return null
            }
            3 -> {
                items[index]
                return null
            }
            4 -> {
                items[index]
                return null
            }
            5 -> {
                items[index]
                return null
            }
            6 -> {
                items[index]
                return null
            }
            7 -> {
                items[index]
                return null
            }
            8 -> {
                items[index]
                return null
            }
            9 -> {
                items[index]
                return null
            }
            10 -> {
                items[index]
                return null
            }
            11 -> {
                items[index]
                return null
            }
            12 -> {
                items[index]
                return null
            }
            13 -> {
                items[index]
                return null
            }
            14 -> {
                items[index]
                return null
            }
            15 -> {
                items[index]
                return null
            }
            16 -> {
                items[index]
                return null
            }
            17 -> {
                items[index]
                return null
            }
            18 -> {
                items[index]
                return null
            }
            19 -> {
                items[index]
                return null
            }
            20 -> {
                items[index]
                return null
            }
            else -> {
                // Negative caseIndex values and those above 20 also end here, with the same result
                // as the numbered cases.
                items[index]
                return null
            }
        }
    }
}
