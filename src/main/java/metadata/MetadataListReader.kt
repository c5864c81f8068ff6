/*
 * Returns the font buffer that emoji metadata is read from.
 */
package metadata

import java.nio.ByteBuffer

/** The font file buffer whose emoji metadata list MetadataRepo reads. */
object MetadataListReader {
    /**
     * Returns the same buffer object, so its position and limit are shared with the caller.
     */
    @JvmStatic
    fun read(buffer: ByteBuffer): ByteBuffer = buffer
}
