/*
 * Holds a numeric id and exposes a display label computed from it.
 */
package com.welnemex.android.common.ui.compose

data class ExampleData(val id: Int) {
    val text: String
        get() = "Data $id"
}
