/*
 * Holds one search field preview state: the query text and an optional hint.
 */
package com.welnemex.android.common.ui.compose

data class SearchTextFieldPreviewData(val query: String, val hintText: String? = null)
