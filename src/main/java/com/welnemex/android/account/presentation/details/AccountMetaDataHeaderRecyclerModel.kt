/*
 * A recycler header row with a string-resource label plus loading and alert indicators, each shown
 * or hidden by the model's flags. When the alert is shown, tapping anywhere on the row calls
 * alertClicked.
 */
package com.welnemex.android.account.presentation.details

import android.view.View
import androidx.annotation.StringRes
import com.welnemex.android.account.databinding.ViewAccountMetaDataHeaderBinding
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.setOnSingleClickListener

data class AccountMetaDataHeaderRecyclerModel(
    @StringRes private val labelRes: Int,
    private val loading: Boolean,
    private val showAlert: Boolean,
    private val alertClicked: () -> Unit
) : ViewBindingRecyclerModel<ViewAccountMetaDataHeaderBinding>(
    ViewAccountMetaDataHeaderBinding::inflate
) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewAccountMetaDataHeaderBinding>) {
        super.bind(holder)
        holder.views.apply {
            this.label.setText(labelRes)
            // Here loading is the binding's view, so the qualified reference reads the model's
            // flag.
            this.loading.visibility =
                if (this@AccountMetaDataHeaderRecyclerModel.loading) View.VISIBLE else View.GONE
            this.alert.visibility = if (showAlert) View.VISIBLE else View.GONE
            // Rows are reused, so the listener is cleared when there is no alert. Otherwise a
            // recycled row could still call an earlier model's alertClicked.
            if (showAlert) {
                ViewUtil.ensureViewHitRectForTouchSize(root)
                root.setOnSingleClickListener { alertClicked() }
            } else root.setOnClickListener(null)
        }
    }
}
