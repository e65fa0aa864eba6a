package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.ui.sendmoney.SendMoneyState

/** The contact the money goes to. */
interface ContactDownloader {
    fun getContact(): Contact?
}

/** The contact the send-money flow holds. */
internal class MapContactDownloader(private val state: SendMoneyState) : ContactDownloader {
    override fun getContact(): Contact? = state.storage.currentState.contact
}
