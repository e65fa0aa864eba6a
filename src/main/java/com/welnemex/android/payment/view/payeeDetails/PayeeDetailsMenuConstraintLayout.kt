/*
 * Draws a recurring-payment row inside a caller's ConstraintLayout: a tinted date icon in a filled
 * circle, a title to its right, and the given details text under the title. It works through the
 * passed scope instead of creating its own layout. It resets that scope before creating
 * references, and after placing the children it calls onHelpersChanged if the scope's helper hash
 * differs from the value captured before the reset.
 */
package com.welnemex.android.payment.view.payeeDetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.payment.R

/**
 * Creates the view for the [PayeeDetailsMenu]'s [ConstraintLayout].
 *
 * @param scope The scope of the containing [ConstraintLayout].
 * @param recurringPaymentDetails The recurring payment details.
 * @param onHelpersChanged Called when the helpers of the scope have changed.
 */
@Composable
internal fun PayeeDetailsMenuConstraintLayout(
    scope: ConstraintLayoutScope,
    recurringPaymentDetails: String,
    onHelpersChanged: () -> Unit,
) {
    scope.run {
        // Captured before reset so the check at the end can tell whether this composition changed
        // the scope's helpers.
        val helpers = helpersHashCode
        // Clears earlier references and constraints so each recomposition builds its constraints
        // from an empty scope.
        reset()

        val (circleIcon, textTitle, textDetails) = createRefs()

        // The 32dp circle is pinned to the parent's top-start corner, and both texts are
        // positioned relative to it.
        Box(
            modifier =
                Modifier
                    .size(32.dp)
                    .background(
                        color = WelnemexMobileTheme.colors.bodyTextHighlightColor,
                        shape = CircleShape,
                    )
                    .constrainAs(
                        ref = circleIcon,
                        constrainBlock = {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The explicit Center alignment overrides the box's TopStart, so the 24dp icon sits
            // inside the 32dp circle with 4dp on each side.
            Image(
                painter = painterResource(id = R.drawable.icon_date),
                contentDescription = stringResource(id = R.string.recurring_payment),
                modifier = Modifier.size(24.dp).align(Alignment.Center),
                colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
            )
        }

        Text(
            text = stringResource(id = R.string.recurring_payment),
            modifier =
                Modifier.constrainAs(
                    ref = textTitle,
                    constrainBlock = {
                        start.linkTo(circleIcon.end)
                        top.linkTo(circleIcon.top)
                    },
                ),
            color = WelnemexMobileTheme.colors.bodyTextHighlightColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
        // Linked to the title's start edge rather than to the icon, so the details line up under
        // the title text.
        Text(
            text = recurringPaymentDetails,
            modifier =
                Modifier.constrainAs(
                    ref = textDetails,
                    constrainBlock = {
                        start.linkTo(textTitle.start)
                        top.linkTo(textTitle.bottom)
                    },
                ),
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
        )

        // The callback runs only when the hash changed. When the helpers are the same as before,
        // the caller is not notified.
        if (helpersHashCode != helpers) {
            onHelpersChanged()
        }
    }
}
