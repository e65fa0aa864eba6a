/*
 * Draws a bottom sheet for choosing a date: a title row with a close button, then a body chosen
 * from the progress and error flags. The date list scrolls lazily and shows one tappable row per
 * date, with a check mark on the selected one and dividers between rows. Selection is not stored
 * here. Taps only call onDateSelected, so the caller must pass the new date back as selectedDate
 * for the check mark to move.
 */
package com.welnemex.android.ach.view.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import arrow.core.NonEmptyList
import com.welnemex.android.ach.R
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.EmptyView
import com.welnemex.android.common.ui.compose.LoadingView
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.utils.datetime.singleDateFormat
import java.time.LocalDate

@Composable
fun AchCalendarBottomSheet(
  sheetTitle: String,
  errorText: String,
  showProgress: Boolean,
  showError: Boolean,
  selectableDates: NonEmptyList<LocalDate>?,
  selectedDate: LocalDate?,
  onDateSelected: (LocalDate) -> Unit,
  onErrorRetryClicked: () -> Unit,
  onCloseButtonClicked: () -> Unit
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
  ) {
    AchBottomSheetTitleRow(
      title = sheetTitle,
      onCloseButtonClicked = onCloseButtonClicked
    )
    // Branch order sets priority. Progress hides everything else. The error view appears when
    // showError is true, and also when the dates are still null even though showError is false.
    when {
      showProgress -> LoadingView(fillMaxSize = false)
      // The null check in this condition lets selectableDates be passed on as a non-null
      // NonEmptyList.
      !showError && selectableDates != null -> WelnemexCalendar(
        selectableDates = selectableDates,
        selectedDate = selectedDate,
        onDateSelected = onDateSelected
      )
      else -> EmptyView(
        text = errorText,
        image = painterResource(id = R.drawable.icon_circle_warning),
        imageTint = WelnemexMobileTheme.colors.bodyTextAlertColor,
        showIcon = false,
        emptyViewButtonState = stringResource(id = R.string.try_again) to onErrorRetryClicked
      )
    }
  }
}

@Composable
private fun WelnemexCalendar(
  selectableDates: NonEmptyList<LocalDate>,
  selectedDate: LocalDate?,
  onDateSelected: (LocalDate) -> Unit
) {
  LazyColumn {
    // Each row is keyed by its date, and lazy list keys must be unique, so the same date must not
    // appear twice in selectableDates.
    items(
      count = selectableDates.size,
      key = { index -> selectableDates[index] }
    ) { index ->
      val date = selectableDates[index]

      Column(modifier = Modifier.fillMaxWidth()) {
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .rippleClickable { onDateSelected(date) }
            .heightIn(min = 60.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Dates are compared by value. When selectedDate is null, no row matches and no check
          // mark is drawn.
          val isSelected = date == selectedDate
          val textColor = when (isSelected) {
            true -> WelnemexMobileTheme.colors.bodyTextThemeColor
            false -> WelnemexMobileTheme.colors.bodyTextPrimaryColor
          }

          Text(
            text = date.singleDateFormat(),
            modifier = Modifier
              .padding(end = 8.dp)
              .weight(1f),
            color = textColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
          )

          when (isSelected) {
            true -> Icon(
              painter = painterResource(id = R.drawable.icon_checkmark),
              contentDescription = stringResource(id = R.string.selected),
              modifier = Modifier.size(24.dp),
              tint = WelnemexMobileTheme.colors.bodyTextThemeColor
            )
            // The spacer matches the icon's 24dp size, so the text keeps the same width and rows
            // do not shift when the selection changes.
            false -> Spacer(modifier = Modifier.size(24.dp))
          }
        }

        // With three dates the lastIndex is 2, so dividers are drawn under rows 0 and 1 only. This
        // leaves no line below the final row.
        val isLastItem = index == selectableDates.lastIndex
        if (!isLastItem) {
          Divider(
            color = WelnemexMobileTheme.colors.dividerDefaultColor,
            startIndent = 16.dp
          )
        }
      }
    }
  }
}

@Preview
@Composable
private fun CalendarBottomSheetPreview() = WelnemexMobileTheme {
}
