/*
 * Extends TextPaint so it remembers the last decoration, shadow, draw style, brush and tint it
 * applied, and skips platform calls when the same value arrives again. Some settings go straight
 * to Paint, while tint, stroke settings and brush shaders go through a PaintDelegate that is
 * created on first use. A shader brush keeps a derived shader that is rebuilt only when the brush
 * or the size changes.
 */
package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.state.ComposeSetter
import app.state.FunctionReference
import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import geometry.OffsetMath
import geometry.ShaderInfo
import graphics.Brush
import graphics.ColorOps
import graphics.PreferenceStore
import graphics.ShaderBrush
import graphics.SolidBrush
import paint.PaintDelegate
import style.TextDecoration
import keyinput.CursorUtil

class StyledTextPaint(
    flags: Int
) : TextPaint(flags) {

    private var delegate: PaintDelegate? = null
    private var decoration: TextDecoration? = null
    /**
     * Starts at 0, so setTint(0) on a new paint makes no call.
     */
    private var tint = 0
    private var shadow: PreferenceStore? = null
    private var brush: Brush? = null
    private var shader: FunctionReference? = null
    private var shaderInfo: ShaderInfo? = null
    private var drawStyle: DrawStyle? = null

    fun getDelegate(): PaintDelegate {
        val d = delegate
        if (d != null) return d
        val newDelegate = PaintDelegate(this)
        delegate = newDelegate
        return newDelegate
    }

    fun setTint(tint: Int) {
        if (tint == this.tint) return

        val d = getDelegate()
        d.setTint(tint)
        this.tint = tint
    }

    /**
     * A null brush drops the cached brush, size and shader and removes any shader from the paint.
     */
    fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shader = null
            this.brush = null
            shaderInfo = null
            setShader(null)
            return
        }

        when (brush) {
            is SolidBrush -> {
                setSolidColor(CursorUtil.applyAlpha(alpha, brush.color))
            }

            is ShaderBrush -> {
                val sameBrush = this.brush == brush
                val info = shaderInfo
                // The cached shader is reused only for the same brush at a matching size. When
                // size is the special value below, any existing cached shader is applied
                // unchanged.
                val upToDate = sameBrush && info != null && ShaderInfo.matches(info.packedValue, size)

                // 9205357640488583168L is the packed "unspecified" size.
                if (!upToDate && size != 9205357640488583168L) {
                    this.brush = brush
                    shaderInfo = ShaderInfo(size)
                    // Wrapped in derivedStateOf, so the shader is read through value on each call.
                    shader = ComposeSetter.derivedStateOf(ShaderFactory(0, size, brush))
                }

                getDelegate().setShader(shader?.value as Shader?)
                BrushAlpha.apply(this, alpha)
            }
        }
    }

    fun setSolidColor(color: Long) {
        // Any color other than 16L replaces the color and clears the brush cache and shader, while
        // 16L leaves the paint untouched.
        if (color != 16L) {
            setColor(ColorOps.toArgb(color))
            shader = null
            this.brush = null
            shaderInfo = null
            setShader(null)
        }
    }

    fun setDrawStyle(value: DrawStyle?) {
        // A null value keeps the current style. The value is cached before it is applied.
        if (value == null || this.drawStyle == value) return
        this.drawStyle = value

        if (value == Fill) {
            style = Paint.Style.FILL
            return
        }

        // Stroke width, miter, cap, join and path effect are set together each time a new Stroke
        // arrives.
        if (value is Stroke) {
            val d = getDelegate()
            d.setStyle(1)
            d.setStrokeWidth(value.width)
            d.paint.setStrokeMiter(value.miter)
            d.setStrokeCap(value.cap)
            d.setStrokeJoin(value.join)
            d.setPathEffect(value.pathEffect)
        }
    }

    fun setShadow(shadow: PreferenceStore?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow

        if (shadow == PreferenceStore.None) {
            clearShadowLayer()
            return
        }

        val s = this.shadow!!
        val blurRadius = s.blurRadius
        setShadowLayer(
            if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
            OffsetMath.x(s.offset),
            OffsetMath.y(this.shadow!!.offset),
            ColorOps.toArgb(this.shadow!!.color)
        )
    }

    fun setDecoration(decoration: TextDecoration?) {
        if (decoration == null || this.decoration == decoration) return
        this.decoration = decoration

        val mask = decoration.mask
        // True when bit 1 is set in the mask. The strike-through test below checks bit 2 the same
        // way.
        val hasUnderline = (mask or 1) == mask
        setUnderlineText(hasUnderline)
        val mask2 = this.decoration!!.mask
        val hasStrike = (mask2 or 2) == mask2
        setStrikeThruText(hasStrike)
    }
}
