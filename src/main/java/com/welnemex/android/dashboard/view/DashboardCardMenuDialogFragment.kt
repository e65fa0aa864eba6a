package com.welnemex.android.dashboard.view

import androidx.core.os.bundleOf
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.dashboard.usecase.UserDashboardCardConfiguration

open class DashboardCardMenuDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Read lazily from the arguments on first access. This throws if withCardConfig was never
     * called, because both requireArguments and the !! fail.
     */
    protected val cardConfig: UserDashboardCardConfiguration by lazy {
        requireArguments().getParcelable<ParcelableUserDashboardCardConfiguration>(
            KEY_CONFIGURATION
        )!!.toDomain()
    }

    protected val isDefaultConfig: Boolean by lazy {
        requireArguments().getBoolean(KEY_IS_DEFAULT_CONFIG)
    }

    /**
     * This must run before the fragment is shown. It replaces any existing arguments and returns
     * this so it can be chained onto construction.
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

    protected fun callbacks(): DashboardCardMenuCallbacks {
        // This throws if there is no parent fragment or if the parent does not implement
        // DashboardCardMenuCallbacks.
        return parentFragment as DashboardCardMenuCallbacks
    }

    companion object {
        /**
         * The keys are prefixed with the class name so they cannot collide with other argument
         * keys.
         */
        private const val KEY_CONFIGURATION =
            "DashboardCardMenuDialogFragment_ParcelableUserDashboardCardConfiguration"
        private const val KEY_IS_DEFAULT_CONFIG =
            "DashboardCardMenuDialogFragment_IsDefaultConfig"
    }
}
