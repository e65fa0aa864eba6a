package com.welnemex.conversations.sync.processor

/**
 * A runner that the sync layer starts and stops as its connection comes and goes.
 */
interface ChangeProcessor {
    fun start()
    fun stop()
}
