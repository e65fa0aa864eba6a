/*
 * Keeps direct references to one label and three option text views of a recycler row for the
 * twice-a-month choice, looking each up once when the row's view is bound.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.grip.R

class TwiceAMonthOptionsHolder : RecyclerHolder() {

    lateinit var label: TextView
    lateinit var firstAndFifteenthButton: TextView
    lateinit var fifteenthAndLastButton: TextView
    lateinit var otherButton: TextView


    /**
     * Must run before any of these fields is read, because reading a lateinit field that has not
     * been assigned throws.
     */
    override fun bindView(itemView: View) {
        label = itemView.findViewById(R.id.label)
        firstAndFifteenthButton = itemView.findViewById(R.id.first_and_fifteenth_button)
        fifteenthAndLastButton = itemView.findViewById(R.id.fifteenth_and_last_button)
        otherButton = itemView.findViewById(R.id.other_button)
    }
}
