package com.welnemex.android.user

import com.welnemex.android.user.model.UserVo

/**
 * The name the user is shown by: the preferred name, else the first name, with the last name; a
 * business user without either is shown by the business name.
 */
fun UserVo.displayName(): String =
    listOfNotNull(preferredName?.takeIf { it.isNotBlank() } ?: firstName, lastName)
        .filter { it.isNotBlank() }
        .joinToString(" ")
        .ifBlank { businessName.orEmpty() }
