/*
 * Decides whether a perk can be newly unlocked from the perks already owned.
 */
package app.model

object PerkUnlocks {
    fun canUnlockPerk(perk: Perk, unlocked: Set<Perk>): Boolean {
        if (perk in unlocked) return false
        if (perk.tier == 1) return true
        // If the branch has no perk one tier below, this perk can never be unlocked.
        val prereq = Perk.entries.firstOrNull { p -> p.branch == perk.branch && p.tier == perk.tier - 1 }
        return prereq != null && prereq in unlocked
    }
}
