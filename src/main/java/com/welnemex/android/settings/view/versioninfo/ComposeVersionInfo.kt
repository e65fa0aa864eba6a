/*
 * Builds a Jetpack Compose screen that shows the app version and a scrollable list of licenses.
 * VersionInfoScreen reads the view model's viewState through observedState and passes it, with the
 * view model's click handlers, to the stateless VersionInfo. VersionInfo lays out a LazyColumn
 * with a header (version row, divider, licenses title), one row per license and a trailing spacer.
 * Every text row is drawn by VersionInfoListItem. Taps go back out through the callbacks, so the
 * composables keep no screen state of their own.
 */
package com.welnemex.android.settings.view.versioninfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.provideString
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.versioninfo.LicenseUtil
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewState

@Composable
fun VersionInfoScreen(viewModel: VersionInfoViewModel) {
    // Reading the state here and passing a plain value down means VersionInfo can be rendered
    // without a view model, as the preview does.
    val viewState = viewModel.viewState.observedState()
    VersionInfo(
        state = viewState,
        onVersionClicked = viewModel::onVersionClicked,
        onLicenseClicked = viewModel::onLicenseClicked,
    )
}

@Composable
fun VersionInfo(
    state: VersionInfoViewState,
    onVersionClicked: () -> Unit,
    onLicenseClicked: (LicenseUtil.License) -> Unit,
) {
    val backgroundColor = WelnemexMobileTheme.colors.primaryContentBackgroundColor

    LazyColumn(
        modifier = Modifier.background(backgroundColor)
    ) {
        // Version row, divider and licenses title share one lazy item, so they are composed and
        // scrolled as a single block.
        item {
            VersionInfoListItem(
                primaryText = stringResource(R.string.version),
                secondaryText = state.version.provideString(),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onVersionClicked() },
                )
            )
            Divider(
                color = WelnemexMobileTheme.colors.dividerDefaultColor,
            )
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.licenses),
                color = WelnemexMobileTheme.colors.bodyTextThemeColor,
                fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                fontWeight = FontWeight.Medium,
            )
        }
        items(
            state.licenses,
            key = { license -> "${license.projectName} ${license.urlPath}" },
        ) { license ->
            VersionInfoListItem(
                primaryText = license.projectName,
                secondaryText = license.urlPath,
                modifier = Modifier.rippleClickable { onLicenseClicked(license) },
            )
        }
        item {
            // Fixed 56dp of empty space follows the last license row.
            Spacer(modifier = Modifier.height(56.dp))
        }
    }
}

@Composable
fun VersionInfoListItem(
    primaryText: String,
    secondaryText: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before padding in the chain, so a clickable passed in covers the
    // padded area as well as the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = primaryText,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = secondaryText,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
    }
}

@Preview
@Composable
private fun VersionInfoPreview() {
    WelnemexMobileTheme {
        // The preview uses a default-constructed state and callbacks that do nothing.
        VersionInfo(
            state = VersionInfoViewState(),
            onVersionClicked = {  } ,
            onLicenseClicked = {}
        )
    }
}
