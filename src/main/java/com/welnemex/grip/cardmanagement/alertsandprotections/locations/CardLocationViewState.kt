/*
 * What the international locations page draws: the save button's state and color, the tint
 * attributes of the two boxes, and whether each box is checked or can be changed.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections.locations

import androidx.annotation.AttrRes

interface CardLocationViewState {
    val isSaveEnabled: Boolean
    @get:AttrRes
    val saveTextColor: Int
    @get:AttrRes
    val alertTintColor: Int
    @get:AttrRes
    val blockedTintColor: Int
    val isInternationalAlertSelected: Boolean
    val isInternationalAlertEnabled: Boolean
    val isInternationalBlockSelected: Boolean
}
