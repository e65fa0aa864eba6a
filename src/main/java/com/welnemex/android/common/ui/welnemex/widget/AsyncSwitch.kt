package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import com.welnemex.android.common.ui.widget.ProgressBar

/**
 * A switch whose change is carried out elsewhere, for example by a request to the server: a flip
 * is reported to [callbacks], and the switch keeps showing what [Callbacks.isItemChecked] says
 * until the owner sets the new state. While the change is in progress a spinner can take the
 * switch's place.
 */
class AsyncSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var callbacks: Callbacks? = null

    private val switch = SwitchCompat(context)
    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    val isChecked: Boolean
        get() = switch.isChecked

    init {
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        switch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                callbacks?.let { callbacks ->
                    callbacks.updateItem(checked)
                    setCheckedWithoutAnimation(callbacks.isItemChecked())
                }
            }
        }
    }

    fun setCheckedWithoutAnimation(checked: Boolean) {
        switch.isChecked = checked
        switch.jumpDrawablesToCurrentState()
    }

    fun showProgress() {
        switch.visibility = View.INVISIBLE
        progress.visibility = View.VISIBLE
    }

    fun showSwitch() {
        progress.visibility = View.GONE
        switch.visibility = View.VISIBLE
    }

    interface Callbacks {
        fun updateItem(isChecked: Boolean)
        fun isItemChecked(): Boolean
    }
}
