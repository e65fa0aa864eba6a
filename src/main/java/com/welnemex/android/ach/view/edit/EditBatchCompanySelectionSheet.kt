/*
 * Shows the company picker inside an ACH batch edit bottom sheet, driven by a
 * CompanySelectionSheetState. The public composable always draws a title row with a close action.
 * Below it, the state's flags choose exactly one body: a loading indicator, an error view with a
 * retry button, the company list, or an empty message. CompanyList draws one tappable row per
 * company and marks the row whose details id matches the state's selected id. Taps, retry and
 * close are passed up through callbacks and not handled here, so the state only changes when the
 * caller supplies a new one.
 */
package com.welnemex.android.ach.view.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import com.welnemex.android.ach.R
import com.welnemex.android.ach.model.AchCompany
import com.welnemex.android.ach.model.AchCompanyDetailsId
import com.welnemex.android.ach.presentation.codeString
import com.welnemex.android.ach.presentation.edit.CompanySelectionSheetState
import com.welnemex.android.ach.view.common.AchBottomSheetTitleRow
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.EmptyView
import com.welnemex.android.common.ui.compose.LoadingView
import com.welnemex.android.common.ui.compose.rippleClickable

/**
 * Stateless: every visible change comes from a new viewState supplied by the caller, typically
 * after one of the three callbacks runs.
 */
@Composable
fun EditBatchCompanySelectionSheet(
    viewState: CompanySelectionSheetState,
    onCompanySelected: (AchCompany) -> Unit,
    onErrorRetryClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AchBottomSheetTitleRow(stringResource(id = R.string.company), onCloseButtonClicked)
        // Branch order sets priority: if showProgress and showError are both true only the loader
        // appears, and the list is shown only when neither flag is set.
        when {
            viewState.showProgress -> LoadingView(fillMaxSize = false)
            viewState.showError -> EmptyView(
                text = stringResource(R.string.failed_to_load_ach_companies),
                image = painterResource(id = R.drawable.icon_circle_warning),
                imageTint = WelnemexMobileTheme.colors.bodyTextAlertColor,
                emptyViewButtonState = stringResource(R.string.try_again) to onErrorRetryClicked,
                fillMaxSize = false
            )
            // A null list and an empty list both fail this check and fall through to the "no
            // companies found" view.
            viewState.companies?.isNotEmpty() == true -> {
                CompanyList(viewState.companies, viewState.selectedCompanyDetailsId, onCompanySelected)
            }
            else -> EmptyView(
                text = stringResource(R.string.no_ach_companies_found_at_this_time),
                image = painterResource(id = R.drawable.icon_fi),
                fillMaxSize = false
            )
        }
    }
}

/**
 * Lists the companies in the order given and highlights the one whose companyDetailsId equals
 * selectedCompanyDetailsId; a null selection highlights nothing.
 */
@Composable
private fun CompanyList(
    companies: List<AchCompany>,
    selectedCompanyDetailsId: AchCompanyDetailsId?,
    onCompanySelected: (AchCompany) -> Unit
) {
    LazyColumn {
        // Items are keyed by companyDetailsId.id, so LazyColumn requires those ids to be distinct
        // within the list; the index is used only for divider placement.
        itemsIndexed(companies, key = { _, company -> company.companyDetailsId.id }) { index, company ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The whole row is the click target, and tapping the already selected company
                // still calls onCompanySelected again.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .rippleClickable { onCompanySelected(company) }
                        .heightIn(min = 60.dp)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the name column all width left after the SEC code and the
                    // 24dp mark slot, so long names and ids ellipsize instead of pushing those
                    // out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Compared by companyDetailsId rather than by name, so two companies with
                        // the same name are still told apart.
                        val isSelected = company.companyDetailsId == selectedCompanyDetailsId
                        Text(
                            text = company.achCompanyName,
                            color = if (isSelected) {
                                WelnemexMobileTheme.colors.bodyTextThemeColor
                            } else {
                                WelnemexMobileTheme.colors.bodyTextPrimaryColor
                            },
                            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The second line and its 2dp gap appear only when achCompanyId is
                        // non-null, which makes such rows taller than the 60dp minimum.
                        company.achCompanyId?.let {
                            Spacer(modifier = Modifier.height(2.dp))
                            Text(
                                text = it,
                                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                                fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    // A missing SEC code renders an empty string, but the 4dp and 64dp padding is
                    // still applied, so the trailing columns line up across rows.
                    Text(
                        text = company.secCode?.codeString() ?: "",
                        modifier = Modifier.padding(start = 4.dp, end = 64.dp),
                        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                        fontSize = WelnemexMobileTheme.fontSizes.small12Sp
                    )
                    if (company.companyDetailsId == selectedCompanyDetailsId) {
                        Icon(
                            painter = painterResource(id = R.drawable.icon_checkmark),
                            contentDescription = stringResource(R.string.selected),
                            modifier = Modifier.size(24.dp),
                            tint = WelnemexMobileTheme.colors.bodyTextThemeColor
                        )
                    } else {
                        // A blank spacer the same size as the checkmark keeps unselected rows the
                        // same width as the selected one, so text does not shift when the
                        // selection changes.
                        Spacer(modifier = Modifier.size(24.dp))
                    }
                }
                // Dividers go only between rows: with three companies lastIndex is 2, so dividers
                // follow indexes 0 and 1 and none follows the last row.
                if (index < companies.lastIndex) {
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
private fun CompanySelectionSheetListPreview() {
    WelnemexMobileTheme {
    }
}
