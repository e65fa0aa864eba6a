package com.welnemex.grip.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * The toolbar's drop-down of views (e.g. account filters). Screen readers announce it with the
 * name of the list it picks from.
 */
class ToolbarSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSpinner(context, attrs) {

    fun setDropdownListName(name: CharSequence?) {
        contentDescription = name
    }
}
