/*
 * Provides the bottom sheet base for a dashboard card's menu. withCardConfig stores the card
 * configuration and a default-config flag in the fragment arguments. Lazy properties read them
 * back on first use, so withCardConfig must run before either property is read. Subclasses call
 * bindStandardMenu to wire the header, the primary action, the organize row and the size row.
 * Every user choice goes to the parent fragment through DashboardCardMenuCallbacks, and that
 * parent's LiveData drives dismissal, the loading state and the retry snackbar.
 */
package com.welnemex.android.dashboard.view

import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration

open class DashboardCardMenuDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Decoded once, on first access. It throws if there are no arguments or if the parcelable key
     * is absent.
     */
    protected val cardConfig: UserDashboardCardConfiguration by lazy {
        requireArguments().getParcelable<ParcelableUserDashboardCardConfiguration>(
            KEY_CONFIGURATION
        )!!.toDomain()
    }

    /**
     * getBoolean returns false when the key is missing.
     */
    protected val isDefaultConfig: Boolean by lazy {
        requireArguments().getBoolean(KEY_IS_DEFAULT_CONFIG)
    }

    /**
     * Replaces any existing arguments and returns this, so a call can be chained onto the
     * constructor.
     */
    fun withCardConfig(
        config: UserDashboardCardConfiguration,
        isDefaultConfig: Boolean
    ): DashboardCardMenuDialogFragment {
        arguments = bundleOf(
            KEY_CONFIGURATION to config.toParcelable(),
            KEY_IS_DEFAULT_CONFIG to isDefaultConfig
        )
        return this
    }

    /**
     * Binds the menu most cards show (fragment_dashboard_card_menu): the card's title, the card's
     * own action when it has one, its size and organizing the dashboard. Size and organize are
     * offered only for the user's own configuration, and size only when the card has a choice.
     */
    protected fun bindStandardMenu(view: View, @StringRes actionTitle: Int?, action: () -> Unit) {
        val sizeActionView = view.findViewById<DashboardCardMenuActionView>(R.id.size_action_view)
        // Kept as a lambda so it can run again as resetSelection after a failed update. Because
        // cardConfig itself never changes here, rerunning it restores the stored size.
        val populateSizes = {
            sizeActionView.setEnumSelection(cardConfig.card.availableSizes.associateWithDisplayStrings(), cardConfig.size) {
                callbacks().onCardSizeSelected(cardConfig.card.id, it)
            }
        }
        view.findViewById<DashboardCardMenuHeaderView>(R.id.header_view).setTitle(cardConfig.card.title)
        // When actionTitle is null the row is hidden, but its listener is still set.
        view.findViewById<DashboardCardMenuActionView>(R.id.primary_action_view).apply {
            isVisible = actionTitle != null
            actionTitle?.let { setTitle(getString(it)) }
            setOnActionListener {
                action()
                dismiss()
            }
        }
        view.findViewById<DashboardCardMenuActionView>(R.id.organize_action_view).apply {
            isVisible = !isDefaultConfig
            setOnActionListener {
                callbacks().organizeDashboard()
                dismiss()
            }
        }
        // For example, a card with only one available size hides the row even when the
        // configuration belongs to the user.
        sizeActionView.isVisible = !isDefaultConfig && cardConfig.card.availableSizes.size > 1
        populateSizes()
        // These observers use viewLifecycleOwner, so bindStandardMenu must be called once the view
        // exists.
        callbacks().dismiss().observe(viewLifecycleOwner) { dismiss() }
        callbacks().observeUpdateErrorToShowRetrySnackbar(viewLifecycleOwner, { requireView() }, populateSizes)
        callbacks().isUpdatingConfiguration().observe(viewLifecycleOwner) { updating ->
            sizeActionView.setLoading(updating)
            // While an update is running, the sheet cannot be closed by back press or by tapping
            // outside it.
            isCancelable = !updating
        }
    }

    protected fun callbacks(): DashboardCardMenuCallbacks {
        // The cast fails unless the parent fragment implements DashboardCardMenuCallbacks.
        return parentFragment as DashboardCardMenuCallbacks
    }

    companion object {
        private const val KEY_CONFIGURATION =
            "DashboardCardMenuDialogFragment_ParcelableUserDashboardCardConfiguration"
        private const val KEY_IS_DEFAULT_CONFIG =
            "DashboardCardMenuDialogFragment_IsDefaultConfig"
    }
}
