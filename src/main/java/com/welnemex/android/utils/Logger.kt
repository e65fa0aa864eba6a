package com.welnemex.android.utils

/**
 * Returns the receiver unchanged, or a new CircularStringArray(100) when it is null.
 */
fun CircularStringArray?.createIfNecessary(): CircularStringArray {
    return this ?: CircularStringArray(100)
}
