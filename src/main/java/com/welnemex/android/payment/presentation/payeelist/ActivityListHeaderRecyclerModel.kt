/*
 * Binds the activity list header row, wiring its makeAPayment view to the callback given at
 * construction.
 */
package com.welnemex.android.payment.presentation.payeelist

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.payment.databinding.RowActivityListHeaderBinding

data class ActivityListHeaderRecyclerModel(val makeAPaymentClickListener: () -> Unit) :
    ViewBindingRecyclerModel<RowActivityListHeaderBinding>(
        RowActivityListHeaderBinding::inflate,
    ) {

        override fun bind(holder: ViewBindingRecyclerHolder<RowActivityListHeaderBinding>) {
            // The base binding runs first, then the click listener is set again on every bind.
            super.bind(holder)
            holder.views.makeAPayment.setOnClickListener { makeAPaymentClickListener() }
        }
    }
