/*
 * Has no view logic of its own: the layout shows the message, and onResume sets the bill pay
 * toolbar with an up arrow, the secondary-page background and the Payments drawer highlight.
 */
package com.welnemex.android.payment.view

import androidx.fragment.app.Fragment

import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.payment.R

/** Tells that payments are unavailable: the user isn't enrolled in bill pay, and the institution enrolls no one here. */
class PaymentsUnavailableFragment : Fragment(R.layout.fragment_payments_unavailable) {

    /**
     * This runs in onResume rather than once at creation, so returning from another screen
     * restores this screen's toolbar, background and highlight. The host activity must implement
     * all three callback interfaces, or the casts throw.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel
            .updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                    title = StringProvider.stringProviderForResource(R.string.bill_pay),
                    navigationIcon = NavigationIcon.UpArrow
                )
            )
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
    }
}
