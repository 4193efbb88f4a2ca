@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3 `Text` in a form decompiled Java can call (`M.v2_2.b`): the same 17 parameters in the
 * same order, so the callers' masks keep their meaning, with the non-null value-class parameters
 * (colour, sizes, overflow) as their raw Long/Int values, which Java can pass.
 */
object AppText {
    @JvmStatic
    @JvmName("show")
    @Composable
    fun show(
        text: String,
        modifier: Modifier? = Modifier,
        color: Long = Color.Unspecified.value.toLong(),
        fontSize: Long = TextUnit.Unspecified.packedValue,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: Long = TextUnit.Unspecified.packedValue,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: Long = TextUnit.Unspecified.packedValue,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle? = LocalTextStyle.current,
    ) {
        Text(
            text,
            modifier ?: Modifier,
            Color(color.toULong()),
            TextUnit(fontSize),
            fontStyle,
            fontWeight,
            fontFamily,
            TextUnit(letterSpacing),
            textDecoration,
            textAlign,
            TextUnit(lineHeight),
            // TextOverflow's raw values: 1 Clip, 2 Ellipsis, 3 Visible.
            when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap,
            maxLines,
            minLines,
            onTextLayout,
            style ?: LocalTextStyle.current,
        )
    }
}
