package com.welnemex.android.ensenta.history.common.view

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.ensenta.history.common.presentation.DisplayDepositStatus

/**
 * Shows the status title in the status colour.
 */
fun TextView.setDisplayDepositStatus(status: DisplayDepositStatus) {
    text = status.statusTitle.provideString(context)
    setTextColor(context.getColorIntFromAttr(status.statusColorAttr))
}

/**
 * Shows the status icon tinted in the status colour, inset by the status's icon padding.
 */
fun ImageView.setDisplayDepositStatus(status: DisplayDepositStatus) {
    setImageResource(status.statusIcon)
    imageTintList = ColorStateList.valueOf(context.getColorIntFromAttr(status.statusColorAttr))
    val padding = (status.statusIconPaddingDp * resources.displayMetrics.density).toInt()
    setPadding(padding, padding, padding, padding)
}
