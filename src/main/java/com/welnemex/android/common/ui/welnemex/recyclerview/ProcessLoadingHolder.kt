/*
 * Holds the label view of a loading row. bindView must run before progressLabel is read, or the
 * lateinit access throws.
 */
package com.welnemex.android.common.ui.welnemex.recyclerview

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder

class ProcessLoadingHolder : RecyclerHolder() {

    lateinit var progressLabel: TextView

    override fun bindView(itemView: View) {
        progressLabel = itemView.findViewById(R.id.loading_progress_label)
    }
}
