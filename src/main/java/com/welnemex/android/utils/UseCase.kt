package com.welnemex.android.utils

/**
 * A use case that keeps work running until it is cleared.
 */
interface UseCase {
    fun isCleared(): Boolean

    /**
     * Stops the work started by this use case; its callbacks no longer run.
     */
    fun clear()
}
