package com.welnemex.android.common.ui.welnemex.widget

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The base of the app's list adapters, which build their own row views.
 */
abstract class BaseArrayAdapter<T>(context: Context, resource: Int, items: List<T>) :
    ArrayAdapter<T>(context, resource, items)
