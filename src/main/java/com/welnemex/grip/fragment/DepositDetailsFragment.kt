/*
 * Shows one deposit, loaded by id. newInstance puts the id in the arguments; once the view exists,
 * the data provider loads the deposit off the main thread, a text row is added for each value
 * present, and two buttons open the front or back image in a dialog for that deposit and user.
 */
package com.welnemex.grip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.common.ui.welnemex.AuthenticatedGlideUrlFactory
import com.welnemex.android.deposit.formattedAmount
import com.welnemex.android.deposit.formattedDate
import com.welnemex.android.deposit.model.DepositId
import com.welnemex.android.deposit.name
import com.welnemex.android.deposit.statusText
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DepositCheckImageDialogFragment
import com.welnemex.grip.loader.dataprovider.DepositDataProvider
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.widget.deposit.DepositImageType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Details of one stored deposit: the account, amount, date and status, and both sides of the
 * check, which open full size through the session's authenticated image URLs.
 */
class DepositDetailsFragment : BaseFragment() {

    @Inject
    lateinit var factory: AuthenticatedGlideUrlFactory

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments and requireNotNull throw when the arguments or the id are missing, so
        // the failure shows at once.
        val depositId = DepositId(requireNotNull(requireArguments().getString(KEY_DEPOSIT_ID)))
        // Tied to the view's lifecycle, so the load is cancelled if the view is destroyed first
        // and no rows go into a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A null result returns early, leaving the screen an empty layout.
            val data = withContext(Dispatchers.IO) { DepositDataProvider(depositId).provideData() } ?: return@launch
            val details = view as LinearLayout
            val deposit = data.displayDeposit
            // listOfNotNull skips null values, so a deposit with no error message shows four rows
            // instead of five.
            listOfNotNull(
                deposit.name(requireContext()),
                deposit.formattedAmount(),
                deposit.formattedDate(),
                getString(deposit.statusText()),
                deposit.deposit.errorMessage,
            ).forEach { details.addView(TextView(requireContext()).apply { text = it }) }
            // mapOf keeps insertion order, so the front button is added before the back one.
            mapOf(R.string.check_front to DepositImageType.FRONT, R.string.check_back to DepositImageType.BACK)
                .forEach { (label, side) ->
                    details.addView(Button(requireContext()).apply {
                        setText(label)
                        setOnClickListener {
                            // Shown in the child fragment manager, so the dialog belongs to this
                            // fragment; the user id comes from the loaded data.
                            DepositCheckImageDialogFragment.newInstance(side, depositId, data.userId)
                                .show(childFragmentManager, null)
                        }
                    })
                }
        }
    }

    companion object {
        private const val KEY_DEPOSIT_ID = "depositId"

        /**
         * Only the id string is stored; onViewCreated rebuilds the DepositId from it.
         */
        fun newInstance(depositId: DepositId) = DepositDetailsFragment().apply {
            arguments = bundleOf(KEY_DEPOSIT_ID to depositId.id)
        }
    }
}
