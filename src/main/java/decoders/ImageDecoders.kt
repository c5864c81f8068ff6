/*
 * Three decoder entries that each hold only a MIME type string; the GIF entry also keeps the
 * registry list it was given.
 */
package decoders

/**
 * Decoder entries of the app's image loader (GIF, SVG, video frames); Glide decodes these
 * formats itself, so each entry only names the format it stands for.
 */
class ImageDecoderGif(@JvmField val registry: MutableList<Any>) {
    val format: String = "image/gif"
}

class ImageDecoderSvg {
    val format: String = "image/svg+xml"
}

class ImageDecoderVideo {
    /**
     * A wildcard type, so it matches every video subtype.
     */
    val format: String = "video/*"
}
