package textedit

/** androidx.emoji2's EmojiEditTextHelper. */
typealias EditTextSupport = androidx.emoji2.viewsintegration.EmojiEditTextHelper
