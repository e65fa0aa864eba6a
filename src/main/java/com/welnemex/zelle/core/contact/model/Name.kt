/*
 * Zelle's enrolled first and last name; either part may be absent.
 */
package com.welnemex.zelle.core.contact.model

data class Name(
    val firstName: String?,
    val lastName: String?,
)
