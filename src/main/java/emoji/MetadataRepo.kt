package emoji

import android.graphics.Typeface
import java.nio.ByteBuffer

/** The emoji metadata of [typeface] read from the font file [buffer] (MetadataRepo.create). */
fun MetadataRepo(typeface: Typeface, buffer: ByteBuffer): androidx.emoji2.text.MetadataRepo =
    androidx.emoji2.text.MetadataRepo.create(typeface, buffer)
