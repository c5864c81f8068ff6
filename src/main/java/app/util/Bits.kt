package app.util

/** The five bits of [value] starting at bit [shift] (one level of a 32-way trie). */
fun extractFiveBits(value: Int, shift: Int): Int = (value shr shift) and 0x1F
