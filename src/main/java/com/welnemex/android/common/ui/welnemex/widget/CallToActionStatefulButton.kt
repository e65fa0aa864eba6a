/*
 * A ConstraintLayout that inflates a label, a progress indicator, a success icon and a success
 * background, and shows one visual phase at a time: NORMAL, PROGRESS or SUCCESS. Assigning state
 * runs updateState only when the value changes. updateState toggles clickability and child
 * visibility, then calls AccessibilityUtil.delayedEventFocusForAccessibility. The label's text,
 * size and font come from XML attributes during initialize, with a submit string as the fallback
 * text. SavedState writes the state into the parcel as an int and reads it back, so it is restored
 * when the view's state is saved and restored.
 */
package com.welnemex.android.common.ui.welnemex.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.common.ui.welnemex.R
import com.welnemex.android.common.ui.welnemex.databinding.ViewCallToActionStatefulButtonBinding
import com.welnemex.android.common.ui.viewBindings
import kotlin.math.max

class CallToActionStatefulButton : ConstraintLayout {
    private val views by viewBindings(this, ViewCallToActionStatefulButtonBinding::inflate)

    /**
     * Assigning the current value again does nothing, so it neither replays the reveal animation
     * nor re-sends the accessibility focus.
     */
    var state: State = State.NORMAL
        set(value) {
            if (value != field) {
                field = value
                updateState()
            }
        }

    /**
     * Has no backing field; it reads and writes the label directly.
     */
    var text: CharSequence
        get() {
            return views.label.text
        }
        set(value) {
            views.label.text = value
        }

    enum class State {
        NORMAL, PROGRESS, SUCCESS
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        setBackgroundResource(R.drawable.primary_button_background)
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.CallToActionStatefulButton,
            0,
            0
        )
        // Uses R.string.submit when android:text is absent.
        views.label.text =
            a.getString(R.styleable.CallToActionStatefulButton_android_text) ?: a.resources.getString(
                R.string.submit
            )
        // Defaults to 0 when the attribute is absent, so only a positive size is applied. The size
        // is set in raw pixels because getDimensionPixelSize has already converted it.
        val textSize = a.getDimensionPixelSize(R.styleable.CallToActionStatefulButton_android_textSize, 0)
        if (textSize > 0) {
            views.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        // The family name is passed to Typeface.create with NORMAL style.
        a.getString(R.styleable.CallToActionStatefulButton_android_fontFamily)?.let { fontFamily ->
            views.label.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
        }
        a.recycle()
        // Needed because the field already starts as NORMAL, so the setter would skip the first
        // update and leave the children's visibility unset.
        updateState()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return SavedState(superState).apply { state = this@CallToActionStatefulButton.state }
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        // A parcelable of another type is passed to the superclass unchanged.
        if (parcelable !is SavedState) {
            super.onRestoreInstanceState(parcelable)
            return
        }
        super.onRestoreInstanceState(parcelable.superState)
        // The explicit updateState below refreshes the views only when the restored state equals
        // the current one, since the setter skips that case.
        if (parcelable.state != state) state = parcelable.state else updateState()
    }

    fun setText(@StringRes stringId: Int) {
        text = resources.getString(stringId)
    }

    fun clickButton() {
        performClick()
    }

    private fun updateState() {
        refreshDrawableState()
        when (state) {
            State.PROGRESS -> {
                // PROGRESS shows only the progress indicator and disables clicks.
                isClickable = false
                views.successBackground.visibility = View.INVISIBLE
                views.progress.visibility = View.VISIBLE
                views.success.visibility = View.INVISIBLE
                views.label.visibility = View.INVISIBLE
            }
            State.SUCCESS -> {
                isClickable = false
                // The circular reveal needs an attached view; before attachment, the background is
                // simply made visible without animation.
                if (isAttachedToWindow) circularRevealCard(views.successBackground) else views.successBackground.visibility = View.VISIBLE
                views.progress.visibility = View.GONE
                views.success.visibility = View.VISIBLE
                views.label.visibility = View.INVISIBLE
            }
            State.NORMAL -> {
                // NORMAL is the only clickable state.
                isClickable = true
                views.successBackground.visibility = View.INVISIBLE
                views.progress.visibility = View.GONE
                views.success.visibility = View.INVISIBLE
                views.label.visibility = View.VISIBLE
            }
        }
        AccessibilityUtil.delayedEventFocusForAccessibility(this)
    }

    private fun circularRevealCard(view: View) {

        // Uses 110% of the longer side, which reaches past the corners from the centre. For a
        // 300×100 view the radius is 330, while the corner is about 158 away. The start radius is
        // half the success icon's width, so the reveal grows outward from the icon's size.
        val finalRadius = max(view.width, view.height).toFloat() * 1.1f
        val anim: Animator = ViewAnimationUtils.createCircularReveal(
                view,
                view.width / 2,
                view.height / 2,
                views.success.width / 2f,
                finalRadius
        )
        anim.duration = 400
        // Made visible before start so the reveal is drawn from its first frame.
        view.visibility = View.VISIBLE
        anim.start()
    }

    class SavedState : BaseSavedState {
        var state: State = State.NORMAL

        constructor(superState: Parcelable?) : super(superState)

        private constructor(source: Parcel) : super(source) {
            // Reads the code written by writeToParcel: 2 and 3 restore PROGRESS and SUCCESS, and
            // any other value, including the 1 written for NORMAL, restores NORMAL.
            val input = source.readInt()
            state = when (input) {
                2 -> State.PROGRESS
                3 -> State.SUCCESS
                else -> State.NORMAL
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            val output = when (state) {
                State.PROGRESS -> 2
                State.SUCCESS -> 3
                else -> 1
            }
            out.writeInt(output)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
