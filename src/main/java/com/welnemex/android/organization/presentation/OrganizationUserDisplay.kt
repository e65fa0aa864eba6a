/*
 * Maps users, admin levels, statuses and addresses to the strings, icons and text the user screens
 * show. Each mapping is a when over the enum, so the result depends only on that value. For
 * example, street "1 A St", a blank second line, city "Town", state "ST" and zip "12345" give "1 A
 * St" then "Town, ST 12345".
 */
package com.welnemex.android.organization.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.organization.R
import com.welnemex.android.organization.model.OrganizationAddress
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.user.model.AdminLevel
import com.welnemex.android.user.model.OrganizationUserStatus

/**
 * Has no else branch, so adding an admin level fails to compile until it gets a string here.
 */
@StringRes
fun AdminLevel.adminLevelText(): Int = when (this) {
    AdminLevel.ADMIN -> R.string.admin_level_admin
    AdminLevel.VIEWER -> R.string.admin_level_viewer
    AdminLevel.USER -> R.string.admin_level_user
    // A level the app didn't recognise on decoding still gets its own text rather than none.
    AdminLevel.NOT_RECOGNIZED_BY_CLIENT -> R.string.admin_level_unknown
}

/** Administrators carry a star beside their level; other users a plain person. */
@DrawableRes
fun OrganizationUser.adminIcon(): Int = when (adminLevel) {
    AdminLevel.ADMIN -> R.drawable.icon_circle_star_24
    else -> R.drawable.icon_user_24
}

/**
 * An active user needs no word about their status; every other status is named, in the warning
 * colour where the user can't sign in.
 */
fun OrganizationUser.statusSubtext(): ThemedText? = when (status) {
    OrganizationUserStatus.ACTIVE -> null
    OrganizationUserStatus.PENDING -> ThemedText(R.string.user_status_pending, R.attr.body_text_secondary_color, null)
    OrganizationUserStatus.RESET -> ThemedText(R.string.user_status_reset, R.attr.body_text_secondary_color, null)
    OrganizationUserStatus.DISABLED -> ThemedText(R.string.user_status_disabled, R.attr.body_text_rejected_color, null)
    OrganizationUserStatus.DORMANT -> ThemedText(R.string.user_status_dormant, R.attr.body_text_rejected_color, null)
    OrganizationUserStatus.LOCKED -> ThemedText(R.string.user_status_locked, R.attr.body_text_rejected_color, null)
    OrganizationUserStatus.PASSWORD_EXPIRED ->
        ThemedText(R.string.user_status_password_expired, R.attr.body_text_rejected_color, null)
    // A status the app doesn't recognise shows no subtext, the same as an active user.
    OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT -> null
}

@DrawableRes
fun OrganizationUser.statusIcon(): Int? = when (status) {
    OrganizationUserStatus.ACTIVE, OrganizationUserStatus.NOT_RECOGNIZED_BY_CLIENT -> null
    OrganizationUserStatus.PENDING, OrganizationUserStatus.RESET -> R.drawable.icon_clock_24
    // Locked gets its own icon; the remaining statuses, disabled, dormant and password expired,
    // fall to the warning icon below.
    OrganizationUserStatus.LOCKED -> R.drawable.icon_lock_24
    else -> R.drawable.icon_circle_warning_24
}

/** Street lines, then "city, state zip", one per line. */
fun OrganizationAddress.displayString(): String =
    listOfNotNull(streetAddress1, streetAddress2?.takeIf { it.isNotBlank() }, "$city, $state $zip").joinToString("\n")
