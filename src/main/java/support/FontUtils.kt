package support

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

/** Font file helpers (TypefaceCompatUtil). */
object FontUtils {
    /** The font file at [uri] mapped into memory, or null. */
    @JvmStatic
    fun openFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}

/** A collection the caller empties. */
typealias ClearableList = MutableCollection<*>
