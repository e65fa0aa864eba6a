package com.welnemex.android.utils

/**
 * A use case that keeps track of the work it started, so its owner can cancel that work.
 */
interface UseCase {
    fun isCleared(): Boolean
    fun clear()
}
