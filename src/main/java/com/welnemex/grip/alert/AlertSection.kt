/*
 * Groups alert configuration types into the sections that the alerts screen lists and configures
 * them under. Low and high balance go to BALANCE, credit and debit go to TRANSACTION, deposit
 * stands alone, and types the client doesn't recognize go to UNKNOWN.
 */
package com.welnemex.grip.alert

import com.welnemex.android.alert.model.AlertConfigurationType

/**
 * The groups that an account's alerts are listed and configured in.
 */
enum class AlertSection {
    BALANCE,
    TRANSACTION,
    DEPOSIT,
    UNKNOWN;

    companion object {
        /**
         * The when has no else branch, so each new AlertConfigurationType must be given a section
         * here before the code compiles.
         */
        fun of(alertType: AlertConfigurationType): AlertSection = when (alertType) {
            AlertConfigurationType.ACCOUNT_BALANCE_LOW, AlertConfigurationType.ACCOUNT_BALANCE_HIGH -> BALANCE
            AlertConfigurationType.TRANSACTION_CREDIT, AlertConfigurationType.TRANSACTION_DEBIT -> TRANSACTION
            AlertConfigurationType.DEPOSIT -> DEPOSIT
            AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT -> UNKNOWN
        }
    }
}
