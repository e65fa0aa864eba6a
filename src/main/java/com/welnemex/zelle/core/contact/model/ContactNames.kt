package com.welnemex.zelle.core.contact.model

/** "First Last", without a stray space when a part is empty. */
val Contact.fullName: String
    get() = "$firstName $lastName".trim()

@JvmName("fullNameOf")
fun Contact.getFullName(): String = fullName

/** The name the token is enrolled under at Zelle, or null when Zelle gave none. */
val Contact.enrolledName: String?
    get() = zelleName
        ?.let { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }
        ?.takeIf { it.isNotEmpty() }

@JvmName("enrolledNameOf")
fun Contact.getEnrolledName(): String? = enrolledName

/** True when Zelle knows the token under another name than the one the user gave. */
val Contact.namesMismatch: Boolean
    get() = enrolledName?.let { !it.equals(fullName, ignoreCase = true) } ?: false
