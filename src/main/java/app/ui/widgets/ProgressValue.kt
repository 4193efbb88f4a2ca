package app.ui.widgets

/** A fixed progress value for a progress indicator's `progress` lambda (kind 1: a bar's fill). */
class ProgressValue(private val kind: Int, private val value: Float) : () -> Float {
    override fun invoke(): Float = value
}
