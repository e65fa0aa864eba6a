/*
 * Models an avatar as exactly one of two cases, a picture URL or an initials provider, with
 * top-level functions that build each case typed as the sealed base.
 */
package com.welnemex.zelle.ui.common.viewmodels.viewstate

import com.welnemex.android.common.ui.StringProvider

/** An avatar shows a picture from a URL, or initials. */
sealed class AvatarViewState

data class AvatarViewState_AvatarUrl(val value: String) : AvatarViewState()

data class AvatarViewState_InitialsProvider(val value: StringProvider) : AvatarViewState()

fun AvatarViewState_avatarUrl(value: String): AvatarViewState = AvatarViewState_AvatarUrl(value)

fun AvatarViewState_initialsProvider(value: StringProvider): AvatarViewState = AvatarViewState_InitialsProvider(value)
