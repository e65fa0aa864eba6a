/*
 * A fragment that shows the confirmation after a money request has been sent. It builds its
 * ViewModel from the request-money flow's scoped dependencies plus this step's module. Each
 * emitted view state is rendered into the bound views. Back, up and done actions are passed on to
 * the ViewModel, which also drives navigation through the observer set up in onViewCreated.
 */
package com.welnemex.zelle.ui.requestmoney.confirmation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ShadowSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_AvatarUrl
import com.welnemex.zelle.ui.common.viewmodels.viewstate.AvatarViewState_InitialsProvider
import com.welnemex.zelle.ui.databinding.ZelleSendMoneyConfirmationStepContentBinding
import com.welnemex.zelle.ui.di.plus

class RequestMoneyConfirmationStep :
  Fragment(R.layout.zelle_send_money_confirmation_step), ShadowSyntax, ZelleActivityCallbacksSyntax, NavigationOverride {
  private val views: ZelleSendMoneyConfirmationStepContentBinding by viewBindings(ZelleSendMoneyConfirmationStepContentBinding::bind)
  /**
   * The factory pulls dependencies scoped to the RequestMoneyFlow destination id and adds this
   * step's module before building the ViewModel.
   */
  private val viewModel: RequestMoneyConfirmationViewModel by
      viewModels {
    scopedDependencies(ZelleDestinations.MainFlow.RequestMoneyFlow.id)
      .plus(requestMoneyConfirmationModule())
      .stepViewModelFactory()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupActionBar()
    setUpBottomButton()
    // Observing with viewLifecycleOwner ties updates to the view's lifetime, so render is not
    // called after the view is destroyed.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
    viewModel.navigation.observeWith(this)
  }

  override fun onResume() {
    super.onResume()
    (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
  }

  /**
   * This always returns true after delegating, which leaves the decision about where back leads to
   * onBackClick.
   */
  override fun navigateBack(): Boolean {
    viewModel.onBackClick()
    return true
  }

  override fun navigateUp(): Boolean {
    viewModel.onUpClick()
    return true
  }

  private fun setupActionBar() {
    val actionBar =
      ActionBar(
        getString(R.string.zelle_title),
        true
      )

    renderActionBar(actionBar)
  }

  private fun setUpBottomButton() {
    views.bottomPanel.setupWithNestedScroll(views.nestedScrollView)
    views.bottomButton.setOnClickListener { viewModel.onDoneButtonClick() }
  }

  private fun render(state: RequestMoneyConfirmationViewState) {
    val context = requireContext()
    views.titleText.setText(R.string.zelle_request_sent)

    views.amountText.setText(state.amountText.provideString(context))

    // An initials state is resolved through the context, while an image state passes its value
    // straight to the avatar view.
    when (val avatarViewState = state.avatarViewState) {
      is AvatarViewState_InitialsProvider ->
        views.avatar.setInitials(avatarViewState.value.provideString(context))
      is AvatarViewState_AvatarUrl -> views.avatar.setImage(avatarViewState.value)
    }

    // Only the first character is lowercased, so a resolved "From Ann Lee" is shown as "from Ann
    // Lee".
    views.sentToText.setText(state.requestToText.provideString(context).decapitalize())

    // Visibility follows the nullable enrolledAsText, and when it is hidden the text is set to
    // null.
    views.enrolledAsText.visibility =
      if (state.enrolledAsText != null) {
        View.VISIBLE
      } else {
        View.GONE
      }
    views.enrolledAsText.setText(state.enrolledAsText?.provideString(context))

    views.hintText.setText(state.hintText.provideString(context))
    views.footerText.setText(state.confirmationText.provideString(context))
  }
}
