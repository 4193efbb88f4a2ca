package app.model

// ============================================================
// Position compatibility
// ============================================================
// ─────────────────────────────────────────────────────────────────────────────
// Role compat rule: exact match OR slot's compatible list contains player.
// Deliberately NOT symmetric.
// ─────────────────────────────────────────────────────────────────────────────
object PositionMatcher {
    /**
     * Only the slot's compatible list is checked, so a player fitting a slot doesn't mean the
     * reverse holds.
     */
    fun isCompatible(playerPos: Position, slotPos: Position): Boolean =
        playerPos == slotPos || slotPos.compatible.contains(playerPos)
}
