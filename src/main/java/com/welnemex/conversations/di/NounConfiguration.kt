/*
 * Holds one noun's type key plus integer values for its icons, content description and label.
 */
package com.welnemex.conversations.di

data class NounConfiguration(
        val type: String,
        val icon: Int,
        val selectedStateIcon: Int,
        val contentDescription: Int,
        val label: Int
)
