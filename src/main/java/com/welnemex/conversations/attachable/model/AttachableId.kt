/*
 * Wraps the string key that deduplicates attachables in a draft.
 */
package com.welnemex.conversations.attachable.model

data class AttachableId(val id: String)
