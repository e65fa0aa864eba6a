/*
 * A success screen that turns the state's title, button and message providers into strings and
 * passes them, with a null fourth argument, to the shared success widget's populate. Only primary
 * button clicks are forwarded, to the callbacks object set from outside; secondary clicks do
 * nothing.
 */
package com.welnemex.android.payment.view

import android.content.Context
import android.util.AttributeSet

import com.welnemex.android.common.ui.welnemex.widget.SuccessView
import com.welnemex.android.common.ui.welnemex.widget.populate

class PaymentDetailSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SuccessView(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before the primary button is first clicked, because the click handler reads
     * it and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: PaymentDetailSuccessViewCallbacks

    init {
        setCallbacks(object : SuccessView.Callbacks {
            override fun onPrimaryButtonClicked() {
                callbacks.onSuccessPrimaryClicked()
            }

            override fun onSecondaryButtonClicked() {}
        })
    }

    fun render(state: PaymentDetailSuccessViewState) {
        populate(
            state.title.provideString(context),
            state.button.provideString(context),
            state.message.provideString(context),
            null,
        )
    }
}
