package com.welnemex.grip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.welnemex.grip.R

/**
 * A banner that tells of an error, with a title, a message and a button that dismisses it.
 */
class ErrorBannerView<T : ErrorBannerView.ErrorActionListener> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** What a screen does about the error beside dismissing it. */
    interface ErrorActionListener

    private val title = TextView(context)
    private val message = TextView(context)
    private val dismiss = ImageButton(context).apply {
        setImageResource(R.drawable.icon_close)
        contentDescription = context.getString(R.string.close)
    }

    init {
        orientation = VERTICAL
        addView(dismiss)
        addView(title)
        addView(message)
    }

    fun setErrorTitle(text: String) {
        title.text = text
    }

    fun setErrorMessage(text: String) {
        message.text = text
    }

    fun setOnErrorDismissedListener(listener: () -> Unit) {
        dismiss.setOnClickListener { listener() }
    }
}
