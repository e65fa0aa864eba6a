/*
 * Registers eight payments fragments, each paired with a lambda that constructs it. Seven of them
 * take a view model factory from a supplier passed to the constructor, and
 * PaymentsEnrollOnlineFragment is built with no arguments. The suppliers are not kept as
 * properties; only the lambdas hold them.
 */
package com.welnemex.android.payment

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.payment.presentation.BillPayLoginViewModel
import com.welnemex.android.payment.presentation.PaymentRoutingViewModelFactory
import com.welnemex.android.payment.presentation.PaymentsEnrollmentViewModel
import com.welnemex.android.payment.presentation.PaymentsUnableToEnrollViewModel
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory
import com.welnemex.android.payment.presentation.payeelist.PaymentsLandingViewModelFactory
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel
import com.welnemex.android.payment.view.BillPayLoginFragment
import com.welnemex.android.payment.view.PaymentDetailFragment
import com.welnemex.android.payment.view.PaymentRoutingFragment
import com.welnemex.android.payment.view.PaymentsEnrollOnlineFragment
import com.welnemex.android.payment.view.PaymentsEnrollmentFragment
import com.welnemex.android.payment.view.PaymentsLandingFragment
import com.welnemex.android.payment.view.PaymentsUnableToEnrollFragment
import com.welnemex.android.payment.view.payeeDetails.PayeeDetailsFragment

/**
 * Builds the payments fragments, each with the view model factory it needs. A view model factory
 * is asked for only when its fragment is built.
 */
class PaymentFragmentFactory(
    paymentRoutingViewModelFactory: () -> PaymentRoutingViewModelFactory,
    payeeDetailsViewModelFactory: () -> PayeeDetailsViewModelFactory,
    paymentsLandingViewModelFactory: () -> PaymentsLandingViewModelFactory,
    paymentDetailViewModelFactory: () -> PaymentDetailViewModel.Factory,
    paymentsUnableToEnrollViewModelFactory: () -> PaymentsUnableToEnrollViewModel.Factory,
    paymentsEnrollmentViewModelFactory: () -> PaymentsEnrollmentViewModel.Factory,
    billPayLoginViewModelFactory: () -> BillPayLoginViewModel.Factory,
) : FeatureFragmentFactory {

    /**
     * Unlike a getter, this initializer builds the list once at construction, so every read
     * returns the same list and the same lambdas. No supplier runs at construction. Each supplier
     * runs again every time its fragment is built, so the fragment gets whatever factory the
     * supplier returns at that moment.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
        listOf(
            PaymentRoutingFragment::class.java to { PaymentRoutingFragment(paymentRoutingViewModelFactory()) },
            PaymentsLandingFragment::class.java to { PaymentsLandingFragment(paymentsLandingViewModelFactory()) },
            PayeeDetailsFragment::class.java to { PayeeDetailsFragment(payeeDetailsViewModelFactory()) },
            PaymentDetailFragment::class.java to { PaymentDetailFragment(paymentDetailViewModelFactory()) },
            PaymentsEnrollmentFragment::class.java to { PaymentsEnrollmentFragment(paymentsEnrollmentViewModelFactory()) },
            PaymentsUnableToEnrollFragment::class.java to
                { PaymentsUnableToEnrollFragment(paymentsUnableToEnrollViewModelFactory()) },
            PaymentsEnrollOnlineFragment::class.java to { PaymentsEnrollOnlineFragment() },
            BillPayLoginFragment::class.java to { BillPayLoginFragment(billPayLoginViewModelFactory()) },
        )
}
