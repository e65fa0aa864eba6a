package com.welnemex.conversations.conversation.mapper

import java.util.Locale

/**
 * The part of a file name after its last dot, or an empty string when it has none.
 */
fun String.filenameExtension(): String = substringAfterLast('.', "")

/**
 * A byte count as people read it: 512 B, 1.5 KB, 2.3 MB.
 */
fun Long.displayFileSize(): String {
    val units = listOf("B", "KB", "MB", "GB")
    var size = toDouble()
    var unit = 0
    while (size >= 1024 && unit < units.lastIndex) {
        size /= 1024
        unit++
    }
    return if (unit == 0) "$this ${units[0]}" else String.format(Locale.US, "%.1f %s", size, units[unit])
}
