/*
 * Confirms that a recovery link was sent, showing the masked destination taken from the shared
 * sign-in view model's state. The close tap is passed back to that view model. onViewCreated sets
 * the listener, then observes viewState with the view lifecycle so that render runs on each
 * emission.
 */
package com.welnemex.grip.user.recovery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.RecoveryMagicLinkSentFragmentBinding
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory

class RecoveryMagicLinkSentFragment(
    private val viewModelFactory: () -> SignInViewModelFactory,
) : Fragment(R.layout.recovery_magic_link_sent_fragment) {
    // The activity-scoped sign-in view model drives this screen.
    private val viewModel: RecoveryMagicLinkSentViewModel by activityViewModels<SignInViewModel> { viewModelFactory.invoke().create() }
    private val views: RecoveryMagicLinkSentFragmentBinding by viewBindings(RecoveryMagicLinkSentFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        views.run {
            closeButton.setOnSingleClickListener {
                viewModel.onRecoveryMagicLinkSentCloseClicked()
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    /**
     * Rebuilds the subtext on every state. maskedValue is inserted into the message, so a value
     * such as a masked email appears inside the sentence.
     */
    fun render(viewStateHolder: RecoveryMagicLinkSentViewState) {
        views.subtext.text = getString(
            R.string.we_sent_a_link_to_message,
            viewStateHolder.recoveryMagicLinkSentState.maskedValue
        )
    }
}
