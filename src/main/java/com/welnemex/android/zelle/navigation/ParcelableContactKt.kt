/*
 * Maps the domain Contact to ParcelableContact and back, field by field, so a contact can cross a
 * Parcel and be rebuilt afterwards; JvmName sets the Java class name that holds these functions.
 */
@file:JvmName("ParcelableContactKt")

package com.welnemex.android.zelle.navigation

import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.Name

/**
 * A null zelle name stays null in both directions; otherwise both of its parts are copied across.
 */
fun Contact.toParcelable() =
    ParcelableContact(
        token = token.toParcelable(),
        firstName = firstName,
        lastName = lastName,
        zelleName = zelleName?.let { ParcelableName(firstName = it.firstName, lastName = it.lastName) },
        avatarUrl = avatarUrl,
        hasMadePayment = hasMadePayment,
        deliveryEstimate = deliveryEstimate,
    )

fun ParcelableContact.toDomain() =
    Contact(
        token = token.toDomain(),
        firstName = firstName,
        lastName = lastName,
        zelleName = zelleName?.let { Name(firstName = it.firstName, lastName = it.lastName) },
        avatarUrl = avatarUrl,
        hasMadePayment = hasMadePayment,
        deliveryEstimate = deliveryEstimate,
    )
