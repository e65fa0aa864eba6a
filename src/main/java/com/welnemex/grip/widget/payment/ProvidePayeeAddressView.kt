/*
 * A vertical form that inflates its own layout, reads four text fields when the confirm button is
 * pressed and hands them to the registered Callbacks as a PayeeAddress. The fields are looked up
 * once in init and captured by the click listener, so each press reads their current text; until
 * setCallbacks runs, a press does nothing.
 */
package com.welnemex.grip.widget.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.grip.R

/** Asks for the address a rushed check is sent to. */
class ProvidePayeeAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun onPayeeAddressProvided(address: PayeeAddress)
    }

    private var callbacks: Callbacks? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_provide_payee_address, this, true)
        val street = findViewById<EditText>(R.id.street_address)
        val city = findViewById<EditText>(R.id.city)
        val state = findViewById<EditText>(R.id.state)
        val zip = findViewById<EditText>(R.id.zip)
        findViewById<Button>(R.id.confirm).setOnClickListener {
            // Text goes in as typed, with no trimming or checks, so empty fields become empty
            // strings; the second street line is always null.
            callbacks?.onPayeeAddressProvided(
                PayeeAddress(
                    streetAddress1 = street.text.toString(),
                    streetAddress2 = null,
                    city = city.text.toString(),
                    state = state.text.toString(),
                    zip = zip.text.toString(),
                )
            )
        }
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }
}
