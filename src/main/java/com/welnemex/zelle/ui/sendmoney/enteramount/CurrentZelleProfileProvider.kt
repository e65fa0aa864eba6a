package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.common.persistence.UserIdStorage

/** The signed-in user's Zelle profile; the payment's use case reads the user itself. */
interface CurrentZelleProfileProvider

internal class CurrentZelleProfileProviderImpl(private val userIdStorage: UserIdStorage) : CurrentZelleProfileProvider
