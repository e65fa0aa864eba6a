package com.welnemex.android.aggtransfer.network.mappers

import com.welnemex.android.aggtransfer.model.TransferClass

/** The transfer class the API names; null for one this client doesn't know. */
fun String.toInteractiveTransferType(): TransferClass? = TransferClass.values().firstOrNull { it.apiValue == this }
