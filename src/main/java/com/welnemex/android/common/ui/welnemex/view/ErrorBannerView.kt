/*
 * Horizontal banner with an optional title, a message and an action button, tinted from the
 * theme's error background attribute. Callers assign onErrorClickedListener and call render to
 * update the text.
 */
package com.welnemex.android.common.ui.welnemex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.welnemex.databinding.RootErrorBannerBinding
import com.welnemex.android.common.ui.getColorIntFromAttr

class ErrorBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RootErrorBannerBinding

    init {
        inflate(context, R.layout.root_error_banner, this)
        setBackgroundColor(getColorIntFromAttr(context, R.attr.error_background_color))
        orientation = HORIZONTAL

        binding = RootErrorBannerBinding.bind(this)

        // The property is read at click time, so a listener set after construction still takes
        // effect. The default does nothing.
        binding.errorAction.setOnClickListener {
            onErrorClickedListener()
        }
    }

    var onErrorClickedListener: () -> Unit = {}

    fun render(title: String? = null, message: String) {
        binding.errorTitle.text = title
        // Only a null title hides the title view; an empty string keeps it visible.
        binding.errorTitle.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.errorMessage.text = message
    }
}
