package com.welnemex.conversations.conversation.model

import java.time.Instant

/**
 * With no else branch, adding a MostRecentElement variant stops compiling until it gets a
 * timestamp case here.
 */
fun MostRecentElement.timestamp(): Instant =
  when (this) {
    is MostRecentElement.Message -> value.timestamp
    is MostRecentElement.Attachment -> value.timestamp
    is MostRecentElement.ChooseNoun -> value.timestamp
    is MostRecentElement.Noun -> value.timestamp
    is MostRecentElement.Deletion -> value.timestamp
    is MostRecentElement.AuthenticatedForm -> value.timestamp
    is MostRecentElement.AuthenticatedFormSubmission -> value.timestamp
    is MostRecentElement.AutoReply -> value.timestamp
  }
