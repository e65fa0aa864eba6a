package com.welnemex.zelle.core.contact.model

import com.welnemex.zelle.core.token.model.Token
import java.math.BigDecimal

/**
 * A person reachable by a token. zelleName is the name the token is enrolled under at Zelle, which
 * may differ from the name the user knows the contact by.
 */
data class Contact(
    val token: Token,
    val firstName: String,
    val lastName: String,
    val zelleName: Name? = null,
    val avatarUrl: String? = null,
    val hasMadePayment: Boolean,
    val deliveryEstimate: String? = null,
    val financialInstitutionId: String? = null,
    val limits: BigDecimal? = null,
) {
    /** The form used for a new recipient: profile is the enrolled Zelle name, if known. */
    constructor(
        token: Token,
        firstName: String,
        lastName: String,
        hasMadePayment: Boolean,
        profile: Name?,
        financialInstitutionId: String?,
        limits: BigDecimal?,
    ) : this(
        token = token,
        firstName = firstName,
        lastName = lastName,
        zelleName = profile,
        hasMadePayment = hasMadePayment,
        financialInstitutionId = financialInstitutionId,
        limits = limits,
    )
}
