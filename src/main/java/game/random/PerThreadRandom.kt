package game.random

import java.util.Random

/**
 * [RandomSource] that keeps a separate [Random] for each thread, created on first use.
 */
class PerThreadRandom : RandomSource() {
    /**
     * Each thread gets its own Random, so no instance is shared between threads.
     */
    private val randomHolder = ThreadLocal.withInitial { Random() }
    override fun getRandom(): Random = randomHolder.get()
}
