/*
 * Shows one conversation: it embeds a ConversationFragment for the conversation id from the
 * navigation arguments, then shows the joined agents. Inside MessageDualPaneFragment the agents
 * appear in this fragment's own header; elsewhere they appear in the activity toolbar. The view
 * model is built from the injected factory, and its view state is observed from onViewCreated and
 * handed to renderAgents. onResume and onPause report the screen as on or off screen to the
 * ScreenRegistry, and back presses go to the embedded conversation.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.parcelableArgs
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.message.R
import com.welnemex.android.message.databinding.FragmentConversationDetailsBinding
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.conversation.ConversationFragment
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.sync.ScreenRegistry
import com.bumptech.glide.Glide

class WelnemexMobileConversationsFragment(
  private val screenRegistry: ScreenRegistry,
  factory: WelnemexMobileConversationDetailsViewModelFactory
) : Fragment(R.layout.fragment_conversation_details), NavigationOverride {

  private val args by parcelableArgs<MessageDestinations.ConversationDetails.Args>()
  /**
   * Built on first use, so the arguments are read only when onCreate or later code first needs the
   * id.
   */
  internal val conversationId: ConversationId by lazy { ConversationId(args.conversationId) }
  /**
   * The same Registration goes to both registry calls, so every pause and resume refers to this
   * one screen.
   */
  private val screenRegistration = ScreenRegistry.Registration()
  private val viewModel: WelnemexMobileConversationDetailsViewModel by viewModels { viewModelFactory(factory, this) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // After recreation the child fragment manager restores the existing ConversationFragment.
    // Replacing it again would throw away that state. commitNow lets navigateBack and
    // isShowingConversationsCamera find the child straight away.
    if (savedInstanceState == null) {
      childFragmentManager.beginTransaction()
        .replace(R.id.frame, ConversationFragment.newInstance(conversationId))
        .commitNow()
    }
  }

  private val views: FragmentConversationDetailsBinding by viewBindings(FragmentConversationDetailsBinding::bind)

  /**
   * Lazy, so the avatar view is first read only when renderAgents loads an image.
   */
  val agentRequestManager by lazy {Glide.with(views.agentHeader.avatar) }

  val secondAgentRequestManager by lazy { Glide.with(views.agentHeader.secondAvatar) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      renderAgents(viewState)
    }
  }

  override fun onPause() {
    super.onPause()

    screenRegistry.registerOffScreen(screenRegistration)
  }

  override fun onResume() {
    super.onResume()

    screenRegistry.registerOnScreen(screenRegistration)

    // A standalone screen highlights the Messages drawer item. In dual pane the toolbar shows the
    // messages title with an up arrow. Either cast throws if the activity lacks that interface.
    if (parentFragment !is MessageDualPaneFragment) {
      (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
        SelectableNavigationItem.Messages
      )
    } else {
      (requireActivity() as ToolbarCallbacks)
              .toolbarViewModel
              .updateToolbarConfiguration(ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.messages),
                navigationIcon = NavigationIcon.UpArrow))
    }
  }

  override fun navigateBack(): Boolean {
    // Returns false when no ConversationFragment is in the frame, so the caller handles back
    // itself.
    return (childFragmentManager.findFragmentById(R.id.frame) as? ConversationFragment)?.onBackPressed() ?: false
  }

  fun renderAgents(viewState: WelnemexMobileConversationDetailsViewState) {
    // With no agents only the no-agent header shows. With one agent the second avatar is hidden.
    // With exactly two agents both avatars load. With three agents only the first avatar shows,
    // because the size check is for exactly two.
    if (parentFragment is MessageDualPaneFragment) {
      views.noAgentHeader.noAgentContent.isVisible = viewState.joinedAgents.isEmpty()
      views.agentHeader.content.isVisible = viewState.joinedAgents.isNotEmpty()

      if (viewState.joinedAgents.isNotEmpty()) {
        views.agentHeader.title.text = viewState.title.provideString(requireContext())
        views.agentHeader.subtitle.text = viewState.subtitle?.provideString(requireContext())

        UiFormattingUtils.loadAgentAvatarIntoImageView(agentRequestManager, viewState.joinedAgents.first(), views.agentHeader.avatar)
        views.agentHeader.secondAvatarContainer.isVisible = viewState.joinedAgents.size == 2
        if (viewState.joinedAgents.size == 2) {
          UiFormattingUtils.loadAgentAvatarIntoImageView(secondAgentRequestManager, viewState.joinedAgents[1], views.agentHeader.secondAvatar)
        }
      }
    } else {
      // Outside dual pane both headers stay hidden, and the title and subtitle go to the toolbar
      // instead.
      views.agentHeader.content.isVisible = false
      views.noAgentHeader.noAgentContent.isVisible = false

      (requireActivity() as ToolbarCallbacks)
              .toolbarViewModel
              .updateToolbarConfiguration(ToolbarConfiguration.Standard(viewState.title, viewState.subtitle, navigationIcon = NavigationIcon.UpArrow))
    }
  }

  /**
   * True only when a conversation fragment exists and its child manager holds a fragment with the
   * camera tag. If the frame is empty, the result is false.
   */
  fun isShowingConversationsCamera(): Boolean =
          (childFragmentManager.findFragmentById(R.id.frame) as ConversationFragment?)
                  ?.childFragmentManager
                  ?.findFragmentByTag(DUPLICATED_CONVERSATIONS_CAMERA_FRAGMENT_TAG) != null

  companion object {
    private const val DUPLICATED_CONVERSATIONS_CAMERA_FRAGMENT_TAG = "CameraFragment"
  }
}
