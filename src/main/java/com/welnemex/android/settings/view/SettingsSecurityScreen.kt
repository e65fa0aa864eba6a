/*
 * Renders the security settings screen in Compose as a scrolling list, followed by at most one
 * alert dialog chosen from the view state. The list holds login-option rows, a two-step
 * verification section, a devices row and a screenshot toggle. SettingsSecurityScreen reads the
 * view model's state through observedState and binds every row and dialog button to a view model
 * method. SettingsSecurityContent keeps no state of its own: it turns the state into UI and user
 * actions into callbacks. Switches never flip locally; they report the negated current value and
 * only change once the view model publishes a new state. SecurityRow and SecurityHeaderRow give
 * every entry the same icon, text and trailing-slot layout.
 */
package com.welnemex.android.settings.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.getStringFromAttr
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.AlertDialogButtonState
import com.welnemex.android.common.ui.compose.WelnemexAlertDialog
import com.welnemex.android.common.ui.compose.WelnemexSwitch
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModel
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewState
import com.welnemex.android.settings.R

/**
 * Connects the view model to the stateless content through method references, so the content can
 * also be driven by plain lambdas, as the preview below does.
 */
@Composable
fun SettingsSecurityScreen(viewModel: SettingsSecurityViewModel) {
  SettingsSecurityContent(
    state = viewModel.viewState.observedState(),
    onChangeUserNameClick = viewModel::onChangeUserNameClick,
    onChangePasswordClick = viewModel::onChangePasswordClick,
    onChangePasscodeClick = viewModel::onChangePasscodeClick,
    onBiometricToggle = viewModel::onBiometricToggle,
    onTwoFactorClick = viewModel::onTwoFactorClick,
    onDevicesClick = viewModel::onDevicesClick,
    onScreenshotToggle = viewModel::onScreenshotsToggled,
    onEnrollClick = viewModel::onEnrollDialogClicked,
    onCancelClick = viewModel::onDialogCancelled,
    onRetryClick = viewModel::onRetryDialogClicked,
  )
}

/**
 * Draws the screen purely from state and sends every user action out through one callback. The
 * branches over optional rows and the dialog type raise its branch count, which the suppression
 * covers.
 */
