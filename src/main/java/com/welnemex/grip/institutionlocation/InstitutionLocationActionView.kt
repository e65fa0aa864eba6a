package com.welnemex.grip.institutionlocation

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.welnemex.grip.R

/**
 * The chosen location over the map: its name and address, a button that calls it and one that
 * shows the way there.
 */
class InstitutionLocationActionView(
    context: Context,
    callAction: () -> Unit,
    viewAction: () -> Unit,
) : LinearLayout(context) {

    private val name = TextView(context)
    private val address = TextView(context)
    private val call = Button(context).apply {
        setText(R.string.call)
        setOnClickListener { callAction() }
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(android.graphics.Color.WHITE)
        addView(name)
        addView(address)
        addView(call)
        addView(Button(context).apply {
            setText(R.string.directions)
            setOnClickListener { viewAction() }
        })
    }

    /**
     * Shows [location]; false when it has neither a name nor an address to show.
     */
    fun setInstitutionLocation(location: InstitutionLocationClusterItem): Boolean {
        name.text = location.name
        address.text = listOfNotNull(location.address, location.city, location.state, location.zip).joinToString(", ")
        call.isVisible = location.phone != null
        return location.name != null || location.address != null
    }
}
