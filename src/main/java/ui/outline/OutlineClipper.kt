/*
 * Turns a Compose outline into an android.graphics.Outline and a canvas clip, caching what it
 * derives. Callers push shape, alpha, clip flag, elevation and size through updateShape, which
 * only marks state dirty. drawClip and getClipOutline call updateOutline first, which rebuilds
 * lazily. Rectangles and simple rounded rectangles are kept as an offset, a size and one corner
 * radius. Other rounded shapes and generic paths go through setPath, which may disable clipping
 * where the platform cannot take a non-convex path. drawClip then clips by that path, by a cached
 * rounded-rect path or by a plain rectangle.
 */
package ui.outline

import android.graphics.Outline
import android.os.Build
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Path
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Outline as ComposeOutline

class OutlineClipper {
    /**
     * This is the last shape passed to updateShape, compared against each new shape to detect
     * changes.
     */
    var shape: ComposeOutline? = null
    /**
     * This is the reused path for non-simple rounded rects; each rebuild resets it instead of
     * allocating a new one.
     */
    var pathCache: AndroidPath? = null
    val outline = Outline()
    /**
     * Set by setPath for non-simple or generic shapes; when it is non-null, drawClip clips to it
     * directly.
     */
    var path: Path? = null
    /**
     * Set by updateShape and cleared by updateOutline once the cached values are rebuilt.
     */
    var dirty = false
    var cannotClip = false

    /**
     * These hold the path and rounded rect that drawClip built last for the simple rounded case,
     * reused while bounds and radius stay the same.
     */
    var cachedPath: Path? = null
    var cachedRoundRect: RoundRect? = null
    /**
     * Nonzero only for a simple rounded rect, where it selects the rounded-rect branch in
     * drawClip.
     */
    var cornerRadius: Float = 0f
    var cachedOffset: Offset = Offset.Zero
    var cachedSize: Size = Size.Zero
    /**
     * True only when a shape is present and either clipping is requested or elevation is positive.
     */
    var hasOutline: Boolean = false
    /**
     * Cleared by setPath when the path cannot be set on the outline; getClipOutline then returns
     * null.
     */
    var clipEnabled: Boolean = true

    init {
        outline.alpha = 1f
    }

    /**
     * Apply the clipping to the given canvas
     */
    fun drawClip(canvas: Canvas) {
        // Rebuilds the cached values first, so a pending updateShape takes effect before clipping.
        updateOutline()
        val path = path
        if (path != null) {
            canvas.clipPath(path)
        } else if (cornerRadius > 0f) {
            val roundRect = cachedRoundRect
            val pathCache = cachedPath
            if (pathCache != null && roundRect != null && roundRect.isSimple) {
                val left = roundRect.left
                val top = roundRect.top
                val right = roundRect.right
                val bottom = roundRect.bottom
                val x = roundRect.topLeftCornerRadius.x
                // The cached path is reused only if it matches the current bounds and radius
                // exactly; after a resize from 100x100 to 120x100, for example, right differs and
                // the path is rebuilt.
                if (left == cachedOffset.x &&
                    top == cachedOffset.y &&
                    right == (cachedOffset.x + cachedSize.width) &&
                    bottom == (cachedOffset.y + cachedSize.height) &&
                    x == cornerRadius
                ) {
                    canvas.clipPath(pathCache)
                    return
                }
            }
            val left = cachedOffset.x
            val top = cachedOffset.y
            val right = cachedOffset.x + cachedSize.width
            val bottom = cachedOffset.y + cachedSize.height
            val cornerRadius = CornerRadius(cornerRadius, cornerRadius)
            val newRoundRect = RoundRect(
                left = left,
                top = top,
                right = right,
                bottom = bottom,
                topLeftCornerRadius = cornerRadius,
                topRightCornerRadius = cornerRadius,
                bottomRightCornerRadius = cornerRadius,
                bottomLeftCornerRadius = cornerRadius
            )
            // Resets and refills the existing path when there is one, so a size change does not
            // allocate.
            val newPath = cachedPath?.also {
                it.reset()
            } ?: AndroidPath()
            newPath.addRoundRect(newRoundRect)
            cachedRoundRect = newRoundRect
            cachedPath = newPath
            canvas.clipPath(newPath)
        } else {
            // With no path and no radius, a plain rectangle from cachedOffset and cachedSize is
            // enough.
            canvas.clipRect(
                left = cachedOffset.x,
                top = cachedOffset.y,
                right = cachedOffset.x + cachedSize.width,
                bottom = cachedOffset.y + cachedSize.height
            )
        }
    }

