package com.welnemex.android.utils

/**
 * Sorted alphabetically, ignoring case.
 */
fun List<String>.sortedIgnoreCase(): List<String> = sortedWith(String.CASE_INSENSITIVE_ORDER)

/**
 * Removes [element] when present, otherwise adds it.
 */
fun <T> Set<T>.toggle(element: T): Set<T> = if (element in this) this - element else this + element
