/*
 * Feeds false and true to Compose previews, so a preview that takes a Boolean is drawn once for
 * each value.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {

    override val values = sequenceOf(
        false,
        true
    )

}
