/*
 * Holds one extension that formats the destination account as its name followed by its masked
 * numbers in parentheses, used for the toolbar subtitle.
 */
@file:JvmName("ImmediatePaymentSuccessFragmentKt")

package com.welnemex.android.fscc.view

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.fscc.navigation.FSCCDestinations

fun FSCCDestinations.ImmediatePaymentSuccess.Args.toFormattedToAccount(): String =
    "$toAccountName ${AccountFormatting.maskAccountNumberWrappedInParens(toAccountNumbers)}"
