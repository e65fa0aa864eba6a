/*
 * Shows a loading row in the deposit list: a progress view with a string-resource label inside a
 * card section. The section is shaped as middle or bottom depending on whether another row follows
 * it.
 */
package com.welnemex.grip.remotedeposit.list

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.grip.R

data class RemoteDepositListLoadingModel(
    @StringRes private val text: Int,
    private val hasElementBelow: Boolean
) : RecyclerModel<RemoteDepositListLoadingHolder>() {

    override fun createNewHolder() = RemoteDepositListLoadingHolder()

    override fun bind(holder: RemoteDepositListLoadingHolder) {
        // A following row makes this a MIDDLE section, and the last row gets BOTTOM.
        val section =
            if (hasElementBelow) {
                CardBackground.Section.MIDDLE
            } else {
                CardBackground.Section.BOTTOM
            }

        holder.itemView.setElevatedSection(section)
        // The label id is resolved through the progress view's resources on each bind.
        holder.progressView.setText(holder.progressView.resources.getString(text))
    }

    @LayoutRes
    override fun getDefaultLayout() = R.layout.view_deposit_list_loading
}
