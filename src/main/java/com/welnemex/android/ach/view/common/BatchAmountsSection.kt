/*
 * Lays out a batch's credit and debit totals as two labelled columns of equal width in a padded
 * row; the strings are shown exactly as given.
 */
package com.welnemex.android.ach.view.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welnemex.android.ach.R
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme

/**
 * A batch's total credits beside its total debits, both preformatted.
 */
@Composable
internal fun BatchAmountsSection(creditAmount: String, debitAmount: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Equal weights split the row's width in half after the 16dp gap, so each column gets the
        // same width whatever the length of its text.
        BatchAmount(modifier = Modifier.weight(1f), label = stringResource(R.string.credit), amount = creditAmount)
        BatchAmount(modifier = Modifier.weight(1f), label = stringResource(R.string.debit), amount = debitAmount)
    }
}

/**
 * Draws one total: a secondary-coloured 14sp label above a medium-weight 16sp amount, with 2dp
 * between them. The caller's modifier carries the weight.
 */
@Composable
private fun BatchAmount(modifier: Modifier, label: String, amount: String) {
    Column(modifier = modifier) {
        Text(
            text = label,
            color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        )
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = amount,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
