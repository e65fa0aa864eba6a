package com.welnemex.android.common.ui.welnemex

import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Converts [text] from HTML and assigns it to this [TextView].
 *
 * The text layout is precomputed with [PrecomputedTextCompat] on [Dispatchers.IO].
 */
suspend fun TextView.setLongHtmlText(text: String) {
    // HTML treats raw line breaks as whitespace, so each CR and LF becomes <br />; a CRLF pair
    // gives one break.
    val html = HtmlCompat.fromHtml(text
            .replace("\r\n", "\n")
            .replace("\r", "<br />")
            .replace("\n", "<br />"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

    val textParams = TextViewCompat.getTextMetricsParams(this)
    val precomputedText = withContext(Dispatchers.IO) {
        PrecomputedTextCompat.create(html, textParams)
    }

    // The view's params must match the precomputed text's, or setPrecomputedText rejects it.
    TextViewCompat.setTextMetricsParams(this, precomputedText.params)
    TextViewCompat.setPrecomputedText(this, precomputedText)
}
