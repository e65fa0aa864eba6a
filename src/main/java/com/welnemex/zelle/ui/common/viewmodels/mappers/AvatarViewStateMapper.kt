/*
 * Chooses how to draw an avatar: a given URL always wins, otherwise up to two initials from the
 * trimmed first and last names are uppercased in the device locale, and an empty URL is returned
 * when neither name yields a letter.
 */
package com.welnemex.zelle.ui.common.viewmodels.mappers

import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_avatarUrl
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_initialsProvider
import java.util.Locale

fun mapToAvatarViewState(
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null
): AvatarViewState {
    // A null, empty or all-blank name gives null here, because getOrNull(0) on an empty trimmed
    // string returns null instead of throwing.
    val firstInitial = firstName?.trim()?.getOrNull(0)
    val lastInitial = lastName?.trim()?.getOrNull(0)

    return when {
        avatarUrl != null -> AvatarViewState_avatarUrl(avatarUrl)
        // For example, " ada " and "lovelace" give "AL"; when only one name has a letter, that
        // single letter is used.
        firstInitial != null && lastInitial != null -> AvatarViewState_initialsProvider(
            "$firstInitial$lastInitial".uppercase(Locale.getDefault()).asStringProvider()
        )

        firstInitial != null -> AvatarViewState_initialsProvider(
            firstInitial.toString().uppercase(Locale.getDefault()).asStringProvider()
        )
        lastInitial != null -> AvatarViewState_initialsProvider(
            lastInitial.toString().uppercase(Locale.getDefault()).asStringProvider()
        )
        else -> AvatarViewState_avatarUrl("")
    }
}
