package textfield

/** The text field handle being dragged. */
enum class DragHandle { Cursor, SelectionStart, SelectionEnd }
