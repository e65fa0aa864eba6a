/*
 * Converts tokens both ways between the domain and parcelable forms, keeping type and value.
 */
@file:JvmName("ParcelableTokenKt")

package com.welnemex.android.zelle.navigation

import com.welnemex.zelle.core.token.model.Token

fun Token.toParcelable() = ParcelableToken(type = type, value = value)

fun ParcelableToken.toDomain() = Token(type = type, value = value)
