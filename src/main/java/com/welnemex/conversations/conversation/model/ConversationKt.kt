/*
 * Ordering and draft checks for Conversation; the JvmName gives Java callers the class
 * ConversationKt.
 */
@file:JvmName("ConversationKt")

package com.welnemex.conversations.conversation.model

import arrow.core.getOrElse
import arrow.core.or
import java.time.Instant

fun Conversation.getOrderingDate(): Instant {
    // Uses the latest element's timestamp, else the draft's Instant, else the Unix epoch.
    return mostRecentElement.map { it.timestamp() }.or(draftMessage.map { it.second })
        .getOrElse { Instant.ofEpochMilli(0) }
}

/**
 * A draft conversation has no most recent element yet
 */
fun Conversation.isDraft(): Boolean {
    return mostRecentElement.isEmpty()
}

fun Conversation.isNotDraft(): Boolean {
    return mostRecentElement.isDefined()
}

val Conversation.orderingDate: Instant
    /**
     * Without this rename, the getter's JVM name would clash with getOrderingDate().
     */
    @JvmName("orderingDateProperty")
    get() = getOrderingDate()
