/*
 * Send state of a noun: pending, or sent.
 */
package com.welnemex.conversations.noun.model

enum class NounStatus {
    PENDING,
    SENT,
}
