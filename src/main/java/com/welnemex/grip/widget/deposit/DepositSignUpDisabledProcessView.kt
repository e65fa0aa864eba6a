package com.welnemex.grip.widget.deposit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welnemex.grip.R

/**
 * Tells the user that signing up for remote deposits is turned off, so no account can be added.
 */
class DepositSignUpDisabledProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_deposit_sign_up_disabled, this)
    }
}
