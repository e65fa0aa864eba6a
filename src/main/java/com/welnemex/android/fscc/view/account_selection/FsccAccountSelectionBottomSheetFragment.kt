/*
 * Shows a bottom sheet for choosing an account and hands the chosen account back to the fragment
 * that opened it. `setArgs` packs the arguments into a Bundle, and those values are read back
 * lazily to build the view model through the injected factory, so `setArgs` must be called before
 * the sheet's view is created. The Compose content routes user actions in three ways. A picked
 * account goes to the parent fragment's `Callbacks` and then the sheet closes. A close click
 * dismisses the sheet. A filter click first expands the sheet fully, then opens a nested filter
 * sheet. The view model can also dismiss the sheet itself and drive navigation.
 */
package com.welnemex.android.fscc.view.account_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragmentV2
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.fscc.model.SelectableAccount
import com.welnemex.android.fscc.presentation.AccountSelectionViewModel
import com.welnemex.android.fscc.presentation.FsccAccountSelectionViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.fragment.app.Fragment

class FsccAccountSelectionBottomSheetFragment(
    factory: FsccAccountSelectionViewModelFactory,
) : BaseBottomSheetDialogFragmentV2() {

    /**
     * The factory lambda runs on first access to `viewModel`. `requireArguments` throws if
     * `setArgs` was never called, and `getToAccountId` fails if the to-account key is missing.
     */
    internal val viewModel: AccountSelectionViewModel by viewModels {
        factory.create(
            getToAccountId(requireArguments()),
            getSelectedAccount(requireArguments()),
        )
    }

    interface Callbacks {
        fun onAccountSelected(account: SelectableAccount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeContent {
            Column(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AccountSelectionBottomSheet(
                    viewModel = viewModel,
                    launchedFor = getLaunchedFor(requireArguments()),
                    onSelectableAccountClicked = {
                        (parentFragment as Callbacks).onAccountSelected(it)
                        dismiss()
                    },
                    onCloseClicked = { dismiss() },
                    onFilterClicked = {
                        expandBottomSheet {
                            // The fragment is created through the fragment factory rather than a
                            // constructor call, so a custom `FragmentFactory` can supply any
                            // constructor parameters, as this class itself needs for its factory.
                            val fragment = childFragmentManager.fragmentFactory.instantiate(
                                requireActivity().classLoader,
                                FsccFilterOptionsBottomSheetFragment::class.java.name,
                            ) as FsccFilterOptionsBottomSheetFragment

                            // Showing the filter sheet in this sheet's child manager makes this
                            // sheet its parent fragment.
                            fragment.show(childFragmentManager, TAG_FILTER_OPTIONS)
                        }
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to `viewLifecycleOwner`, so it is removed when the view is
        // destroyed, and dismiss events stop arriving after that.
        viewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel.navigation.observeWith(this)
    }

    /**
     * Runs `onExpanded` once the sheet is fully expanded. If it is already expanded, the action
     * runs at once. Otherwise a callback is registered and expansion is requested. If the dialog
     * is not a `BottomSheetDialog`, `onExpanded` never runs.
     */
    private fun expandBottomSheet(onExpanded: () -> Unit) {
        when (val dialog = (dialog as? BottomSheetDialog)) {
            null -> return
            else -> dialog.behavior.also { behavior ->
                when (behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> onExpanded()

                    else -> {
                        val callback =
                            object : BottomSheetBehavior.BottomSheetCallback() {
                                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                                        onExpanded()
                                        // The callback removes itself after firing, so a later
                                        // expansion does not open a second filter sheet.
                                        behavior.removeBottomSheetCallback(this)
                                    }
                                }
                            }

                        // The callback is added before the state change, so the transition to
                        // `STATE_EXPANDED` is seen.
                        behavior.addBottomSheetCallback(callback)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    fun setArgs(args: FsccAccountSelectionArgs) {
        arguments = buildArgs(args)
    }

    companion object {
        private const val KEY_TO_ACCOUNT_ID = "TO_ACCOUNT_ID"

        private const val KEY_INITIALLY_SELECTED_EXTERNAL_ACCOUNT_ID =
            "EXTERNAL_ACCOUNT_ID"

        private const val KEY_INITIALLY_SELECTED_ACCOUNT_ID = "ACCOUNT_ID"

        private const val KEY_LAUNCHED_FOR = "LAUNCHED_FOR"

        private const val TAG_FILTER_OPTIONS = "FILTER_OPTIONS"

        /**
         * The optional initially selected account is stored under one of two keys. A `Left` goes
         * under `ACCOUNT_ID` and a `Right` under `EXTERNAL_ACCOUNT_ID`. A null value writes
         * neither key.
         */
        private fun buildArgs(args: FsccAccountSelectionArgs) =
            bundleOf(
                KEY_TO_ACCOUNT_ID to args.toAccountId.id,
                KEY_LAUNCHED_FOR to args.launchedFor,
            ).apply {
                when (val initiallySelectedFromAccountId = args.selectedFromAccountId) {
                    is Either.Left -> putString(
                        KEY_INITIALLY_SELECTED_ACCOUNT_ID,
                        initiallySelectedFromAccountId.value.id,
                    )

                    is Either.Right -> putString(
                        KEY_INITIALLY_SELECTED_EXTERNAL_ACCOUNT_ID,
                        initiallySelectedFromAccountId.value.id,
                    )

                    null -> Unit
                }
            }

        /**
         * A missing to-account id throws an `IllegalStateException` with this message.
         */
        private fun getToAccountId(bundle: Bundle) =
            AccountId(
                bundle.getString(KEY_TO_ACCOUNT_ID)
                    ?: error("No toAccountId in arguments, did you forget to call setArgs()?"),
            )

        private fun getLaunchedFor(bundle: Bundle) =
            bundle.getSerializable(KEY_LAUNCHED_FOR) as FsccAccountSelectionArgs.LaunchedFor

        /**
         * Reverses `buildArgs`. For example, a bundle with `ACCOUNT_ID` set to "a" yields
         * `Left(AccountId("a"))`. A bundle holding only `EXTERNAL_ACCOUNT_ID` yields a `Right`,
         * and a bundle holding neither key yields null. The internal key is checked first.
         */
        private fun getSelectedAccount(bundle: Bundle): Either<AccountId, ExternalTransferAccountId>? =
            bundle.getString(KEY_INITIALLY_SELECTED_ACCOUNT_ID)
                ?.let {
                    AccountId(it).left()
                }
                ?: bundle.getString(
                    KEY_INITIALLY_SELECTED_EXTERNAL_ACCOUNT_ID,
                )?.let {
                    ExternalTransferAccountId(it).right()
                }
    }
}

/**
 * Reusable account switcher sheet. Open it from the destination's view with:
 *
 * ```
 * showFsccAccountSelection(args, tag)
 * ```
 */
fun <T> T.showFsccAccountSelection(
    args: FsccAccountSelectionArgs,
    tag: String,
) where T : Fragment, T : FsccAccountSelectionBottomSheetFragment.Callbacks {
    // `T` must be both a `Fragment` and a `Callbacks`. The sheet is created through the fragment
    // factory because its constructor needs a view model factory.
    val sheet = childFragmentManager.fragmentFactory.instantiate(
        requireActivity().classLoader,
        FsccAccountSelectionBottomSheetFragment::class.java.name
    ) as FsccAccountSelectionBottomSheetFragment
    // Arguments are set before `show`, so they are in place when the sheet's view model is first
    // built.
    sheet.setArgs(args)
    // Adding the sheet to `T`'s child manager makes `T` its `parentFragment`, which is the object
    // the selection click casts to `Callbacks`.
    sheet.show(childFragmentManager, tag)
}
