/*
 * Picks the first child only on the first creation of the view, since after that the fragment
 * manager restores the children. The deposit process itself starts in startDeposit, which the
 * sign-up child also calls after enrolling accounts. The process then calls back here to open the
 * camera, and camera results go back to whatever process is showing.
 */
package com.welnemex.grip.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.common.navigation.deprecatedToOptionalParcelable
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.navigation.DepositDestinations
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsResult
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.activity.DepositCameraContract
import com.welnemex.grip.activity.DepositCameraContractData
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.process.BaseProcessContainerFragment
import com.welnemex.grip.util.deposit.CheckSide
import com.welnemex.grip.util.deposit.DepositStrategy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a remote check deposit: it loads the user's deposit accounts and the institution's deposit
 * provider, shows the [DepositProcessFragment] and takes the check's pictures with the deposit
 * camera when the process asks. Opened for one deposit, it shows that deposit's details; opened to
 * add an account, it starts with the remote deposit sign-up.
 */
class DepositProcessContainerFragment : BaseProcessContainerFragment<Void>(), DepositProcessFragment.Callbacks {

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. Only RESULT_OK reaches the process. A cancelled capture or
     * review is dropped, and so is any result while the showing process is not a
     * DepositProcessFragment.
     */
    private val camera = registerForActivityResult(DepositCameraContract()) { resultCode ->
        if (resultCode == Activity.RESULT_OK) {
            (process as? DepositProcessFragment)?.onCheckCaptured()
        }
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * The frame's id is the one getProcessFrameResId returns, so the children replaced here and
     * the process share one container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_frame }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null && !isShowingProcess) {
            resetScreenDetails() // the deposit's title and the drawer's icon, until a deposit starts
            // With no arguments both checks fail and startDeposit runs. startAddAccount is tested
            // before depositId, so arguments carrying both open the sign-up.
            val args = arguments?.deprecatedToOptionalParcelable<DepositDestinations.DepositProcessContainer.Args?>()
            val depositId = args?.depositId
            if (args?.startAddAccount == true) {
                childFragmentManager.beginTransaction().replace(R.id.fragment_frame, DepositSignUpProcessFragment()).commit()
            } else if (depositId == null) {
                startDeposit()
            } else {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragment_frame, DepositDetailsFragment.newInstance(DepositId(depositId)))
                    .commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositCheck)
    }

    fun startDeposit() {
        val session = GripApplication.injectableComponent
        viewLifecycleOwner.lifecycleScope.launch {
            // The institution's provider is read on the IO dispatcher, and the accounts use case
            // then runs back on the scope's own dispatcher. The view's lifecycle scope cancels
            // both if the view is destroyed first.
            val rdcProvider = withContext(Dispatchers.IO) { session.institutionAbilityProvider.provideData().rdcProvider }
            when (val result = session.depositModel.getDepositAccountsUseCase.run(Unit)) {
                is GetDepositAccountsResult.Success -> {
                    val accounts = result.depositAccounts.map { session.depositModel.createDisplayDepositAccountUseCase.run(it) }
                    // Each started deposit gets a new random UUID.
                    startProcess(DepositProcessFragment.newInstance(UUID.randomUUID(), rdcProvider, accounts), false)
                }
                GetDepositAccountsResult.Failure -> {
                    Toast.makeText(requireContext(), R.string.generic_error_message, Toast.LENGTH_LONG).show()
                    // A failed account load closes the container after the toast instead of
                    // showing an empty process.
                    finish()
                }
            }
        }
    }

    override fun captureCheck(depositStrategy: DepositStrategy<*>) {
        // Asks for both sides in one run, front first.
        camera.launch(DepositCameraContractData.Capture(depositStrategy, null, null, listOf(CheckSide.FRONT, CheckSide.BACK)))
    }

    override fun reviewCheckSide(checkSide: CheckSide, depositStrategy: DepositStrategy<*>) {
        camera.launch(DepositCameraContractData.Review(depositStrategy, null, null, checkSide))
    }

    override fun onDepositSuccessViewDismissed() {
        // The process is stopped only once the success view is dismissed.
        stopProcess()
    }

    override fun onDepositAccepted() {
    }

    override fun getDefaultTitleResId(): Int = R.string.deposit_checks

    /**
     * The screen description reuses the title's string.
     */
    override fun getDefaultScreenDescriptionResId(): Int = R.string.deposit_checks

    override fun getProcessFrameResId(): Int = R.id.fragment_frame

    override fun onProcessVisibilityStateChanged(showing: Boolean) {
    }
}
