package com.welnemex.android.user

import com.welnemex.android.user.persistence.UserManager

/**
 * The name to show for the user: the preferred name, else first and last name; null when the
 * user has none.
 */
fun UserManager.UserEntry.displayName(): String? =
    preferredName.orNull()?.takeIf { it.isNotBlank() }
        ?: listOfNotNull(firstName.orNull(), lastName.orNull()).joinToString(" ").trim().takeIf { it.isNotEmpty() }
