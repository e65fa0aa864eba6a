/*
 * Typed wrapper for a choose-noun element's string id, compared by value.
 */
package com.welnemex.conversations.choosenoun.model

data class ChooseNounId(val id: String)
