/*
 * Hosts the support screen: it renders SupportScreen in Compose, bound to a SupportViewModel, and
 * turns that view model's navigation events into calls on the hosting activity. Those calls open a
 * conversation, show institution locations, start an e-mail or dial a number. The view model is
 * built lazily through the injected factory, so injection must be done before onCreateView first
 * reads it. Drawer highlight, background, screen description and toolbar are set in onResume, so
 * they are applied again each time the fragment returns to the foreground. The activity must
 * implement BaseNavigationFragmentCallbacks, ToolbarCallbacks, MessageNavigation and
 * InstitutionNavigation, or the casts throw ClassCastException.
 */
package com.welnemex.grip.support.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arrow.core.right
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.callPhoneNumber
import com.welnemex.android.common.ui.welnemex.launchSendFeedback
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.message.MessageItemId_conversationId
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.InstitutionNavigation
import com.welnemex.grip.navigation.MessageNavigation
import com.welnemex.grip.support.navigation.SupportNavigation
import com.welnemex.grip.support.presentation.SupportViewModel
import com.welnemex.grip.support.presentation.SupportViewModelFactory
import androidx.fragment.app.viewModels
import javax.inject.Inject

class SupportFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments, because everything shown comes from the view model.
         */
        fun newInstance() = SupportFragment()
    }

    /**
     * Filled by fragmentComponent.inject(this) in inject(), and must be set before viewModel is
     * first read.
     */
    @Inject
    internal lateinit var viewModelFactory: SupportViewModelFactory

    /**
     * The lambda runs only when no SupportViewModel exists yet for this fragment, so the instance
     * survives configuration changes.
     */
    private val viewModel: SupportViewModel by viewModels { viewModelFactory.create() }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return composeContent {
            // Reading viewModel here triggers its lazy creation through viewModelFactory.
            SupportScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle rather than the fragment's, so a recreated view does not
        // leave an earlier observer active.
        viewModel.navigation.observeNonNull(viewLifecycleOwner) { event ->
            when (event) {
                is SupportNavigation.Conversations -> startAConversation(event.conversationId)
                is SupportNavigation.Locations -> navigateToLocations()
                is SupportNavigation.Email -> navigateToEmail(event.contactEmail)
                is SupportNavigation.Call -> navigateToCall(event.phoneNumber)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationFragmentCallbacks).apply {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.Support)
            showBackgroundImageAsSecondaryPage()
            // The description is the institution_name theme attribute and the support string,
            // joined by a single space.
            setScreenDescription(
                "${
                    requireContext().getStringFromAttr(
                        R.attr.institution_name
                    )
                } ${getString(R.string.support)}"
            )
        }

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.support),
                navigationIcon = NavigationIcon.Drawer
            )
        )
    }

    private fun startAConversation(conversationId: ConversationId) {
        (requireActivity() as MessageNavigation).showMessageDetails(
            MessageItemId_conversationId(conversationId)
        )
    }

    private fun navigateToLocations() {
        (requireActivity() as InstitutionNavigation).showInstitutionLocations()
    }

    // The contact e-mail may hold several comma-separated addresses
    private fun navigateToEmail(contactEmail: String) {
        // For example "a,b" becomes the recipient list ["a", "b"]. The second argument is an Arrow
        // Either built with right().
        requireActivity().launchSendFeedback(
            contactEmail.split(","),
            "".right()
        )
    }

    private fun navigateToCall(phoneNumber: String) {
        // Passes the number to the activity extension unchanged.
        requireActivity().callPhoneNumber(phoneNumber)
    }
}
