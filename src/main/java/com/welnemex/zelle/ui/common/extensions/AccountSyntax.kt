package com.welnemex.zelle.ui.common.extensions

import com.welnemex.zelle.core.common.model.Account

/** The name an account is shown under in Zelle screens. */
val Account.displayName: String
    get() = name

@JvmName("displayNameOf")
fun Account.getDisplayName(): String = displayName
