package com.welnemex.zelle.ui.activity.detail

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

interface ActivityDetailViewState {
    val isLoading: Boolean
    val title: StringProvider
    val status: Status?
    val amount: StringProvider
    val otherPartyText: StringProvider
    val enrolledAsText: StringProvider?
    val token: String?
    val details: List<Detail>

    /** A button's text and what it does; null hides the button. */
    val action1: Pair<StringProvider, Action>?
    val action2: Pair<StringProvider, Action>?
    val dialogViewState: ConfirmationDialogViewState?
    val progressViewState: StringProvider?

    data class Status(
        val status: StringProvider,
        @AttrRes val statusColor: Int,
        @DrawableRes val statusIcon: Int,
    )

    /** A labelled line under the amount, such as the date or the note. */
    data class Detail(val label: StringProvider, val value: String)

    enum class Action {
        PAY_REQUEST,
    }
}
