package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizing and border of an [AutoCompleteBox]'s list of results, shared with the box's input field.
 */
class AutoCompleteDesignScope(
    /** Whether the list is as tall as its items; otherwise it scrolls within [boxMaxHeight]. */
    var shouldWrapContentHeight: Boolean = false,
    var boxMaxHeight: Dp = 240.dp,
    /** The fraction (0 to 1) of the available width the list takes. */
    var boxWidthPercentage: Float = 0.9f,
    var boxBorderStroke: BorderStroke = BorderStroke(1.dp, Color.LightGray),
    var boxShape: Shape = RoundedCornerShape(4.dp),
)
