/*
 * Shows a fixed, colored prefix in front of a text field's value without putting it into the
 * stored value. The filter builds the styled display string and an offset mapping that shifts
 * cursor positions by the prefix length. The composable helper adds a trailing space to the prefix
 * and takes its color from the theme's secondary body text color.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

class PrefixTransformation(
    private val prefix: String,
    private val prefixColor: Color,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val startOffset = prefix.length
        val numberOffsetTranslator =
            object : OffsetMapping {
                // Every original offset moves right by the prefix length, so with the prefix "$ "
                // (length 2) original offset 3 becomes 5.
                override fun originalToTransformed(offset: Int): Int = offset + startOffset

                override fun transformedToOriginal(offset: Int): Int {
                    // Offsets inside the prefix map to the start of the original text
                    return if (offset <= startOffset - 1) {
                        0
                    } else {
                        // With a 2-character prefix, transformed offset 5 maps back to 3, and
                        // offset 2, the first position after the prefix, maps to 0.
                        offset - startOffset
                    }
                }
            }

        val annotatedString =
            buildAnnotatedString {
                withStyle(SpanStyle(color = prefixColor)) {
                    append(prefix)
                }
                // The user's text is appended with its own spans and is not given the prefix
                // color.
                append(text)
            }

        return TransformedText(annotatedString, numberOffsetTranslator)
    }
}

@Composable
fun standardPrefixTransformation(prefix: String): PrefixTransformation =
    PrefixTransformation(
        "$prefix ",
        WelnemexMobileTheme.colors.bodyTextSecondaryColor,
    )
