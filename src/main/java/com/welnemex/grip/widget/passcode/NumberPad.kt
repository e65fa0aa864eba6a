package com.welnemex.grip.widget.passcode

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageButton
import com.welnemex.grip.R

/**
 * The passcode keypad: digits 1 to 9, then the fingerprint button, 0 and backspace.
 */
class NumberPad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridLayout(context, attrs) {

    interface OnNumPadClickListener {
        fun onNumberEntered(number: String)
        fun onBackPressed()
        fun onFingerprintPressed()
    }

    /**
     * The digit buttons, index 0 holding "1" and index 9 holding "0".
     */
    val mNumberPadNumbers: List<Button>

    private val fingerprintButton: ImageButton
    private val backspaceButton: ImageButton
    private var listener: OnNumPadClickListener? = null

    init {
        columnCount = 3
        mNumberPadNumbers = (1..10).map { position ->
            Button(context).apply {
                text = (position % 10).toString()
                setOnClickListener { listener?.onNumberEntered(text.toString()) }
            }
        }
        fingerprintButton = ImageButton(context).apply {
            setImageResource(R.drawable.icon_fingerprint_24dp)
            contentDescription = context.getString(R.string.biometric_sign_in)
            setOnClickListener { listener?.onFingerprintPressed() }
        }
        backspaceButton = ImageButton(context).apply {
            setImageResource(R.drawable.icon_delete_24)
            contentDescription = context.getString(R.string.delete)
            setOnClickListener { listener?.onBackPressed() }
        }
        mNumberPadNumbers.take(9).forEach { addView(it, cell()) }
        addView(fingerprintButton, cell())
        addView(mNumberPadNumbers[9], cell())
        addView(backspaceButton, cell())
    }

    private fun cell() = LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)).apply {
        width = 0
        setGravity(Gravity.FILL)
    }

    fun setOnNumPadClickListener(listener: OnNumPadClickListener) {
        this.listener = listener
    }

    /**
     * Hidden buttons keep their cell, so the digits do not move.
     */
    fun showFingerprintButton(show: Boolean) {
        fingerprintButton.visibility = if (show) VISIBLE else INVISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mNumberPadNumbers.forEach { it.isEnabled = enabled }
        fingerprintButton.isEnabled = enabled
        backspaceButton.isEnabled = enabled
    }
}
