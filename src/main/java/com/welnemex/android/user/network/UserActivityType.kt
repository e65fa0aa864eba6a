/*
 * The kinds of user activity reported; app unlock is the only one.
 */
package com.welnemex.android.user.network

enum class UserActivityType {
    APP_UNLOCK
}
