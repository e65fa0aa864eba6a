package com.welnemex.zelle.ui.recipient.selectrecipient

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.zelle.core.contact.model.Contact

/** What the flow that asks for a recipient (send or request money) does with the screen. */
interface SelectRecipientConfiguration {
    val title: StringProvider

    /** Whether a contact whose Zelle name differs from the given one is confirmed first. */
    val nameMismatchEnabled: Boolean

    fun navigateBack(navigation: NavigationLiveEvent)

    fun navigateForward(navigation: NavigationLiveEvent, contact: Contact)
}
