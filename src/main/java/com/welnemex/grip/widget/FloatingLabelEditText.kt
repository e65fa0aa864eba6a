package com.welnemex.grip.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text that remembers its text watchers, so a recycled list row can drop them all before
 * it is bound again.
 */
class FloatingLabelEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private val textWatchers = mutableListOf<TextWatcher>()

    override fun addTextChangedListener(watcher: TextWatcher) {
        super.addTextChangedListener(watcher)
        // The edit text's own constructor adds its watchers before this field is set; those stay.
        @Suppress("SENSELESS_COMPARISON")
        if (textWatchers != null) textWatchers.add(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        super.removeTextChangedListener(watcher)
        textWatchers.remove(watcher)
    }

    fun clearTextChangedListeners() {
        textWatchers.toList().forEach { removeTextChangedListener(it) }
    }
}
