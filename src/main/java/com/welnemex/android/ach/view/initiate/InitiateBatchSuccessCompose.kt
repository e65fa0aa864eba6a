/*
 * Renders the confirmation screen shown after a batch is initiated. InitiateBatchSuccess hands a
 * title and a Done button to the shared Success container and fills its content slot with a column
 * of batch name, amounts, effective date and detail rows. Every value arrives as a preformatted
 * string; the only conversion done here is turning the recipient count into text. The private
 * DateSection and BatchDetailsSection build parts of that column, and BatchDetailsSection uses a
 * ConstraintLayout so its labels and values line up in two columns.
 */
package com.welnemex.android.ach.view.initiate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.welnemex.android.ach.R
import com.welnemex.android.ach.view.common.BatchAmountsSection
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.DashedLine
import com.welnemex.android.common.ui.compose.Success

/**
 * Stateless: callers pass every display string already formatted, and the Done button does nothing
 * but invoke onDoneClicked. A null totalRecipients hides the recipients row entirely instead of
 * showing an empty value.
 */
@Composable
fun InitiateBatchSuccess(
  batchName: String,
  batchCreditAmount: String,
  batchDebitAmount: String,
  effectiveDate: String,
  confirmationNumber: String,
  totalRecipients: Long?,
  onDoneClicked: () -> Unit,
) {
  // primaryButton is a pair of button label and click handler built with to, and isPending is
  // fixed to false for this screen.
  Success(
    isPending = false,
    title = stringResource(id = R.string.batch_initiated),
    primaryButton = stringResource(id = R.string.done) to onDoneClicked,
  ) {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        text = batchName,
        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp,
      )
      BatchAmountsSection(batchCreditAmount, batchDebitAmount)
      Spacer(modifier = Modifier.height(20.dp))
      // The two dashed lines bracket the date row, whose own 24dp vertical padding spaces it from
      // them. Each line is inset 16dp at the start only, so it runs to the right edge.
      DashedLine(modifier = Modifier.padding(start = 16.dp).fillMaxWidth().height(1.dp))
      DateSection(effectiveDate)
      DashedLine(modifier = Modifier.padding(start = 16.dp).fillMaxWidth().height(1.dp))
      Spacer(modifier = Modifier.height(16.dp))
      BatchDetailsSection(
        confirmationNumber = confirmationNumber,
        totalRecipients = totalRecipients,
      )
    }
  }
}

@Composable
private fun DateSection(effectiveDate: String) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // With a null contentDescription, accessibility services skip the icon; the label text beside
    // it carries the meaning.
    Icon(
      painter = painterResource(R.drawable.icon_date),
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
    )
    Column(
      modifier = Modifier.padding(start = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      Text(
        text = stringResource(R.string.effective_date),
        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
      )
      Text(
        modifier = Modifier.padding(top = 2.dp),
        text = effectiveDate,
        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        fontWeight = FontWeight.Medium,
      )
    }
  }
}

@Composable
private fun BatchDetailsSection(confirmationNumber: String, totalRecipients: Long?) {
  ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
    // Four references are created up front, one per label and value; the recipients pair is left
    // unconstrained when totalRecipients is null.
    val (confirmationSection, recipientsSection, confirmationValue, recipientsValue) = createRefs()

    // The barrier sits at the end of whichever label is wider, so both values start in the same
    // column. For example, if the confirmation label is the wider one, both values begin 16dp
    // after its end.
    val endBarrier = createEndBarrier(confirmationSection, recipientsSection)
    BatchDetailsSectionLabel(
      modifier =
        Modifier.constrainAs(confirmationSection) {
          start.linkTo(parent.start, margin = 16.dp)
          top.linkTo(parent.top, margin = 16.dp)
        },
      label = stringResource(R.string.confirmation_number),
    )
    totalRecipients?.let {
      BatchDetailsSectionLabel(
        modifier =
          Modifier.constrainAs(recipientsSection) {
            start.linkTo(parent.start, margin = 16.dp)
            // The recipients label is anchored below the confirmation value rather than its label,
            // so a confirmation number that wraps onto several lines pushes the recipients row
            // down instead of overlapping it.
            top.linkTo(confirmationValue.bottom, margin = 16.dp)
          },
        label = stringResource(R.string.recipients),
      )
    }

    BatchDetailsSectionValue(
      modifier =
        Modifier.constrainAs(confirmationValue) {
          // Because width is fillToConstraints, the value spans from the barrier to 16dp before
          // the parent's end, so long text wraps within that space instead of running off screen.
          start.linkTo(endBarrier, margin = 16.dp)
          // The value's top is aligned with its label's top, which keeps each label and value pair
          // on one visual row.
          top.linkTo(confirmationSection.top)
          end.linkTo(parent.end, margin = 16.dp)
          width = Dimension.fillToConstraints
        },
      value = confirmationNumber,
    )
    totalRecipients?.let {
      BatchDetailsSectionValue(
        modifier =
          Modifier.constrainAs(recipientsValue) {
            start.linkTo(endBarrier, margin = 16.dp)
            top.linkTo(recipientsSection.top)
            end.linkTo(parent.end, margin = 16.dp)
            width = Dimension.fillToConstraints
          },
        value = totalRecipients.toString(),
      )
    }
  }
}

@Composable
private fun BatchDetailsSectionLabel(modifier: Modifier, label: String) {
  Text(
    modifier = modifier,
    text = label,
    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
  )
}

@Composable
private fun BatchDetailsSectionValue(modifier: Modifier, value: String) {
  Text(
    modifier = modifier,
    text = value,
    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
  )
}

/**
 * Shows the screen with sample values inside the app theme; passing one recipient makes the
 * optional recipients row visible.
 */
@Preview
@Composable
private fun InitiateBatchSuccessPreview() {
  WelnemexMobileTheme {
    InitiateBatchSuccess(
      batchName = "Contractor Payments (06/11/2024)",
      batchCreditAmount = "$0.00",
      batchDebitAmount = "$299.89",
      effectiveDate = "June 12, 2024",
      confirmationNumber = "75b8828d-0705-4c23-9999-f271fe293615",
      totalRecipients = 1,
      onDoneClicked = {},
    )
  }
}
