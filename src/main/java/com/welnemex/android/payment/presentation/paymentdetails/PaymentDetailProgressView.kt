/*
 * A ProgressView that shows the message of a PaymentDetailProgressViewState, resolved to text with
 * its own context on each render.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.content.Context
import android.util.AttributeSet
import com.welnemex.android.common.ui.welnemex.widget.ProgressView

class PaymentDetailProgressView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressView(context, attrs, defStyleAttr) {

  /**
   * This must be assigned before it is read, because lateinit throws otherwise.
   */
  lateinit var callbacks : PaymentDetailProgressViewCallbacks

  fun render(state: PaymentDetailProgressViewState) {
    val message = state.message
    val context = getContext()
    setText(message.provideString(context))
  }
}
