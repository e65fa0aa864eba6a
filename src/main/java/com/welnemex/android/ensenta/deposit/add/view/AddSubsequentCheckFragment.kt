/*
 * Lets the user add another check to a deposit that is already in progress. It shows the selected
 * account, balance, endorsement text and limit messages from the deposit-wide flow view model, and
 * sends the typed check amount to a nested add-check view model. The capture button is enabled
 * only when an account is selected and the amount is above zero. A tap checks camera permission,
 * asking for it if needed, then captures the front image and then the back image. A successful
 * back capture navigates to processing, and a refused permission opens the camera-access-denied
 * destination.
 */
package com.welnemex.android.ensenta.deposit.add.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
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
import com.welnemex.android.ensenta.deposit.add.presentation.AddSubsequentCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowState
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.InProgressCheck
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.AddSubsequentCheck
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.ProcessSubsequentCheck
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.CameraAccessDenied
import com.welnemex.android.misnap.CheckSide
import com.welnemex.android.misnap.MiSnapCaptureCheckImage
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.toBigDecimalOrZero
import java.math.BigDecimal

/**
 * The constructor takes an argument, so the default no-argument instantiation cannot build this
 * fragment; whatever creates it must supply the factory.
 */
internal class AddSubsequentCheckFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
) : Fragment(R.layout.fragment_ensenta_deposit), NavigationOverride {

    /**
     * Scoped to the whole deposit-flow navigation graph and built by the injected factory, so
     * every destination in that graph shares this instance and its state.
     */
    private val flowViewModel: EnsentaDepositFlowViewModel by navGraphViewModels(
        EnsentaDepositFlow.id
    ) { depositFlowViewModelFactory.create() }
    /**
     * Scoped to the nested add-check graph with the default factory; it holds the in-progress
     * check's amount and captured images.
     */
    private val addCheckFlowViewModel: AddSubsequentCheckFlowViewModel by navGraphViewModels(
        EnsentaDepositFlow.AddSubsequentCheckFlow.id
    )

    private val views: FragmentEnsentaDepositBinding by viewBindings(FragmentEnsentaDepositBinding::bind)

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment is created. Each passes its side to the shared handler,
     * which chains front to back.
     */
    private val getFrontCheckImage =
        registerForActivityResult(
            MiSnapCaptureCheckImage()
        ) { result ->
            handleCheckResult(result, CheckSide.FRONT)
        }
    private val getBackCheckImage =
        registerForActivityResult(
            MiSnapCaptureCheckImage()
        ) { result ->
            handleCheckResult(result, CheckSide.BACK)
        }
    /**
     * The outcome goes to handleCameraPermissionResult, so capture proceeds only after the user
     * answers the prompt.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handleCameraPermissionResult(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the back-press override is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                findNavController().popBackStack()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers use the view lifecycle so they detach when the view is destroyed while the
        // fragment remains.
        flowViewModel.flowState.observe(viewLifecycleOwner) { flowState ->
            render(flowState)
        }

        addCheckFlowViewModel.checkState.observe(viewLifecycleOwner) { check ->
            renderCheck(check)
        }

        // Every edit is pushed to the view model; renderCheck then writes the view model's value
        // back into this same field.
        views.checkAmount.addAfterTextChangedListenerWithString { rawCheckAmount ->
            addCheckFlowViewModel.setCheckAmount(rawCheckAmount)
        }
        views.checkAmount.setOnFocusChangeListener { view, isFocused ->
            if (!isFocused) {
                ViewUtil.hideKeyboard(view)
            }
        }

        // If the permission is already granted, the front capture starts immediately; otherwise
        // the request launcher is used first.
        views.captureCheckButton.setOnNavigationClickListener {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                launchFrontCheckImageCapture()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun launchFrontCheckImageCapture() {
        getFrontCheckImage.launch(CheckSide.FRONT)
    }

    /**
     * With no account, the button shows a fixed placeholder and the balance text is set to null.
     * Limit messages are joined with single spaces, so ["A", "B"] displays as "A B".
     */
    private fun render(flowState: EnsentaDepositFlowState) {
        views.accountSelectionButton.text =
            flowState.selectedAccount?.accountName ?: "No account selected"
        views.accountBalance.text = flowState.selectedAccount?.accountBalance
        // Also called from renderCheck, because the enabled state depends on both view models and
        // either one can change first.
        updateCaptureButtonEnabledState()
        views.endorsementMessageGroup.isVisible = !flowState.endorsementMessage.isNullOrBlank()
        views.endorsementMessage.text = flowState.endorsementMessage
        views.limitMessageGroup.isGone = flowState.limitMessages.isEmpty()
        views.limitMessages.text = flowState.limitMessages.joinToString(separator = " ")
    }

    private fun renderCheck(check: InProgressCheck) {
        views.checkAmount.setTextIfChangedAndSetCursorAtEnd(check.checkAmount)
        updateCaptureButtonEnabledState()
    }

    private fun updateCaptureButtonEnabledState() {
        // BigDecimal comparison ignores scale, so "0.00" counts as zero and keeps the button
        // disabled, while "12.50" enables it if an account is also selected.
        views.captureCheckButton.isEnabled =
            (flowViewModel.flowState.value.selectedAccount != null
                && addCheckFlowViewModel.checkState.value.checkAmount.toBigDecimalOrZero() > BigDecimal.ZERO)
    }

    /**
     * The toolbar cast is unconditional and fails if the host activity does not implement
     * ToolbarCallbacks. The drawer highlight is skipped when the host lacks
     * NavigationDrawerCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = R.string.deposit_checks.stringProviderForResource(),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)
            ?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
    }

    /**
     * Returns true to report that the up action was handled here.
     */
    override fun navigateUp(): Boolean {
        findNavController().popBackStack()
        return true
    }

    /**
     * A front success stores the image and immediately launches the back capture. A back success
     * stores it and moves to processing. Cancelling the back capture leaves the stored front image
     * in the view model. Errors are only logged, so the user stays on this screen.
     */
    private fun handleCheckResult(result: MiSnapCaptureCheckImage.Result, checkSide: CheckSide) {
        when (result) {
            is MiSnapCaptureCheckImage.Result.Success -> {
                when (checkSide) {
                    CheckSide.FRONT -> {
                        addCheckFlowViewModel.onCheckFrontImageCaptured(result.imageData)
                        getBackCheckImage.launch(CheckSide.BACK)
                    }

                    CheckSide.BACK -> {
                        addCheckFlowViewModel.onCheckBackImageCaptured(result.imageData)
                        findNavController().safeNavigate(
                            destination = AddSubsequentCheck.processChecks,
                            args = ProcessSubsequentCheck.Args
                        )
                    }
                }
            }

            is MiSnapCaptureCheckImage.Result.Cancelled -> {
                // do nothing
            }

            is MiSnapCaptureCheckImage.Result.Error -> logError(result)
        }
    }

    /**
     * The exception is attached when a throwable is present; otherwise only the message is logged.
     */
    private fun logError(error: MiSnapCaptureCheckImage.Result.Error) {
        val throwable = error.throwable
        if (throwable == null) {
            Logs.logMessage(error.message)
        } else {
            Logs.logException(error.message, throwable)
        }
    }

    /**
     * Denial leads to a separate destination rather than a retry, so a new capture needs another
     * tap on the button.
     */
    private fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchFrontCheckImageCapture()
        } else {
            showCameraAccessDeniedDialog()
        }
    }

    private fun showCameraAccessDeniedDialog() {
        findNavController().safeNavigate(
            destination = EnsentaDestinations.EnsentaDepositFlow.showCameraAccessDenied,
            args = CameraAccessDenied.Args
        )
    }
}
