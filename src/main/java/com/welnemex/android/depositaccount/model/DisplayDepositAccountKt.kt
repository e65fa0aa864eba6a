/*
 * Derives display values for a DisplayDepositAccount: a title, plus the label, color attribute and
 * icon that match its status. Each status mapping is an exhaustive when over the three statuses,
 * so a new status must be handled in each one.
 */
@file:JvmName("DisplayDepositAccountKt")

package com.welnemex.android.depositaccount.model

import android.content.Context
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.depositaccount.R

fun DisplayDepositAccount.name(context: Context): String =
    with(context.resources) {
        // With link info, the title joins the linked account name and its masked numbers through a
        // two-argument string; otherwise it falls back to the deposit account's own name.
        linkedAccountInfo?.let {
            getString(
                R.string.two_args_with_space,
                it.accountName,
                AccountFormatting.maskAccountNumber(it.accountNumbers),
            )
        } ?: depositAccount.name
    }

fun DisplayDepositAccount.statusText(context: Context): String =
    with(context.resources) {
        when (depositAccount.status) {
            DepositAccountStatus.PENDING -> getString(R.string.pending_approval)
            DepositAccountStatus.APPROVED -> getString(R.string.deposit_account_approved)
            DepositAccountStatus.REJECTED ->
                getString(
                    R.string.deposit_account_declined,
                    context.getStringFromAttr(R.attr.institution_name),
                )
        }
    }

/**
 * Yields a theme attribute id, not a resolved color.
 */
fun DisplayDepositAccount.statusColor(): Int =
    when (depositAccount.status) {
        DepositAccountStatus.PENDING -> R.attr.body_text_secondary_color
        DepositAccountStatus.APPROVED -> R.attr.body_text_completed_color
        DepositAccountStatus.REJECTED -> R.attr.body_text_rejected_color
    }

fun DisplayDepositAccount.statusIcon(): Int =
    when (depositAccount.status) {
        DepositAccountStatus.PENDING -> R.drawable.icon_clock
        DepositAccountStatus.APPROVED -> R.drawable.icon_checkmark
        DepositAccountStatus.REJECTED -> R.drawable.icon_circle_close
    }
