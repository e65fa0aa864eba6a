/*
 * Shows the menu for a message dashboard card: a title, a start-conversation action, an organize
 * action and a size picker. Each action hands off to callbacks(), and the start and organize
 * actions then close the dialog. Whether the organize and size actions show depends on
 * isDefaultConfig and on how many sizes the card offers. The start action's visibility follows the
 * view model's state. While a configuration update runs, the dialog locks itself.
 */
package com.welnemex.android.dashboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.FragmentMessageCardMenuBinding
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModel
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewModelFactory
import com.welnemex.android.dashboard.presentation.message.MessageCardMenuViewState

class MessageCardMenuDialogFragment
@JvmOverloads
constructor(
    viewModelFactory: () -> MessageCardMenuViewModelFactory
) : DashboardCardMenuDialogFragment() {

  private val viewModel by viewModels<MessageCardMenuViewModel> {
    viewModelFactory()
  }

  private val views by viewBindings(FragmentMessageCardMenuBinding::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return layoutInflater
      .inflate(R.layout.fragment_message_card_menu, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    views.headerView.setTitle(cardConfig.card.title)
    views.startConversationActionView.setOnActionListener {
      callbacks().startMessage()
      dismiss()
    }
    views.organizeActionView.visibility =
      if (!isDefaultConfig) View.VISIBLE else View.GONE
    // The size picker is hidden when there is no real choice. For example, one available size
    // hides it, while three sizes on a non-default config show it.
    views.sizeActionView.visibility =
      if (
        cardConfig.card.availableSizes.size <= 1 ||
        isDefaultConfig
      ) View.GONE else View.VISIBLE
    populateEnumSelection()
    views.organizeActionView.setOnActionListener {
      callbacks().organizeDashboard()
      dismiss()
    }
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    callbacks().dismiss().observe(viewLifecycleOwner) { dismiss() }
    // populateEnumSelection is passed in so the size picker can be rebuilt from cardConfig after a
    // failed update.
    callbacks()
      .observeUpdateErrorToShowRetrySnackbar(
        viewLifecycleOwner,
        { requireView() },
        ::populateEnumSelection
      )
    // While an update is in progress, the back key, outside taps and the other two actions are all
    // blocked, so no second change can start mid-update.
    callbacks()
      .isUpdatingConfiguration()
      .observe(viewLifecycleOwner) {
        views.sizeActionView.setLoading(it)
        isCancelable = !it
        requireDialog().setCanceledOnTouchOutside(!it)
        views.organizeActionView.isClickable = !it
        views.startConversationActionView.isClickable = !it
      }
  }

  private fun populateEnumSelection() {
    views.sizeActionView.setEnumSelection(
      cardConfig.card.availableSizes.associateWithDisplayStrings(),
      cardConfig.size,
      { callbacks().onCardSizeSelected(cardConfig.card.id, it) }
    )
  }

  // render only toggles the start-conversation action.
  internal fun render(viewState: MessageCardMenuViewState) {
    views.startConversationActionView.isVisible =
      viewState.canStartConversation
  }
}
