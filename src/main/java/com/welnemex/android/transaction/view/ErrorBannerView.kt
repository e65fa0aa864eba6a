package com.welnemex.android.transaction.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A banner that shows an error text; tapping it reports that the error was seen.
 */
class ErrorBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun render(errorText: String) {
        text = errorText
    }

    fun setOnErrorClickedListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
