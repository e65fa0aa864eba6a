/*
 * Tells whether the user is an individual or a business customer.
 */
package com.welnemex.android.user.model

enum class UserType {
    INDIVIDUAL,
    BUSINESS
}
