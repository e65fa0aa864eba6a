/*
 * Registers the FSCC payment and autopay screens and their navigation actions in a navigation
 * graph. Graph-level actions let any screen open manage autopay, create autopay, immediate payment
 * or the external transfer account setup flow, or close back to account details. Actions declared
 * inside each fragment block are scoped to that screen and chain the flows: immediate payment
 * leads to its success screen, which offers create autopay. Create autopay and manage autopay both
 * lead to the autopay success screen, which leads on to manage autopay. The isTablet flag picks
 * which account details destination id is used throughout.
 */
package com.welnemex.android.fscc.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment

import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.ui.navigation.closeAction
import com.welnemex.android.common.ui.navigation.defaultAction
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.fscc.view.AutoPaySuccessFragment
import com.welnemex.android.fscc.view.CreateAutoPayFragment
import com.welnemex.android.fscc.view.ImmediatePaymentFragment
import com.welnemex.android.fscc.view.ImmediatePaymentSuccessFragment
import com.welnemex.android.fscc.view.ManageAutoPayFragment

fun NavGraphBuilder.fsccNavigation(isTablet: Boolean) {
    // Passing false for popUpToInclusive keeps account details on the back stack, so closing lands
    // on that screen instead of removing it.
    closeAction(
        source = FSCCDestinations.popUpToAccountDetails,
        popUpTo = AccountDestinations.AccountDetails.id(isTablet = isTablet),
        popUpToInclusive = false
    )

    defaultAction(
        source = FSCCDestinations.toManageAutoPay,
        dest = FSCCDestinations.ManageAutoPay.id
    )
    defaultAction(
        source = FSCCDestinations.toCreateAutoPay,
        dest = FSCCDestinations.CreateAutoPay.id
    )
    defaultAction(
        source = FSCCDestinations.toCreateExternalTransferAccountProcess,
        dest = ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id
    )
    defaultAction(
        source = FSCCDestinations.toImmediatePayment,
        dest = FSCCDestinations.ImmediatePayment.id
    )

    // Every screen-scoped action below ends with the account details id paired with false, which
    // mirrors the popUpTo and inclusive values given to closeAction above. Building that id with
    // the same isTablet keeps all of them pointing at one destination.
    fragment<CreateAutoPayFragment>(
        FSCCDestinations.CreateAutoPay.id
    ) {
        defaultAction(
            source = FSCCDestinations.CreateAutoPay.toAutoPaySuccess,
            dest = FSCCDestinations.AutoPaySuccess.id,
            AccountDestinations.AccountDetails.id(isTablet = isTablet) to false
        )
    }

    fragment<AutoPaySuccessFragment>(
        FSCCDestinations.AutoPaySuccess.id
    ) {
        defaultAction(
            source = FSCCDestinations.AutoPaySuccess.toManageAutoPay,
            dest = FSCCDestinations.ManageAutoPay.id,
            AccountDestinations.AccountDetails.id(isTablet = isTablet) to false
        )
    }

    fragment<ImmediatePaymentFragment>(
        FSCCDestinations.ImmediatePayment.id
    ) {
        defaultAction(
            source = FSCCDestinations.ImmediatePayment.toImmediatePaymentSuccess,
            dest = FSCCDestinations.ImmediatePaymentSuccess.id,
            AccountDestinations.AccountDetails.id(isTablet = isTablet) to false
        )
    }

    fragment<ImmediatePaymentSuccessFragment>(
        FSCCDestinations.ImmediatePaymentSuccess.id
    ) {
        defaultAction(
            source = FSCCDestinations.ImmediatePaymentSuccess.toCreateAutopay,
            dest = FSCCDestinations.CreateAutoPay.id,
            AccountDestinations.AccountDetails.id(isTablet = isTablet) to false
        )
    }

    fragment<ManageAutoPayFragment>(
        FSCCDestinations.ManageAutoPay.id
    ) {
        defaultAction(
            source = FSCCDestinations.ManageAutoPay.toAutoPaySuccess,
            dest = FSCCDestinations.AutoPaySuccess.id,
            AccountDestinations.AccountDetails.id(isTablet = isTablet) to false
        )
    }
}
