/*
 * Runs the first screen of the check deposit flow. It shows the selected account, balance, note,
 * endorsement text and limit messages from the deposit-flow view model, and sends the typed check
 * amount to the add-check view model. The capture button works only when an account is chosen and
 * the amount is above zero. Tapping it asks for camera permission if needed, then captures the
 * front image, then the back image, then opens check processing. Both system back and the toolbar
 * up arrow open the cancel-deposit confirmation instead of leaving the screen.
 */
package com.welnemex.android.ensenta.deposit.add.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositBinding
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaAddCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowState
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.InProgressCheck
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.AccountSelectionBottomSheet
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.CheckProcessing
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.DepositNote
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.DepositStart
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.CameraAccessDenied
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.CancelDeposit
import com.welnemex.android.misnap.CheckSide
import com.welnemex.android.misnap.MiSnapCaptureCheckImage
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.toBigDecimalOrZero
import java.math.BigDecimal

/**
 * The factory comes in through the constructor, so the host must use a fragment factory that can
 * supply it whenever the system recreates this fragment.
 */
class EnsentaDepositStartFragment(
  private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
) : Fragment(R.layout.fragment_ensenta_deposit), NavigationOverride {
  /**
   * Scoped to the whole deposit-flow navigation graph, so other screens in that graph share this
   * instance; the factory lambda runs only when no instance exists yet in that scope.
   */
  private val flowViewModel: EnsentaDepositFlowViewModel by
    navGraphViewModels(EnsentaDepositFlow.id) { depositFlowViewModelFactory.create() }

  /**
   * Scoped to the nested add-check graph and built with the default factory; it holds the check
   * amount and the captured images.
   */
  private val addCheckFlowViewModel: EnsentaAddCheckFlowViewModel by
    navGraphViewModels(EnsentaDepositFlow.AddCheckFlow.id)

  private val views by viewBindings { FragmentEnsentaDepositBinding.bind(it) }

  /**
   * Front and back use separate launchers so each result callback knows which side it received;
   * launchers must be registered as fields, before the fragment is created.
   */
  private val getFrontCheckImage =
    registerForActivityResult(MiSnapCaptureCheckImage()) { result ->
      handleCheckResult(result, CheckSide.FRONT)
    }

  private val getBackCheckImage =
    registerForActivityResult(MiSnapCaptureCheckImage()) { result ->
      handleCheckResult(result, CheckSide.BACK)
    }

  private val requestPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      handleCameraPermissionResult(isGranted)
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Tied to this fragment's lifecycle, so system back is intercepted only while this screen is
    // active.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      findNavController()
        .safeNavigate(EnsentaDepositFlow.confirmCancelDepositFlow, CancelDeposit.Args)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Both observers use the view lifecycle, so they stop when the view is destroyed and never
    // touch a stale binding.
    flowViewModel.flowState.observe(viewLifecycleOwner, ::render)
    addCheckFlowViewModel.checkState.observe(viewLifecycleOwner, ::renderCheck)

    views.apply {
      accountSelectionButton.setOnNavigationClickListener {
        findNavController()
          .safeNavigate(
            DepositStart.selectAccount,
            AccountSelectionBottomSheet.Args
          )
      }
      // Every edit goes to the view model, and renderCheck writes the value back into the same
      // field, which closes the loop.
      checkAmount.addAfterTextChangedListenerWithString { addCheckFlowViewModel.setCheckAmount(it) }
      checkAmount.setOnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
          ViewUtil.hideKeyboard(v)
        }
      }
      captureCheckButton.setOnNavigationClickListener {
        // Permission is checked on each tap; when it is missing, the request result is handled in
        // handleCameraPermissionResult.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) ==
          PackageManager.PERMISSION_GRANTED
        ) {
          launchFrontCheckImageCapture()
        } else {
          requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
      }
      depositNote.setOnNavigationClickListener {
        findNavController()
          .safeNavigate(DepositStart.toDepositNoteDialog, DepositNote.Args)
      }
    }
  }

  private fun launchFrontCheckImageCapture() {
    getFrontCheckImage.launch(CheckSide.FRONT)
  }

  internal fun render(flowState: EnsentaDepositFlowState) {
    views.apply {
      accountSelectionButton.setText(flowState.selectedAccount?.accountName ?: "No account selected")
      accountSelectionButton.isEnabled = flowState.accountSelectionEnabled
      accountBalance.setText(flowState.selectedAccount?.accountBalance)
      depositNote.renderDepositNote(flowState.depositNote)
      // Called from both render paths because the enabled state depends on both view models, and
      // either observer may fire first.
      updateCaptureButtonEnabledState()
      endorsementMessageGroup.visibility =
        if (flowState.endorsementMessage.isNullOrBlank()) {
          View.GONE
        } else {
          View.VISIBLE
        }
      endorsementMessage.setText(flowState.endorsementMessage)
      limitMessageGroup.visibility =
        if (flowState.limitMessages.isEmpty()) {
          View.GONE
        } else {
          View.VISIBLE
        }
      // All messages share one text view, joined by single spaces; for example ["Limit A.", "Limit
      // B."] becomes "Limit A. Limit B.".
      limitMessages.setText(flowState.limitMessages.joinToString(" "))
    }
  }

  internal fun renderCheck(check: InProgressCheck) {
    views.checkAmount.setTextIfChangedAndSetCursorAtEnd(check.checkAmount)
    updateCaptureButtonEnabledState()
  }

  private fun updateCaptureButtonEnabledState() {
    // For example, amount "12.50" with an account selected enables the button, while "0" or text
    // that toBigDecimalOrZero turns into zero disables it, even with an account.
    views.captureCheckButton.isEnabled =
      flowViewModel.flowState.value.selectedAccount != null &&
        addCheckFlowViewModel.checkState.value.checkAmount.toBigDecimalOrZero() > BigDecimal.ZERO
  }

  override fun onResume() {
    super.onResume()
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = StringProvider.stringProviderForResource(R.string.deposit_checks),
        navigationIcon = NavigationIcon.UpArrow
      )
    )
    (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(
      SelectableNavigationItem.DepositChecks
    )
  }

  override fun navigateUp(): Boolean {
    findNavController().safeNavigate(EnsentaDepositFlow.confirmCancelDepositFlow, CancelDeposit.Args)
    // Returning true marks the up action as handled, so the default navigate-up never runs.
    return true
  }

  private fun handleCheckResult(result: MiSnapCaptureCheckImage.Result, checkSide: CheckSide) {
    // A front success stores the image and starts the back capture right away; a back success
    // stores it and moves on to processing. Errors are only logged and cancellations do nothing,
    // so the user stays on this screen, and a cancelled back capture leaves the stored front image
    // in place.
    when (result) {
      is MiSnapCaptureCheckImage.Result.Success -> {
        when (checkSide) {
          CheckSide.FRONT -> {
            addCheckFlowViewModel.onCheckFrontImageCaptured(result.imageData)
            getBackCheckImage.launch(CheckSide.BACK)
          }
          CheckSide.BACK -> {
            addCheckFlowViewModel.onCheckBackImageCaptured(result.imageData)
            findNavController()
              .safeNavigate(DepositStart.processChecks, CheckProcessing.Args)
          }
        }
      }
      is MiSnapCaptureCheckImage.Result.Error -> logError(result)
      is MiSnapCaptureCheckImage.Result.Cancelled -> {}
    }
  }

  private fun logError(error: MiSnapCaptureCheckImage.Result.Error) {
    // Logs the exception along with the message when there is a throwable, otherwise only the
    // message.
    error.throwable?.let { Logs.logException(error.message, it) } ?: Logs.logMessage(error.message)
  }

  private fun handleCameraPermissionResult(isGranted: Boolean) {
    // A granted permission continues straight into front capture, so the user does not have to tap
    // again.
    if (isGranted) {
      launchFrontCheckImageCapture()
    } else {
      showCameraAccessDeniedDialog()
    }
  }

  private fun showCameraAccessDeniedDialog() {
    findNavController()
      .safeNavigate(EnsentaDepositFlow.showCameraAccessDenied, CameraAccessDenied.Args)
  }

  private fun TextView.renderDepositNote(note: String?) {
    // Always made visible. With no note it shows the add-note prompt and clears the icons; with a
    // note it shows the text with a document icon at the start edge.
    visibility = View.VISIBLE
    if (note.isNullOrBlank()) {
      setText(R.string.plus_add_a_deposit_note)
      setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    } else {
      setText(note)
      setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_document_24, 0, 0, 0)
    }
  }
}
