/*
 * Hosts the main developer options screen and connects its view model's outputs to the fragment.
 * onCreateView builds the Compose view, and onViewCreated then subscribes to navigation and
 * send-email events. That order matters because the email observer uses viewLifecycleOwner, which
 * exists only after the view is created.
 */
package com.welnemex.android.developeroptions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.welnemex.launchSendFeedback
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel

class DeveloperOptionsFragment(
    private val viewModelFactory: DeveloperOptionsViewModel.Factory,
) : Fragment() {

    /**
     * Public, unlike the view models in the sibling fragments. It is created lazily through the
     * factory on first access.
     */
    val viewModel by viewModels<DeveloperOptionsViewModel> { viewModelFactory.create() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeContent { DeveloperOptionsScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            navigation.observeWith(this@DeveloperOptionsFragment)
            // Bound to viewLifecycleOwner, so the observer is dropped with the view. Null
            // emissions are skipped, and each non-null event passes its support emails and report
            // to launchSendFeedback with the current context.
            sendEmail.observeNonNull(viewLifecycleOwner) { sendEmail ->
                launchSendFeedback(
                    context = requireContext(),
                    supportEmails = sendEmail.supportEmails,
                    report = sendEmail.report,
                )
            }
        }
    }

}
