package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText

/**
 * The base of the app's list adapters, which build their own row views.
 */
abstract class BaseArrayAdapter<T>(context: Context, resource: Int, items: List<T>) :
    ArrayAdapter<T>(context, resource, items) {

    fun interface AfterTextChangedHandler {
        fun afterTextChanged(text: String)
    }

    /** The recycled row when there is one, else a new row of [layoutRes]. */
    protected fun getInflatedView(convertView: View?, layoutRes: Int, parent: ViewGroup): View =
        convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)

    protected fun addAfterTextChangedHandler(editText: EditText, handler: AfterTextChangedHandler) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = handler.afterTextChanged(s?.toString().orEmpty())
        })
    }
}
