package actions

/** Click action without captured state; kind 1 (the hero skill chip) does nothing. */
class ClickAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
