package com.welnemex.android.alertconfig.model

import kotlinx.serialization.Serializable

/**
 * A group of account alerts; [icon] is an icon name for the IconResolver.
 */
@Serializable
data class AlertCategory(
    val id: String,
    val name: String,
    val icon: String,
)
