/*
 * Shows the SMS terms screen. The header gets an up button, a title and a subheading, and the body
 * shows the full terms; both the subheading and the body are formatted with the institution name
 * from the parcelable args. Pressing up goes through this fragment's own navigation event, which
 * calls navigateBack.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorSmsTermsFragmentBinding
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.setText
import com.welnemex.android.common.ui.viewBindings

class TwoFactorSmsTermsFragment : Fragment(R.layout.two_factor_sms_terms_fragment) {

    private val views: TwoFactorSmsTermsFragmentBinding by viewBindings(
        TwoFactorSmsTermsFragmentBinding::bind
    )
    private val args: TwoFactorDestinations.TwoFactorSmsTerms.Args by parcelableArgs()

    /**
     * Each fragment instance creates its own event, so back requests from this screen are not
     * shared with other screens.
     */
    private val navigation: NavigationLiveEvent = NavigationLiveEvent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.header.setOnNavigateUpListener {
            navigation.navigateBack()
        }
        views.header.setUpEnabled(true)
        views.header.titleView.setText(StringProvider.stringProviderForResource(R.string.sms_terms))
        views.header.subTextView.setText(StringProvider.stringProviderForResource(R.string.jack_henry_digital_subheading, args.institutionName))
        // The body text is formatted directly with getString, while the header texts are set
        // through StringProvider.
        views.smsTerms.text = getString(R.string.sms_full_terms, args.institutionName)
        // Registers this fragment to receive the event, so the navigateBack request set up above
        // is acted on.
        navigation.observeWith(this)
    }
}