@Suppress("CyclomaticComplexMethod")
@Composable
internal fun SettingsSecurityContent(
  state: SettingsSecurityViewState,
  onChangeUserNameClick: () -> Unit,
  onChangePasswordClick: () -> Unit,
  onChangePasscodeClick: () -> Unit,
  onBiometricToggle: (Boolean) -> Unit,
  onTwoFactorClick: () -> Unit,
  onDevicesClick: () -> Unit,
  onScreenshotToggle: (Boolean) -> Unit,
  onEnrollClick: () -> Unit,
  onCancelClick: () -> Unit,
  onRetryClick: () -> Unit,
) {
  // Padding is applied after verticalScroll, so the 16dp top inset belongs to the scrolled content
  // and moves with it instead of staying fixed.
  Column(
    modifier = Modifier
      .background(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor)
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .padding(top = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Together with the 16dp top padding this leaves 32dp above the first header.
    Spacer(Modifier.size(16.dp))
    SecurityHeaderRow(headerText = stringResource(R.string.login_options))
    if (state.showUsernameManagement) {
      val context = LocalContext.current
      // The label comes from a theme attribute and is lowercased before it is inserted into the
      // change_arg format string, so the row text follows whatever the theme calls the username
      // field.
      val usernameAttribute = context.getStringFromAttr(R.attr.username_input_field_hint).lowercase()
      SecurityRow(
        text = stringResource(id = R.string.change_arg, usernameAttribute),
        icon = painterResource(id = R.drawable.icon_user),
        onClick = onChangeUserNameClick,
      )
    }
    if (state.showPasswordManagement) {
      SecurityRow(
        text = stringResource(id = R.string.change_password),
        icon = painterResource(id = R.drawable.icon_lock),
        onClick = onChangePasswordClick,
      )
    }
    // The passcode row has no state flag and is always shown.
    SecurityRow(
      text = stringResource(id = R.string.change_passcode),
      icon = painterResource(id = R.drawable.icon_password),
      onClick = onChangePasscodeClick,
    )
    // Both the row click and the switch send the negation of biometricsChecked and ignore the
    // value the switch passes in, so tapping either one requests the same change. The switch only
    // shows state.biometricsChecked, so it stays put until the view model updates that flag.
    if (state.isBiometricAuthAvailableOnDevice) {
      SecurityRow(
        text = stringResource(id = R.string.biometric_sign_in),
        icon = painterResource(id = R.drawable.icon_fingerprint),
        onClick = { onBiometricToggle(!state.biometricsChecked) },
        content = {
          WelnemexSwitch(
            checked = state.biometricsChecked,
            onCheckedChange = {
              onBiometricToggle(!state.biometricsChecked)
            },
          )
        },
      )
    }
    Divider(
      modifier = Modifier.fillMaxWidth(),
      color = WelnemexMobileTheme.colors.dividerDefaultColor,
    )
    Spacer(Modifier.height(height = 18.dp))
    // The header and the row use two AnimatedVisibility blocks with the same condition, so they
    // appear and disappear together; nonEmpty is true only when the Option is Some.
    AnimatedVisibility(
      visible = state.twoFactorEnrollmentText.nonEmpty(),
    ) {
      SecurityHeaderRow(headerText = stringResource(R.string.two_step_verification))
    }
    AnimatedVisibility(
      visible = state.twoFactorEnrollmentText.nonEmpty(),
    ) {
      // AnimatedVisibility keeps composing this content during its exit animation, when the Option
      // may already be None, so the None branch puts an empty argument into the enabled_for text
      // instead of failing.
      SecurityRow(
        text = stringResource(id = R.string.two_step_verification),
        subText = stringResource(
          id = R.string.enabled_for,
          when (val enrollmentText = state.twoFactorEnrollmentText) {
            is None -> ""
            is Some -> enrollmentText.value
          },
        ),
        icon = painterResource(id = R.drawable.icon_2fa),
        onClick = onTwoFactorClick,
      )
    }
    // The devices row is always shown, whatever the two-step state is.
    SecurityRow(
      text = stringResource(id = R.string.devices_row_text),
      icon = painterResource(id = R.drawable.icon_mobile),
      onClick = onDevicesClick,
    )
    Divider(
      modifier = Modifier.fillMaxWidth(),
      color = WelnemexMobileTheme.colors.dividerDefaultColor,
    )
    // The institution name is read from a theme attribute and placed into the screenshot subtitle.
    val context = LocalContext.current
    val institutionText = context.getStringFromAttr(R.attr.institution_name)
    // Follows the same toggle pattern as the biometric row: the row and the switch both request
    // !screenshotsAllowed, and what is shown comes only from state.
    SecurityRow(
      text = stringResource(id = R.string.allow_screenshots),
      subText = stringResource(id = R.string.show_app_content_message, institutionText),
      icon = painterResource(id = R.drawable.icon_camera),
      onClick = { onScreenshotToggle(!state.screenshotsAllowed) },
      content = {
        WelnemexSwitch(
          checked = state.screenshotsAllowed,
          onCheckedChange = { onScreenshotToggle(!state.screenshotsAllowed) },
        )
      },
    )
  }

  // The dialog is composed after the Column, not inside it. Because state.dialog holds a single
  // value, at most one dialog is shown at a time.
  when (state.dialog) {
    // With an empty onDismiss, tapping outside or pressing back does nothing, so Enroll and Cancel
    // are the only ways out.
    SettingsSecurityViewState.DialogType.BIOMETRIC_ENROLL -> {
      WelnemexAlertDialog(
        title = stringResource(R.string.set_up_biometric_sign_in),
        message = stringResource(id = R.string.biometric_enrollment_required),
        positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.enroll)) to onEnrollClick,
        negativeButton = AlertDialogButtonState.Button(stringResource(id = R.string.cancel)) to onCancelClick,
        onDismiss = {}, // The dialog cannot be dismissed
      )
    }
    // The OK button and an outside dismissal both go to onCancelClick, so closing this dialog in
    // either way is handled as a cancel.
    SettingsSecurityViewState.DialogType.DISMISS -> {
      WelnemexAlertDialog(
        message = stringResource(id = R.string.your_session_has_timed_out_please_try_again_later),
        positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.ok)) to onCancelClick,
        onDismiss = onCancelClick,
      )
    }
    // Only Retry calls onRetryClick; Cancel and an outside dismissal both go to onCancelClick.
    SettingsSecurityViewState.DialogType.ENROLLMENTS_RETRY -> {
      WelnemexAlertDialog(
        message = stringResource(id = R.string.we_were_unable_to_load_your_information_please_try_again),
        positiveButton = AlertDialogButtonState.Button(stringResource(id = R.string.retry)) to onRetryClick,
        negativeButton = AlertDialogButtonState.Button(stringResource(id = R.string.cancel)) to onCancelClick,
        onDismiss = onCancelClick,
      )
    }
    // A null dialog type composes nothing.
    null -> {}
  }
}

