/*
 * Holds the search row's text field and clear button, found by id when the row view is bound; both
 * ids must exist in the layout.
 */
package com.welnemex.zelle.ui.recipient.selectcontact.items

import android.view.View
import android.widget.EditText
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.zelle.ui.R

class ContactSearchHolder : RecyclerHolder() {
    lateinit var search: EditText
    lateinit var clear: View

    override fun bindView(itemView: View) {
        search = itemView.findViewById(R.id.search)
        clear = itemView.findViewById(R.id.clear)
    }
}
