/*
 * Provides a recycler row whose whole item view passes navigation clicks to a lambda supplied by
 * the caller. The holder only keeps the inflated view so that bind can attach the listener to it.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.payment.R

/**
 * Because this is a data class, equality compares the clickListener reference, so two models are
 * equal only when they hold the same lambda instance.
 */
data class AskUsAboutThisPaymentModel(
  val clickListener: () -> Unit
) : RecyclerModel<AskUsAboutThisPaymentModel.AskUsAboutThisPaymentViewHolder>() {

  override fun bind(holder: AskUsAboutThisPaymentViewHolder) {
    super.bind(holder)
    holder.itemView.setOnNavigationClickListener {
      clickListener.invoke()
    }
  }

  override fun getDefaultLayout(): Int {
    return R.layout.view_ask_us_about_payment
  }

  override fun createNewHolder(): AskUsAboutThisPaymentViewHolder {
    return AskUsAboutThisPaymentViewHolder()
  }

  inner class AskUsAboutThisPaymentViewHolder : RecyclerHolder() {

    /**
     * Only bindView assigns this, so reading it before bindView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemView: View

    override fun bindView(itemView: View) {
      this.itemView = itemView
    }
  }
}
