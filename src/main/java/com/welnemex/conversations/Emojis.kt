package com.welnemex.conversations

/**
 * True for text made only of emoji (and the joiners and selectors that build them), ignoring
 * spaces; false for empty text.
 */
fun CharSequence.isOnlyEmojis(): Boolean {
    val text = toString().filterNot { it.isWhitespace() }
    if (text.isEmpty()) return false
    var index = 0
    while (index < text.length) {
        val codePoint = text.codePointAt(index)
        if (!codePoint.isEmojiPart()) return false
        index += Character.charCount(codePoint)
    }
    return true
}

private fun Int.isEmojiPart(): Boolean =
    this in 0x1F000..0x1FAFF || this in 0x2600..0x27BF || this in 0x2B00..0x2BFF || this in 0x1F1E6..0x1F1FF ||
        this == 0x200D || this in 0xFE00..0xFE0F || this in 0x1F3FB..0x1F3FF || this == 0x20E3 || this in 0xE0020..0xE007F
