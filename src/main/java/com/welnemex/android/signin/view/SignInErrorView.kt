/*
 * Inflates a sign-in error banner that shows a message plus an action button and divider, and
 * shows or hides itself, optionally animating the change on its parent. Clicks on the action
 * button go to whichever listener was last set through the setter.
 */
package com.welnemex.android.signin.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.signin.R

@Deprecated("Use common-ui-welnemex's shared ErrorBannerView component")
class SignInErrorView : LinearLayout {
    val errorText: TextView
    val actionButton: View
    val actionDivider: View
    private var onErrorActionListener: (() -> Unit)? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.loginErrorStyle
    ) : super(context, attrs, defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.view_signin_error, this, true)
        errorText = findViewById(R.id.error_message)
        actionDivider = findViewById(R.id.action_divider)
        actionButton = findViewById(R.id.error_action)
        // The lambda reads the field at click time, so a listener set or cleared later takes
        // effect; with null, clicks do nothing.
        actionButton.setOnClickListener {
            onErrorActionListener?.invoke()
        }
    }

    fun setOnErrorActionListener(listener: (() -> Unit)?) {
        onErrorActionListener = listener
    }

    @JvmOverloads
    fun hideError(animate: Boolean = true) {
        if (animate) {
            // Animating needs a ViewGroup parent because the cast fails otherwise, so pass false
            // before the view is attached.
            TransitionManager.beginDelayedTransition(parent as ViewGroup)
        }
        visibility = View.GONE
    }

    @JvmOverloads
    fun showError(message: String, animate: Boolean = true) {
        if (animate) {
            TransitionManager.beginDelayedTransition(parent as ViewGroup)
        }
        errorText.text = message
        visibility = View.VISIBLE
        AccessibilityUtil.focusWithEvent(errorText)
    }

    fun hideAction() {
        // INVISIBLE rather than GONE keeps the space of the button and divider, so the banner's
        // layout does not shift.
        actionButton.visibility = View.INVISIBLE
        actionDivider.visibility = View.INVISIBLE
    }
}