/**
 * The 72dp start inset equals a SecurityRow's 24dp padding plus its 24dp icon plus its 24dp
 * spacer, so header text lines up with the row titles.
 */
@Composable
internal fun SecurityHeaderRow(headerText: String) {
  Row(
    modifier = Modifier.padding(
      start = 72.dp,
      bottom = 8.dp,
    ),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    Text(
      text = headerText,
      color = WelnemexMobileTheme.colors.bodyTextThemeColor,
      fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
      fontWeight = FontWeight.Medium,
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
    )
  }
}

/**
 * The whole row is one click target. The optional content slot is drawn at the trailing end, where
 * the switches go.
 */
@Composable
private fun SecurityRow(
  text: String,
  subText: String? = null,
  icon: Painter,
  onClick: () -> Unit,
  content: @Composable ColumnScope.() -> Unit = {},
) {
  // rippleClickable comes before fillMaxWidth and padding in the chain, so it wraps the full-width
  // row including its 24dp padding.
  Row(
    modifier = Modifier
      .rippleClickable(onClick = onClick)
      .fillMaxWidth()
      .padding(24.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // The icon has no content description, so the row text carries the meaning. It is tinted with
    // the primary text color.
    Image(
      painter = icon,
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      colorFilter = ColorFilter.tint(color = WelnemexMobileTheme.colors.bodyTextPrimaryColor),
    )
    Spacer(modifier = Modifier.width(24.dp))
    // weight(1f) gives the text column whatever width remains after the icon, the spacers and the
    // trailing content have been measured.
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
      )
      // Only a null subText omits the second line; an empty string still composes an empty Text.
      if (subText != null) {
        Text(
          text = subText,
          modifier = Modifier.fillMaxWidth(),
          color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
          fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
          textAlign = TextAlign.Start,
          overflow = TextOverflow.Ellipsis,
        )
      }
    }
    // This spacer is added even when the content slot is empty, so rows without a switch still
    // keep 16dp at their end.
    Spacer(modifier = Modifier.width(16.dp))
    Column(
      modifier = Modifier,
      horizontalAlignment = Alignment.End,
      content = content,
    )
  }
}

/**
 * The preview builds a state by position from false flags, an empty Option and a null dialog, and
 * passes no-op callbacks. This shows the layout without a view model.
 */
@Preview(
  name = "Settings Security Section",
  showBackground = true,
)
@Composable
fun SettingsSecurityContentPreview() {
  WelnemexMobileTheme {
    Column {
      SettingsSecurityContent(
        state = SettingsSecurityViewState(false, false, false, arrow.core.none(), false, false, false, null),
        onChangeUserNameClick = {},
        onChangePasswordClick = {},
        onChangePasscodeClick = {},
        onBiometricToggle = {},
        onTwoFactorClick = {},
        onDevicesClick = {},
        onScreenshotToggle = {},
        onEnrollClick = {},
        onCancelClick = {},
        onRetryClick = {},
      )
    }
  }
}
