/*
 * Names each navigation drawer destination as a singleton parcelable object, so the selected entry
 * can be put in a bundle and restored. Because the class is sealed, a when over it can be
 * exhaustive, and new destinations are added here. Each object is @Parcelize and has no fields, so
 * parceling writes no data and unparceling returns the same object.
 */
package com.welnemex.android.common.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of the navigation drawer that can be shown as the selected one.
 */
sealed class SelectableNavigationItem : Parcelable {
    @Parcelize
    object Accounts : SelectableNavigationItem()

    @Parcelize
    object AchBatch : SelectableNavigationItem()

    @Parcelize
    object AchPayments : SelectableNavigationItem()

    @Parcelize
    object AddProfile : SelectableNavigationItem()

    @Parcelize
    object BrokerageTools : SelectableNavigationItem()

    /**
     * A separate object from BrokerageTools; the two are never equal.
     */
    @Parcelize
    object BrokerageTools2 : SelectableNavigationItem()

    @Parcelize
    object BudgetTools : SelectableNavigationItem()

    @Parcelize
    object CardControls : SelectableNavigationItem()

    @Parcelize
    object CharitableGiving : SelectableNavigationItem()

    @Parcelize
    object CheckProcessing : SelectableNavigationItem()

    @Parcelize
    object CreditCardFeatures : SelectableNavigationItem()

    @Parcelize
    object CreditScore : SelectableNavigationItem()

    @Parcelize
    object Dashboard : SelectableNavigationItem()

    @Parcelize
    object DebtRelief : SelectableNavigationItem()

    @Parcelize
    object DepositCheck : SelectableNavigationItem()

    /**
     * A separate object from DepositCheck; the two are never equal.
     */
    @Parcelize
    object DepositChecks : SelectableNavigationItem()

    @Parcelize
    object ForeignCurrency : SelectableNavigationItem()

    @Parcelize
    object Form : SelectableNavigationItem()

    @Parcelize
    object Invoices : SelectableNavigationItem()

    @Parcelize
    object ManageCreditCard : SelectableNavigationItem()

    @Parcelize
    object MemberTransfer : SelectableNavigationItem()

    @Parcelize
    object Messages : SelectableNavigationItem()

    @Parcelize
    object OpenAccount : SelectableNavigationItem()

    /**
     * A separate entry from Payments, and never equal to it.
     */
    @Parcelize
    object PaymentInstitutionLink : SelectableNavigationItem()

    /**
     * Not the same as CollapsibleNavigationItem.Payments, the drawer group of the same name; they
     * are different types, so they are never equal.
     */
    @Parcelize
    object Payments : SelectableNavigationItem()

    @Parcelize
    object PayrollProtectionProgram : SelectableNavigationItem()

    @Parcelize
    object PortfolioManagement : SelectableNavigationItem()

    @Parcelize
    object PowerCardControls : SelectableNavigationItem()

    @Parcelize
    object PowerChangeAddress : SelectableNavigationItem()

    @Parcelize
    object PowerForms : SelectableNavigationItem()

    @Parcelize
    object PowerMainLoanApplication : SelectableNavigationItem()

    @Parcelize
    object PowerMainRewards : SelectableNavigationItem()

    @Parcelize
    object PowerSkip : SelectableNavigationItem()

    @Parcelize
    object RewardsMain : SelectableNavigationItem()

    @Parcelize
    object Settings : SelectableNavigationItem()

    @Parcelize
    object SignOut : SelectableNavigationItem()

    @Parcelize
    object Support : SelectableNavigationItem()

    @Parcelize
    object SwitchProfile : SelectableNavigationItem()

    @Parcelize
    object Transfer : SelectableNavigationItem()

    @Parcelize
    object Wires : SelectableNavigationItem()

    @Parcelize
    object Zelle : SelectableNavigationItem()
}
