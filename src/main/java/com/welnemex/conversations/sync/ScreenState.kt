/*
 * Whether the conversations screen is currently shown to the user.
 */
package com.welnemex.conversations.sync

enum class ScreenState {
    ON_SCREEN,
    NOT_ON_SCREEN,
}
