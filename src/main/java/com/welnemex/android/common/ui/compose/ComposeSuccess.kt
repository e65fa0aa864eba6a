/*
 * Builds a full-screen Compose confirmation screen with three parts: a colored header stripe
 * holding the title, a round status icon straddling the stripe's lower edge, and a scrollable
 * column below for the content, one primary button and an optional link button. The overload that
 * takes message strings turns its optional texts into a content lambda and passes it to the slot
 * overload, which owns the whole layout. The isPending flag sets three things in the header: the
 * stripe and icon color, the icon drawable, and whether a confirmation graphic is drawn behind the
 * title. The previews show each of these cases inside WelnemexMobileTheme.
 */
package com.welnemex.android.common.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * Each message is skipped when null. The 16dp spacer sits inside the secondaryMessage let, so the
 * gap appears only when a secondary message exists, even if the primary one is null.
 */
@Composable
fun Success(
    isPending: Boolean,
    title: String,
    primaryMessage: String? = null,
    secondaryMessage: String? = null,
    primaryButton: Pair<String, () -> Unit>,
    secondaryButton: Pair<String, () -> Unit>? = null,
) {
    // The positional arguments map to isPending, title, primaryButton and secondaryButton of the
    // slot overload, and the trailing lambda becomes its content slot.
    Success(isPending, title, primaryButton, secondaryButton) {
        primaryMessage?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp),
                text = it,
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                textAlign = TextAlign.Center,
            )
        }
        secondaryMessage?.let {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp),
                text = it,
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Content runs inside the Column, so whatever it emits stacks vertically between the header and
 * the buttons and is centered horizontally like the rest.
 */
@Composable
fun Success(
    isPending: Boolean,
    title: String,
    primaryButton: Pair<String, () -> Unit>,
    secondaryButton: Pair<String, () -> Unit>? = null,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        //Header
        SuccessHeader(title = title, isPending = isPending)

        //Main content slot
        content.invoke()

        Spacer(modifier = Modifier.weight(1f))

        //Buttons
        WelnemexPrimaryButton(
            text = primaryButton.first,
            state = WelnemexPrimaryButtonState.ENABLED,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, start = 20.dp, end = 20.dp),
            onClick = primaryButton.second
        )
        // The primary button is always shown in the ENABLED state. The link button below it
        // appears only when a secondaryButton pair is supplied.
        if (secondaryButton != null) {
            WelnemexLinkButton(
                modifier = Modifier.padding(top = 8.dp),
                text = secondaryButton.first,
                onClick = secondaryButton.second
            )
        }
        // Keeps a 20dp margin under the last button at the end of the scrollable content.
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Uses ConstraintLayout so the icon can be placed relative to the stripe's bottom edge instead of
 * stacked in sequence.
 */
@Composable
private fun SuccessHeader(
    title: String,
    isPending: Boolean,
) {
    ConstraintLayout {
        val (stripe, icon) = createRefs()
        // One color is shared by the stripe background, the circle fill and its border, so the
        // circle blends into the stripe. It is the secondary body color while pending and the
        // completed color otherwise.
        val stripeColor =
            if (isPending) WelnemexMobileTheme.colors.bodyTextSecondaryColor
            else WelnemexMobileTheme.colors.bodyTextCompletedColor
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(stripe) {
                    // Only the top is constrained, so the stripe's height comes from the title
                    // text and its padding.
                    top.linkTo(parent.top)
                }
                .background(stripeColor),
            contentAlignment = Alignment.Center,
        ) {
            // The title is drawn in the page background color, so it reads as a cut-out against
            // the colored stripe.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 28.dp), //leaves room for the half of the icon that overlaps the stripe
                color = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
                fontSize = WelnemexMobileTheme.fontSizes.xxxLarge30Sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
            )
            // The graphic is drawn only once completed. matchParentSize gives it the Box's size,
            // which is measured from the title, and FillHeight scales it to that height.
            if (!isPending) {
                Image(
                    painter = painterResource(id = R.drawable.graphic_generic_confirmation),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillHeight,
                    colorFilter = ColorFilter.tint(
                        color = WelnemexMobileTheme.colors.primaryContentBackgroundColor
                    )
                )
            }
        }
        // The offset only shifts where the circle is drawn and does not change its measured
        // position. The header therefore still reserves the full 56dp below the stripe, and since
        // the icon is drawn 28dp higher, about 28dp of blank space is left beneath it.
        Surface(
            modifier = Modifier
                .size(56.dp)
                .constrainAs(icon) {
                    top.linkTo(stripe.bottom)
                    centerHorizontallyTo(parent)
                }
                .offset(y = -28.dp), //offset the icon by 28dp which is half its height, centering it on the stripe's bottom edge
            shape = CircleShape,
            color = stripeColor,
            border = BorderStroke(4.dp, stripeColor)
        ) {
            // While pending the icon is the clock, otherwise the filled checkmark. It is tinted
            // with the page background color so it shows against the stripe-colored circle.
            Image(
                painter = painterResource(
                    id = if (isPending) R.drawable.icon_clock
                    else R.drawable.icon_circle_checkmark_filled
                ),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                colorFilter = ColorFilter.tint(
                    color = WelnemexMobileTheme.colors.primaryContentBackgroundColor
                )
            )
        }
    }
}

//Previews
@Preview
@Composable
fun SuccessPreview() {
    // Completed state with both messages and both buttons, so the stripe uses the completed color
    // and the background graphic appears.
    WelnemexMobileTheme {
        Success(
            isPending = false,
            title = "Title",
            primaryMessage = "Primary text here",
            secondaryMessage = "Secondary text here",
            primaryButton = "primary" to {},
            secondaryButton = "secondary" to {}
        )
    }
}

@Preview
@Composable
fun PendingSuccessPreview() {
    // Pending state: the stripe uses the secondary color, the clock icon is shown and the
    // confirmation graphic is left out.
    WelnemexMobileTheme {
        Success(
            isPending = true,
            title = "Title",
            primaryMessage = "Primary text here",
            secondaryMessage = "Secondary text here",
            primaryButton = "primary" to {},
            secondaryButton = "secondary" to {}
        )

    }
}

//Used to test different screen sizes with large text
@Preview
@Composable
fun TextStressTest() {
    // Long title and message strings check that the text wraps and the column scrolls rather than
    // clipping on small screens.
    WelnemexMobileTheme {
        Success(
            isPending = false,
            title = "A much longer title that needs to wrap over several lines",
            primaryMessage = "A much longer primary message that needs to wrap over several lines of text on smaller screens",
            secondaryMessage = "A much longer secondary message that needs to wrap over several lines of text on smaller screens",
            primaryButton = "primary" to {},
            secondaryButton = "secondary" to {}
        )
    }
}
