package keyboard

/** Shows and hides the soft keyboard. */
typealias KeyboardController = SoftKeyboardController
