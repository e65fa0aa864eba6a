package com.welnemex.grip.eula

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan

import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.grip.R

/**
 * The method has a default body, so implementers such as EulaDialogViewModel need no code of their
 * own.
 */
interface EulaConfirmationStringProvider {
    /**
     * Null unless the label is set and the link text and URL are either both set or both empty
     */
    fun getEulaConfirmationString(context: Context): Spannable? {
        val spannable = SpannableStringBuilder()

        val label = context.getStringFromAttr(R.attr.eula_confirmation_label)
        val urlLabel = context.getStringFromAttr(R.attr.eula_confirmation_link_text)
        val urlString = context.getStringFromAttr(R.attr.eula_confirmation_url)

        // The first branch returns the builder that append gives back, so both non-null branches
        // yield the same SpannableStringBuilder.
        val webLink =
            when {
                // only the label set -> plain confirmation text
                label.isNotEmpty() && urlLabel.isEmpty() && urlString.isEmpty() -> spannable.append(label)
                // all three set -> label followed by the link
                label.isNotEmpty() && urlLabel.isNotEmpty() && urlString.isNotEmpty() -> {
                    spannable.append(label)
                    spannable.append(" ")
                    spannable.append(urlLabel)
                    spannable.setSpan(
                        URLSpan(urlString),
                        spannable.length - urlLabel.length,
                        spannable.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable
                }
                // anything else -> no confirmation
                else -> null
            }

        return webLink
    }
}
