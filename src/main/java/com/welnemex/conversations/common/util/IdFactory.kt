package com.welnemex.conversations.common.util

/**
 * Mints ids for elements created on this device.
 */
interface IdFactory {
    fun createNewId(): String
}
