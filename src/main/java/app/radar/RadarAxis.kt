/*
 * One radar spoke: a label and a value, plotted clamped to 0..100.
 */
package app.radar

data class RadarAxis(
    val label: String,
    val value: Int,
)
