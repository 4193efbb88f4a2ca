package app.ui

import app.model.Player

/**
 * UI-layer state for the draft screen.
 */
data class DraftUiState(
    val loading: Boolean = false,
    val error: String? = null,
    val pendingPlayer: Player? = null,
    /** Court slots that currently need a pick. */
    val openSlotIndices: List<Int> = emptyList(),
    /** Transient toast after an auto-pick. */
    val lastAutoPickToast: String? = null,
    /** Transient toast for newly unlocked skills. */
    val newSkillsToast: String? = null,
    /** Per-category power values shown as progress bars. */
    val powerBars: Map<String, Double> = emptyMap(),
    /** True while the last pick can still be undone. */
    val canUndo: Boolean = false,
)
