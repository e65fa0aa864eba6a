/*
 * Records which author made a change and at what instant.
 */
package com.welnemex.conversations.deletion.model

import com.welnemex.conversations.author.model.Author
import java.time.Instant

data class ChangeLog(
    val author: Author,
    val timestamp: Instant
)
