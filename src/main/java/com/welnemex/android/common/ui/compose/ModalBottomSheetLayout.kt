/*
 * Wraps the Material modal bottom sheet so that the sheet fits its content, is at most 560dp wide
 * and is centred. The Material sheet's own shape, elevation and background are turned off, and
 * SheetSurface draws the visible sheet instead. Each layout pass measures the content twice: first
 * flat, to learn its height, then with animated corners and top padding. When the sheet is heading
 * to Expanded and the content fills the available height, the corners and padding animate to zero
 * so the sheet sits flush with the top edge.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

@ExperimentalMaterialApi
@Composable
fun WelnemexModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    sheetContentKey: () -> Any?,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    // A zero radius, zero elevation and a transparent background leave all drawing to
    // SheetSurface, so only its rounded, shadowed surface shows.
    val emptySheetShape = RoundedCornerShape(0.dp)

    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = emptySheetShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        scrimColor = Color.Black.copy(alpha = .32f),
        sheetContent = {
            // Trick: use subcompose to resize drawer to match content
            SubcomposeLayout { constraints: Constraints ->
                // Measure the flat sheet first to learn the content height
                val placeable1 = subcompose(sheetContentKey()) {
                    SheetSurface(sheetContent = sheetContent)
                }.single().measure(constraints)
                // This height comes from the first pass, which has no top padding and no rounding,
                // so it measures the content alone.
                val height = placeable1.height

                // This is true only when both checks hold. For example, with a maxHeight of 800px,
                // content measured at 820px and a target of Expanded, the corners and padding drop
                // to zero. If the target is HalfExpanded, they stay rounded.
                val isFullHeight = derivedStateOf {
                    sheetState.targetValue == ModalBottomSheetValue.Expanded && height >= constraints.maxHeight
                }

                // The slot id differs from the first pass's key, so the two subcompositions never
                // share a slot. A null key gives "final0".
                val finalPlaceable = subcompose("final${sheetContentKey()?.hashCode() ?: 0}") {
                    val cornerRadius = animateDpAsState(
                        targetValue = if (isFullHeight.value) 0.dp else WelnemexMobileTheme.dimensions.cardCornerRadius
                    )
                    // Twice the shadow height leaves room above the surface for the elevation
                    // shadow to show.
                    val topPadding = animateDpAsState(
                        targetValue = if (isFullHeight.value) 0.dp else WelnemexMobileTheme.dimensions.cardShadow * 2
                    )
                    SheetSurface(cornerRadius.value, topPadding.value, sheetContent)
                }.single().measure(constraints)

                layout(width = constraints.maxWidth, height = finalPlaceable.height) {
                    // This centres the capped-width sheet. For example, a maxWidth of 1000px and a
                    // sheet width of 840px give left = 80.
                    val left = (constraints.maxWidth - finalPlaceable.width) / 2
                    finalPlaceable.place(left, 0)
                }
            }
        },
        content = content
    )
}

@Composable
private fun SheetSurface(
    sheetCornerRadius: Dp = 0.dp,
    sheetTopPadding: Dp = 0.dp,
    sheetContent: @Composable ColumnScope.() -> Unit
) {
    Surface(
        modifier = Modifier
            .widthIn(max = 560.dp)
            .fillMaxWidth()
            .padding(top = sheetTopPadding),
        shape = RoundedCornerShape(
            topStart = sheetCornerRadius,
            topEnd = sheetCornerRadius,
        ),
        color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
        // ModalBottomSheetLayout Surface does not reflect the
        // elevation; using cardShadow height so if can be padded
        // out to give added shadow paddings
        elevation = WelnemexMobileTheme.dimensions.cardShadow
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            sheetContent()
        }
    }
}
