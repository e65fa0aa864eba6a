/*
 * Draws the device settings screen in Compose. DevicesScreen reads the view model's view state,
 * crossfades into DevicesContent inside a tablet-aware wrapper, and overlays an information dialog
 * whenever the state carries one. The other composables are building blocks: a centered progress
 * view, a centered error view with a retry link, the dialog, and a lazy list that renders one
 * DeviceRow per renderable item. Rows report taps with the item's DeviceId and removals with its
 * DeviceRegistrationId, so callers must wire both callbacks to handlers that expect those
 * different identifiers.
 */
package com.welnemex.android.settings.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.Crossfade
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.common.ui.compose.TabletAwareContent
import com.welnemex.android.common.ui.provideString
import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.devices.DevicesViewModel
import com.welnemex.android.settings.presentation.devices.DevicesViewState
import com.welnemex.android.settings.presentation.devices.RenderableDeviceItem

@Composable
fun DevicesScreen(viewModel: DevicesViewModel) {
    // This one state value drives both the crossfaded content and the dialog check below, so they
    // always reflect the same snapshot.
    val state = viewModel.viewState.observedState()

    // Update for tablet vs non-tablet layouts
    TabletAwareContent {
        val vm = viewModel
        // The whole view state is used as the content key, so any state that compares unequal to
        // the previous one is treated as new content by Crossfade.
        Crossfade(state, contentKey = { it }) { vs -> DevicesContent(vm, vs) }
    }

    if (state.infoDialog != null) {
        // Kotlin cannot smart-cast this property after the null check, so requireNotNull converts
        // it to a non-null value; given the check above it only throws if a second read of the
        // property returns null.
        val dialogState = requireNotNull(state.infoDialog)
        // Dismissing the dialog and pressing OK are reported to two separate view model methods,
        // so the view model can tell the two outcomes apart.
        DevicesInfoDialog(
            message = dialogState.message,
            onDismiss = viewModel::onInfoDialogCancelled,
            onOkayClick = viewModel::onInfoDialogClicked
        )
    }
}

@Composable
internal fun DevicesProgress() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // Because size comes before padding, the 8dp end padding is taken out of the 40dp box
        // instead of added to it, leaving 32dp of width for the spinner.
        CircularProgressIndicator(
            modifier = Modifier
                .size(40.dp)
                .padding(end = 8.dp),
            color = WelnemexMobileTheme.colors.bodyTextThemeColor
        )
        Text(text = stringResource(id = R.string.getting_devices),
            modifier = Modifier.padding(8.dp),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp)
    }
}

@Composable
internal fun DevicesError(
    onRetryClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The two messages use different sizes (16sp, then 14sp) to read as a heading and a detail
        // line above the retry link.
        Text(text = stringResource(id = R.string.error_gathering_devices),
             modifier = Modifier.padding(8.dp),
             color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
             fontSize = WelnemexMobileTheme.fontSizes.large16Sp)
        Text(text = stringResource(id = R.string.oops_something_went_wrong_on_our_end),
             modifier = Modifier.padding(8.dp),
             color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
             fontSize = WelnemexMobileTheme.fontSizes.medium14Sp)
        // The retry callback is passed through unchanged; this view holds no state of its own.
        WelnemexLinkButton(text = stringResource(id = R.string.try_again),
            onClick = onRetryClicked)
    }
}

@Composable
internal fun DevicesInfoDialog(
    message: String,
    onDismiss: () -> Unit,
    onOkayClick: () -> Unit
) {
    // The positive button is given as a pair of its display state and its click handler.
    WelnemexAlertDialog(
        title = stringResource(id = R.string.device_information),
        message = message,
        positiveButton = AlertDialogButtonState.Button(
                text = stringResource(id = R.string.ok)) to onOkayClick,
        onDismiss = onDismiss)
}

@Composable
fun DevicesList(
    onRowClicked: (DeviceId) -> Unit,
    onRemoveClicked: (DeviceRegistrationId) -> Unit,
    state: DevicesViewState
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
    ) {
        // No key is supplied, so Compose identifies rows by their position in renderableItems.
        items(state.renderableItems) { device ->
            DeviceRow(device, onRowClicked, onRemoveClicked)
        }
    }
}

@Composable
internal fun DeviceRow(
    device: RenderableDeviceItem,
    onRowClicked: (DeviceId) -> Unit,
    onRemoveClicked: (DeviceRegistrationId) -> Unit
) {
    // The click modifier comes before the vertical padding, so the tappable area includes the 12dp
    // above and below the content.
    Row(modifier = Modifier
            .fillMaxWidth()
            .rippleClickable { onRowClicked(device.deviceId) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Show icon for device
        Box(
            modifier = Modifier.width(60.dp),
            contentAlignment = Alignment.Center
        ) {
            // The icon is optional; the surrounding 60dp box is laid out either way, so names stay
            // aligned whether or not a row has an icon.
            device.icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(color = WelnemexMobileTheme.colors.bodyTextSecondaryColor)
                )
            }
        }

        // Show device name and secondary text
        Column(modifier = Modifier
            .weight(1f, fill = true)
            .sizeIn(minHeight = 48.dp),
            verticalArrangement = Arrangement.Center) {
            // The text column's weight takes all width left over after the icon box and the
            // trailing progress or remove control, and its 48dp minimum height keeps short rows a
            // consistent height.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With fill set to false the name takes only the width it needs, so the info icon
                // sits right after it, yet it can still shrink and ellipsize when a long name
                // would push the icon out.
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = device.deviceName,
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                if (device.showInfoIcon) {
                    // Size is applied before the 6dp start padding, so the drawn icon gets 14dp of
                    // the 20dp width.
                    Image(
                        modifier = Modifier
                            .size(20.dp)
                            .padding(start = 6.dp),
                        painter = painterResource(id = R.drawable.icon_information),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = WelnemexMobileTheme.colors.bodyTextThemeColor)
                    )
                }
            }
            Text(
                text = device.secondaryText.provideString(),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Display in progress
        if (device.isShowingProgress) {
            // Progress takes precedence over the remove button; with a 48dp size and 16dp padding
            // on every side, the spinner is drawn in a 16dp square (48 − 2 × 16).
            CircularProgressIndicator(modifier = Modifier
                    .size(48.dp)
                    .align(alignment = Alignment.CenterVertically)
                    .padding(16.dp),
                color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                strokeWidth = 3.dp)
        } else if (device.isShowingRemove) {
            // Removal reports the registration id, unlike a row tap, which reports the device id.
            WelnemexLinkButton(
                contentPadding = PaddingValues(horizontal = 16.dp),
                onClick = { onRemoveClicked(device.deviceRegistrationId) }) {
                Column(horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top) {
                    Text(
                        text = stringResource(id = R.string.remove).uppercase(),
                        fontWeight = FontWeight.Medium,
                        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    )

                    // Display the error message
                    if (device.isShowingError) {
                        // The failure text lives inside the remove button, so it only appears when
                        // the row is showing remove and not progress, and tapping it also triggers
                        // removal.
                        Text(
                            text = stringResource(id = R.string.failed_to_remove),
                            color = WelnemexMobileTheme.colors.bodyTextAlertColor,
                            fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DevicesListPreview() {
    WelnemexMobileTheme {
        // TODO Preview
    }
}

@Preview(showBackground = true)
@Composable
fun DevicesProgressPreview() {
    WelnemexMobileTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun DevicesErrorPreview() {
    WelnemexMobileTheme {
    }
}
