/*
 * Wraps a noun's raw identifier string in its own type.
 */
package com.welnemex.conversations.noun.model

data class NounId(val id: String)
