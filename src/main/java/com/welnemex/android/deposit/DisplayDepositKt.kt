/*
 * Formats a DisplayDeposit for the deposit lists: the account name, the amount as currency, the
 * creation date, and a text, a color attribute and an icon picked from the deposit status. The
 * three status functions use a when over the DepositStatus values with no else, so a new status
 * will not compile until each has a case. JvmName keeps the Java class name DisplayDepositKt,
 * which Kotlin would otherwise name DisplayDepositKtKt after this file.
 */
@file:JvmName("DisplayDepositKt")

package com.welnemex.android.deposit

import android.content.Context
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.model.DepositStatus
import com.welnemex.android.depositaccount.R
import com.welnemex.android.depositaccount.model.name
import com.welnemex.android.utils.datetime.singleDateFormat
import java.time.Instant

fun DisplayDeposit.id(): DepositId = deposit.id

/** The name of the account the check went into. */
fun DisplayDeposit.name(context: Context): String = depositAccount.name(context)

fun DisplayDeposit.formattedAmount(): String = DecimalFormatUtil.getCurrencyFormatter().format(deposit.amount)

/**
 * createdAt is taken as epoch milliseconds, turned into an Instant, then rendered by
 * singleDateFormat.
 */
fun DisplayDeposit.formattedDate(): String = Instant.ofEpochMilli(deposit.createdAt).singleDateFormat()

/** A string resource id. */
fun DisplayDeposit.statusText(): Int =
    when (deposit.status) {
        DepositStatus.PROCESSING -> R.string.processing
        DepositStatus.ACCEPTED -> R.string.accepted
        DepositStatus.REJECTED -> R.string.rejected
    }

/**
 * This returns a theme attribute id, not a color, so callers must resolve it against the current
 * theme.
 */
fun DisplayDeposit.statusColor(): Int =
    when (deposit.status) {
        DepositStatus.PROCESSING -> R.attr.body_text_secondary_color
        DepositStatus.ACCEPTED -> R.attr.body_text_completed_color
        DepositStatus.REJECTED -> R.attr.body_text_rejected_color
    }

/**
 * Returns a drawable resource id, picked from the same three statuses as the text and color.
 */
fun DisplayDeposit.statusIcon(): Int =
    when (deposit.status) {
        DepositStatus.PROCESSING -> R.drawable.icon_clock
        DepositStatus.ACCEPTED -> R.drawable.icon_checkmark
        DepositStatus.REJECTED -> R.drawable.icon_circle_close
    }
