package ime

import keyboard.SoftKeyboardController

/** The input method's keyboard controller. */
class ImeHolder(@JvmField val controller: SoftKeyboardController)
