package com.welnemex.android.paymentcard.usecase

import com.welnemex.android.paymentcard.model.AdvancedCardRules
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.user.model.UserVo

/** What the alerts and protections screen shows of one card: the card, its held rules and the user. */
data class CardAlertsAndProtectionsDomainModel(
    val card: Card?,
    val advancedCardRules: AdvancedCardRules?,
    val user: UserVo,
)
