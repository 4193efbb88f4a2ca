package app.ui.common

/**
 * Click on a court slot's player in the co-op roster panel (kind 2): hands the player on to the
 * screen's pick callback.
 */
class SlotPickHandler(private val onPick: (Any?) -> Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(player: Any?) {
        onPick(player)
    }
}
