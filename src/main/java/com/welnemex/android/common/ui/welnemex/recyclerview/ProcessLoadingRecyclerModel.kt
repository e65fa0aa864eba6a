/*
 * A recycler row that shows a loading layout whose label comes from a string resource; bind writes
 * it into the label that ProcessLoadingHolder found.
 */
package com.welnemex.android.common.ui.welnemex.recyclerview

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.recyclerview.RecyclerModel

data class ProcessLoadingRecyclerModel(
    @StringRes val progressLabelText: Int
) : RecyclerModel<ProcessLoadingHolder>() {

    override fun getDefaultLayout() = R.layout.view_process_loading

    override fun createNewHolder() =
        ProcessLoadingHolder()

    override fun bind(holder: ProcessLoadingHolder) {
        super.bind(holder)
        // The Int overload of setText treats the value as a string resource id, not as a number.
        holder.progressLabel.setText(progressLabelText)
    }
}
