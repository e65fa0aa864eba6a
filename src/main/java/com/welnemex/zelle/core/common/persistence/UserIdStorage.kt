/*
 * Source of the user id that the Zelle services put in their URL paths.
 */
package com.welnemex.zelle.core.common.persistence

interface UserIdStorage {
    suspend fun getUserId(): String
}
