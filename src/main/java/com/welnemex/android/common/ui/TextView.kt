/*
 * Extension helpers for filling a TextView: coloring one substring with a theme color attribute,
 * showing a StringProvider's text, and making links clickable.
 */
package com.welnemex.android.common.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.MainThread

@MainThread
fun TextView.setTextWithColoredSubtext(
    fullText: String,
    subText: String,
    @AttrRes colorRes: Int
) {
    // indexOf finds only the first occurrence, and a missing subText leaves the text uncolored.
    // For example, "Pay now" with "now" gets index 4 and colors indices 4 to 7.
    val spannableString =
        fullText.indexOf(subText).let { index ->
            if (index < 0) {
                fullText
            } else {
                SpannableStringBuilder(fullText).apply {
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is
                    // not colored.
                    setSpan(
                        ForegroundColorSpan(context.getColorIntFromAttr(colorRes)),
                        index,
                        index + subText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    text = spannableString
}

fun TextView.setText(stringProvider: StringProvider?) {
    // A null provider clears the text.
    text = stringProvider?.provideString(context)
}

fun TextView.enableHtmlLinks() {
    // Link taps are handled only once this movement method is set.
    movementMethod = LinkMovementMethod.getInstance()
}
