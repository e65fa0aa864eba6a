/*
 * Draws a bottom-sheet header: a row holding a circular close button and a title, with a divider
 * beneath it. The composable keeps no state. A tap on the close button only calls onDismiss, so
 * the caller decides what dismissal means. The title string is shown as given. All colours and the
 * font size come from WelnemexMobileTheme, so it must be composed inside that theme.
 */
package com.welnemex.android.paymentcard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.paymentcard.R

@Composable
fun CardActionBottomSheetTitle(onDismiss: () -> Unit, title: String) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // defaultMinSize sets a 64dp floor rather than a fixed height, so the row can grow if the
    // title wraps. The 4dp start padding plus the 48dp box puts the 24dp icon's centre 28dp from
    // the edge.
    Row(
      modifier =
        Modifier.defaultMinSize(minHeight = 64.dp).padding(start = 4.dp).fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // clip comes before rippleClickable in the chain, so whatever the click modifier draws is
      // bounded by the 48dp circle.
      Box(
        modifier =
          Modifier.width(48.dp).height(48.dp).clip(CircleShape).rippleClickable { onDismiss() },
        contentAlignment = Alignment.Center,
      ) {
        // The tint uses the same colour as the title text, so the icon and the title match
        // whatever the theme supplies.
        Image(
          painter = painterResource(id = R.drawable.icon_close),
          contentDescription = stringResource(id = R.string.close),
          modifier = Modifier.size(24.dp),
          colorFilter =
            ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextPrimaryColor),
        )
      }
      Text(
        text = title,
        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        fontWeight = FontWeight.Medium,
      )
    }
    // The divider sits below the row and spans the full width, separating the header from the
    // sheet's content.
    Divider(
      modifier = Modifier.fillMaxWidth().height(1.dp),
      color = WelnemexMobileTheme.colors.dividerDefaultColor,
    )
  }
}

@Preview
@Composable
fun BottomSheetContainerPreview() {
  WelnemexMobileTheme {}
}
