package app.lambdas

/**
 * Zero-arg supplier that always returns null.
 */
class NullSupplier : Function0<Any?> {
    override fun invoke(): Any? = null

    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val INSTANCE = NullSupplier()
    }
}
