package com.welnemex.grip.widget.deposit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.welnemex.grip.R
import com.welnemex.grip.remotedeposit.list.DepositListType

/**
 * Picks the deposit list's type; only a choice the user makes reaches the listener.
 */
class DepositListTypeSelectorSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSpinner(context, attrs) {

    private var onTypeSelected: (DepositListType) -> Unit = {}

    init {
        adapter = ArrayAdapter(context, R.layout.spinner_item, DepositListType.entries.map { context.getString(it.title) }).apply {
            setDropDownViewResource(R.layout.spinner_dropdown)
        }
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onTypeSelected(DepositListType.entries[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    fun bind(selected: DepositListType, onTypeSelected: (DepositListType) -> Unit) {
        this.onTypeSelected = {}
        setSelection(selected.ordinal, false)
        this.onTypeSelected = { if (it != selected) onTypeSelected(it) }
    }
}
