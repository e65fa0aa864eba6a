/*
 * Mints each new id as a random UUID in its standard string form.
 */
package com.welnemex.conversations.common.util

import java.util.UUID

object UUIDIdFactory : IdFactory {
    override fun createNewId(): String = UUID.randomUUID().toString()
}
