package com.welnemex.grip.smallbusiness

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.welnemex.widget.onPrimaryButtonClicked
import com.welnemex.android.common.ui.welnemex.widget.populate
import com.welnemex.grip.R

/**
 * Puts the fragment of an approval flow's step in the container, keeping the one shown when [next]
 * hands it back, under the flow's [title]: the first step, its list, opens the drawer; the others
 * go up to the list.
 */
internal fun Fragment.showApprovalStep(@StringRes title: Int, firstStep: Boolean, next: (current: Fragment?) -> Fragment) {
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
        ToolbarConfiguration.Standard(
            title.asStringProvider(),
            navigationIcon = if (firstStep) NavigationIcon.Drawer else NavigationIcon.UpArrow,
        )
    )
    val current = childFragmentManager.findFragmentById(R.id.process_container)
    val fragment = next(current)
    if (fragment !== current) {
        childFragmentManager.beginTransaction().replace(R.id.process_container, fragment).commit()
    }
}

/**
 * The bank's word on an approval, with its confirmation number when it gives one; done calls [onDone].
 */
internal fun SuccessView.showApprovalSuccess(context: Context, message: String, confirmationNumber: String?, onDone: () -> Unit) {
    onPrimaryButtonClicked(onDone)
    populate(
        title = message,
        primaryButtonText = context.getString(R.string.done),
        primaryMessage = confirmationNumber?.let { context.getString(R.string.confirmation_number) + ": " + it },
    )
}
