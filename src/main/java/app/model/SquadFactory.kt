package app.model

import kotlin.random.Random

object SquadFactory {
    /*
     * Left out: buildConfig and InMemoryRepo are R8-merged copies of Firebase Crashlytics and
     * DataTransport internals (Settings/FeatureFlagData/SessionData defaults, SettingsJsonTransform,
     * SchedulerConfig per Priority, StackTraceTrimmingStrategy), which Maven Central does not serve,
     * merged with compose-animation's VectorizedSnapSpec and a DataStore CorruptionHandler. Nothing
     * calls them; the bingo board generator below is the project's part of this file.
     *
     *     fun buildConfig(converters: Q3.b_2): u3.b_2 {
     *         val gridSizes = B5.i_2(8)
     *         val themes = u3.a_2(true, false, false)
     *         // The first argument is one hour ahead: 60 * 60 * 1000 = 3,600,000 ms.
     *         return u3.b_2(
     *             System.currentTimeMillis() + 60 * 60 * 1000,
     *             gridSizes,
     *             themes,
     *             10.0,
     *             1.2,
     *             60
     *         )
     *     }
     *
     *     class InMemoryRepo : s.r0_2, u3.c_2, u1.a_2, v3.a_2, w2.b_2 {
     *
     *         override fun c(exception: CorruptionException): Any {
     *             // Corruption is rethrown, never recovered from.
     *             throw exception
     *         }
     *
     *         fun matches(sequence: CharSequence): Boolean = false
     *
     *         override fun d(converters: Q3.b_2, json: JSONObject): u3.b_2 = SquadFactory.buildConfig(converters)
     *
     *         // Snaps straight to the end value once play time is no longer negative
     *         override fun e(playTime: Long, start: s.r_2, end: s.r_2, velocity: s.r_2): s.r_2 {
     *             return if (playTime < 0 * 1000000L) start else end
     *         }
     *
     *         override fun h(): Int = 0
     *
     *         override fun k(playTime: Long, start: s.r_2, end: s.r_2, velocity: s.r_2): s.r_2 = velocity
     *
     *         override fun get(): A2.b_2 {
     *             val converters = Q3.b_2(3)
     *             val serializers = hashMapOf(
     *                 r2.c_2.DEFAULT to A2.c_2(30000L, 86400000L, emptySet<A2.f_2>()),
     *                 r2.c_2.HIGHEST to A2.c_2(1000L, 86400000L, emptySet<A2.f_2>()),
     *                 r2.c_2.VERY_LOW to A2.c_2(86400000L, 86400000L, setOf(A2.f_2.DEVICE_IDLE))
     *             )
     *             // Fails once the priority enum has more values than the three configured here.
     *             check(serializers.keys.size >= r2.c_2.values().size) { "Not all priorities have been configured" }
     *             return A2.b_2(converters, serializers)
     *         }
     *
     *         // Collapses repeated runs of stack frames, keeping only a limited number of repetitions
     *         @Suppress("UNCHECKED_CAST")
     *         override fun l(elements: Array<StackTraceElement>): Array<StackTraceElement> {
     *             // Maps each frame to its latest index, so the gap back to it is the length of a
     *             // possibly repeating block.
     *             val lastSeen = HashMap<StackTraceElement, Int>()
     *             val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
     *             var repeats = 1
     *             var count = 0
     *             var index = 0
     *             while (index < elements.size) {
     *                 val element = elements[index]
     *                 val previous = lastSeen[element]
     *                 var next = index
     *                 var repeated = false
     *                 if (previous != null) {
     *                     val length = index - previous
     *                     // A block can only repeat if a whole copy of it fits before the end of the
     *                     // array.
     *                     if (index + length <= elements.size) {
     *                         repeated = true
     *                         for (offset in 0 until length) {
     *                             if (elements[previous + offset] != elements[index + offset]) {
     *                                 repeated = false
     *                                 break
     *                             }
     *                         }
     *                         if (repeated) {
     *                             // Keeps at most ten copies of a block. For A B repeated twelve times,
     *                             // ten A B pairs stay and the last two are dropped.
     *                             if (repeats < 10) {
     *                                 System.arraycopy(elements, index, trimmed, count, length)
     *                                 count += length
     *                                 repeats++
     *                             }
     *                             // Skips the rest of the block whether or not it was copied.
     *                             next = length - 1 + index
     *                         }
     *                     }
     *                 }
     *                 if (!repeated) {
     *                     trimmed[count] = elements[index]
     *                     count++
     *                     repeats = 1
     *                 }
     *                 lastSeen[element] = index
     *                 index = next + 1
     *             }
     *             val result = arrayOfNulls<StackTraceElement>(count)
     *             System.arraycopy(trimmed, 0, result, 0, count)
     *             // When nothing was dropped, the input array itself is returned.
     *             return if (count < elements.size) result as Array<StackTraceElement> else elements
     *         }
     *
     *         override fun j(): Int = 0
     *     }
     */

    fun findSquadCombination(
        players: List<String>,
        teams: List<String>,
        getSquad: (String, String) -> List<String>,
        maxFormation: Int,
        seed: Long? = null
    ): BingoBoard? {
        val twist: Random = seed?.let(::Random) ?: Random
        // Keeps only teams with at least two players, since the smallest board is 2 by 2.
        val mapping = teams.associateWith { team -> players.filter { player -> getSquad(player, team).isNotEmpty() } }
            .mapValues { entry -> entry.value.toSet() }
            .filterValues { squad -> squad.size >= 2 }

        // Try each grid size from the largest down to 2, sampling random teams and players
        // until every cell of the board has at least one answer
        for (n in maxFormation downTo 2) {
            repeat(50) {
                val qualifyingTeams = mapping.filterValues { it.size >= n }.keys
                // An n-row board needs at least n teams that each have n or more players.
                if (qualifyingTeams.size < n) return@repeat

                repeat(100) {
                    val playerSet = qualifyingTeams.shuffled(twist).take(n)
                    val sets = playerSet.map { mapping[it]!! }
                    // Keeps only players common to every chosen team, so each candidate fits every
                    // row.
                    val reduce = sets.reduce { a, b -> a intersect b }
                    if (reduce.size >= n) {
                        val candidates = reduce.shuffled(twist).take(n)
                        val mappings = LinkedHashMap<String, List<String>>()
                        // Cell "i,j" is recorded only when player j has a squad for team i. One
                        // empty cell rejects this draw.
                        if ((0 until n).all { i ->
                                (0 until n).all { j ->
                                    val pp = getSquad(candidates[j], playerSet[i])
                                    if (pp.isNotEmpty()) mappings["$i,$j"] = pp
                                    pp.isNotEmpty()
                                }
                            }) {
                            val filter = mappings.values.filter { it.size == 1 }
                            val pp = filter.map { it.first() }
                            // Cells with exactly one answer must not share it.
                            if (pp.size == pp.toSet().size) {
                                return BingoBoard(candidates, playerSet, mappings)
                            }
                        }
                    }
                }
            }
        }
        // No board of any size from maxFormation down to 2 was found within the tries.
        return null
    }
}