    /**
     * Returns the computed outline, null if the outline is empty or if we cannot clip it.
     */
    fun getClipOutline(): Outline? {
        updateOutline()
        return if (!hasOutline || !clipEnabled) {
            null
        } else {
            outline
        }
    }

    fun updateShape(
        shape: ComposeOutline?,
        alpha: Float,
        clip: Boolean,
        elevation: Float,
        size: Size
    ): Boolean {
        // Alpha goes straight onto the outline and never marks it dirty; the return value reports
        // only a shape change.
        outline.alpha = alpha
        val shapeChanged = this.shape != shape
        if (shapeChanged) {
            this.shape = shape
            this.dirty = true
        }

        // A size change marks the outline dirty, and updateOutline replaces cachedSize with the
        // shape's own bounds.
        if (cachedSize != size) {
            cachedSize = size
            this.dirty = true
        }
        // For example, a shape with clip false and elevation 0 gets no outline, and updateOutline
        // then sets the outline empty.
        val hasOutline = (clip || elevation > 0f) && shape != null
        if (this.hasOutline != hasOutline) {
            this.hasOutline = hasOutline
            this.dirty = true
        }
        return shapeChanged
    }

    fun updateOutline() {
        if (dirty) {
            // All derived values are reset before rebuilding so nothing from the previous shape
            // carries over.
            cachedOffset = Offset.Zero
            cornerRadius = 0f
            path = null
            dirty = false
            cannotClip = false
            val shape = shape
            // A zero width or height yields an empty outline even when a shape is set.
            if (shape != null && hasOutline && cachedSize.width > 0f && cachedSize.height > 0f) {
                clipEnabled = true
                when (shape) {
                    is ComposeOutline.Rectangle -> {
                        val left = shape.rect.left
                        val top = shape.rect.top
                        cachedOffset = Offset(left, top)
                        // cachedSize is overwritten with the shape's own bounds, and those are
                        // what drawClip clips to.
                        cachedSize = Size(shape.rect.width, shape.rect.height)
                        outline.setRect(
                            left.roundToInt(),
                            top.roundToInt(),
                            shape.rect.right.roundToInt(),
                            shape.rect.bottom.roundToInt()
                        )
                    }

                    is ComposeOutline.Rounded -> {
                        val roundRect = shape.roundRect
                        // Only the top-left x radius is read; on the isSimple branch all corners
                        // share that radius.
                        val radius = roundRect.topLeftCornerRadius.x
                        cachedOffset = Offset(roundRect.left, roundRect.top)
                        cachedSize = Size(roundRect.width, roundRect.height)
                        if (roundRect.isSimple) {
                            outline.setRoundRect(
                                roundRect.left.roundToInt(),
                                roundRect.top.roundToInt(),
                                roundRect.right.roundToInt(),
                                roundRect.bottom.roundToInt(),
                                radius
                            )
                            cornerRadius = radius
                            // Returning early skips setPath, so path stays null and drawClip uses
                            // the cornerRadius branch.
                            return
                        }
                        val path = pathCache?.also {
                            it.reset()
                        } ?: AndroidPath().also {
                            pathCache = it
                        }
                        path.addRoundRect(roundRect)
                        setPath(path)
                    }

                    is ComposeOutline.Generic -> {
                        setPath(shape.path)
                    }
                }
            } else {
                outline.setEmpty()
            }
        }
    }

    @JvmName("setOutlinePath")
    fun setPath(p: Path) {
        // Above Android P any path is passed to setConvexPath; on P and older only a convex one
        // is, and otherwise the outline is emptied and clipping disabled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || p.let { (it as AndroidPath).internalPath.isConvex }) {
            outline.setConvexPath((p as? AndroidPath)?.internalPath
                ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path"))
            // cannotClip records whether the platform can clip with this outline.
            cannotClip = !outline.canClip()
        } else {
            clipEnabled = false
            outline.setEmpty()
            cannotClip = true
        }
        // The path is kept even when clipping is disabled, so drawClip still clips the canvas to
        // it.
        path = p
    }
}
