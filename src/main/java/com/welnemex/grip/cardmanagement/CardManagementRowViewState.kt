package com.welnemex.grip.cardmanagement

import androidx.annotation.AttrRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.model.CardType

/** One card row: the card, the accounts it draws on, its status and its on/off toggle. */
data class CardManagementRowViewState(
    val cardId: CardId,
    val cardType: CardType,
    val name: String,
    val number: String,
    val accountName: StringProvider,
    val statusText: String?,
    @AttrRes val statusColor: Int,
    val isEnabled: Boolean,
    val showToggle: Boolean,
    val shouldShowStatus: Boolean,
    val showToggleDivider: Boolean,
    val isToggleOn: Boolean,
    val isShowingProgress: Boolean,
    val hideFailureMessage: Boolean,
)
