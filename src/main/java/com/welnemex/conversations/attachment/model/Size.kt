/*
 * Holds a width and a height; two sizes are equal when both values match.
 */
package com.welnemex.conversations.attachment.model

data class Size(val width: Int, val height: Int)
