package images

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.util.compose.invokeComposable
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A player's photo as a small round badge. */
object PlayerImage {
    /**
     * Shows the image at [url] (http(s), content:// or file path) in a circle of [size] dp; bit 2
     * of [default] means no modifier was given. Nothing is drawn until the image has loaded, or if
     * it can't be read.
     */
    @JvmStatic
    fun show(url: String?, size: Int, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val shownModifier = if ((default and 4) != 0 || modifier == null) Modifier else modifier
        invokeComposable(composer) { Photo(url, size, shownModifier) }
    }

    @Composable
    private fun Photo(url: String?, size: Int, modifier: Modifier) {
        val context = LocalContext.current
        val bitmap by produceState<Bitmap?>(null, url) {
            value = if (url.isNullOrBlank()) null else withContext(Dispatchers.IO) {
                runCatching {
                    val uri = Uri.parse(url)
                    val stream = when (uri.scheme) {
                        "http", "https" -> URL(url).openStream()
                        null, "file" -> java.io.File(uri.path ?: url).inputStream()
                        else -> context.contentResolver.openInputStream(uri)
                    }
                    stream?.use { BitmapFactory.decodeStream(it) }
                }.getOrNull()
            }
        }
        val image = bitmap ?: return
        Image(
            image.asImageBitmap(), null,
            modifier.size(size.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
}
