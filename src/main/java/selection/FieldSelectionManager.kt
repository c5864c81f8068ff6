/*
 * Models what a text field's magnifier reads: the field value's packed selection, the text, and
 * the laid-out text wrapped in small proxies for line queries and coordinate conversion. The
 * manager holds the mutable pieces: the state, the handle being dragged, the offset mapping, the
 * value and the drag position. Other code sets them, and they are read back through value() and
 * currentDragPosition().
 */
package selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import app.geometry.PackedPosition

/** The selection state of a text field, as its magnifier reads it. */
class FieldSelectionManager {
    /** The text field's value; [selection] packs start (high 32 bits) and end (low 32 bits). */
    class FieldValue(@JvmField val selection: Long)

    /** The text the field shows. */
    class TextDelegate(@JvmField val text: AnnotatedString)

    /** Line geometry of one laid-out paragraph. */
    class Paragraph(private val result: TextLayoutResult) {
        /**
         * Line tops and bottoms come from the whole layout result, so line numbers index into all
         * the text, not just one paragraph.
         */
        fun lineTop(line: Int): Float = result.getLineTop(line)
        fun lineBottom(line: Int): Float = result.getLineBottom(line)
    }

    /** Line geometry of the laid-out text. */
    class TextLayout(private val result: TextLayoutResult) {
        val paragraph: Paragraph = Paragraph(result)
        /**
         * offset indexes the shown text. When the mapping is not Identity, an offset in the
         * original text needs mapOffset first.
         */
        fun lineForOffset(offset: Int): Int = result.getLineForOffset(offset)
        fun lineLeft(line: Int): Float = result.getLineLeft(line)
        fun lineRight(line: Int): Float = result.getLineRight(line)
    }

    /** The laid-out text and the offset of its box inside the field (packed floats). */
    class LayoutProxy(result: TextLayoutResult, @JvmField val innerOffset: Long) {
        val layout: TextLayout = TextLayout(result)

        /** Converts a packed field position into the text layout's coordinates. */
        fun toInnerCoordinates(position: Long): Long {
            // Subtracts the inner offset on each axis, with x in the high 32 bits and y in the
            // low. Position (50, 30) with inner offset (10, 5) gives (40, 25), packed again the
            // same way.
            val x = Float.fromBits((position shr 32).toInt()) - Float.fromBits((innerOffset shr 32).toInt())
            val y = Float.fromBits(position.toInt()) - Float.fromBits(innerOffset.toInt())
            // Masking y's bits stops a negative y, whose sign bit is set, from filling the high
            // half with ones.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }

    /** The field's text and layout. */
    class FieldState(@JvmField val textDelegate: TextDelegate, @JvmField var layout: LayoutProxy?) {
        /**
         * Null when no layout is set, so callers must check before reading lines.
         */
        fun layoutResult(): LayoutProxy? = layout
    }

    @JvmField
    var state: FieldState? = null

    /**
     * This is snapshot state, so composables that read it recompose when a drag starts or ends.
     */
    @JvmField
    val draggingHandle: MutableState<Any?> = mutableStateOf(null)

    /**
     * Identity until set, so shown and original offsets match by default.
     */
    @JvmField
    var offsetMapping: OffsetMapping = OffsetMapping.Identity

    /**
     * 0L means start and end are both 0: a collapsed selection at the start of the text.
     */
    @JvmField
    var fieldValue: FieldValue = FieldValue(0L)

    var dragPosition: PackedPosition? = null

    fun value(): FieldValue = fieldValue

    /** Where the handle is being dragged, or null when nothing is dragged. */
    fun currentDragPosition(): PackedPosition? = dragPosition
}

/** Maps an offset in the original text to the shown (transformed) text. */
fun OffsetMapping.mapOffset(offset: Int): Int = originalToTransformed(offset)
