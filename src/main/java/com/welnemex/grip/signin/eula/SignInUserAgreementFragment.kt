/*
 * Shows the agreement text during sign-in and sends acceptance to the activity-scoped sign-in view
 * model. When the view is created, it sets up the accept button and renders the agreement text
 * each time the view state changes. A checkbox gates the button only when a confirmation string
 * exists. On resume, accessibility focus moves to the header.
 */
package com.welnemex.grip.signin.eula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.setLongHtmlText
import com.welnemex.android.common.ui.enableHtmlLinks
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.grip.R
import com.welnemex.grip.databinding.FragmentUserAgreementBinding
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.login.SignInViewModel
import com.welnemex.grip.login.SignInViewModelFactory
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignInUserAgreementFragment : BaseFragment() {

  @Inject lateinit var viewModelFactory: SignInViewModelFactory

  /**
   * Scoped to the activity, so fragments of the same activity share one SignInViewModel; the
   * factory must be injected before first access.
   */
  private val viewModel: SignInEulaViewModel by activityViewModels<SignInViewModel> {
    viewModelFactory.create()
  }

  private val views by viewBindings(FragmentUserAgreementBinding::bind)

  /**
   * Holds the latest render coroutine so a newer state can cancel it; null until the first state
   * arrives.
   */
  var job: Job? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_user_agreement, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    views.acceptView.setOnClickListener { viewModel.onAcceptEula() }
    views.acceptCheckbox.setOnCheckedChangeListener { _, isChecked ->
      views.acceptView.isEnabled = isChecked
    }

    views.eulaView.enableHtmlLinks()
    views.acceptLink.enableHtmlLinks()

    val confirmationString =
      viewModel.getEulaConfirmationString(requireContext())
    // With no confirmation string the checkbox step is skipped and accept is enabled at once;
    // otherwise accept stays disabled until the checkbox is checked.
    if (confirmationString == null) {
      views.acceptCheckbox.visibility = View.GONE
      views.acceptLink.visibility = View.GONE
      views.acceptView.isEnabled = true
    } else {
      views.acceptView.isEnabled = false
      views.acceptLink.text = confirmationString
    }

    viewModel.viewState.observe(viewLifecycleOwner) { state ->
      // Cancel any render still in progress before showing the latest text.
      job?.cancel()
      // Launched in the view lifecycle scope so rendering stops when the view is destroyed.
      job = viewLifecycleOwner.lifecycleScope.launch {
        views.eulaView.setLongHtmlText(state.eulaState.eulaText)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, requesting focus after 500 ms.
    AccessibilityUtil.delayedEventFocusForAccessibility(views.headerLabel, 500)
  }

  override fun inject(fragmentComponent: FragmentComponent) {
    fragmentComponent.inject(this)
  }

  companion object {
    val TAG_DIALOG = "tagDialog"

    fun newInstance(): SignInUserAgreementFragment = SignInUserAgreementFragment()
  }
}
