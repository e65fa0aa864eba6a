/*
 * Shows the user agreements as a tappable list in Compose. The screen reads the view model's
 * current view state and passes its items to a lazy list. Each row sends its agreement type back
 * through the view model's item-click handler. A row shows a tinted document icon and a one-line
 * name, and dividers separate the rows.
 */
package com.welnemex.android.settings.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.provideString
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.useragreement.RenderableUserAgreementListItem
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewState

@Composable
fun UserAgreementListScreen(viewModel: UserAgreementListViewModel) {
    val state = viewModel.viewState.observedState()
    // The click handler is passed as a function reference, so the list composables depend only on
    // the state and a callback, not on the view model.
    UserAgreementList(
        onRowClicked = viewModel::onItemClicked,
        state = state
    )
}

@Composable
fun UserAgreementList(
    onRowClicked: (UserAgreementType) -> Unit,
    state: UserAgreementListViewState
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
    ) {
        // The index is used only for the divider check; an empty list emits no rows and no
        // dividers.
        itemsIndexed(state.renderableItems) { index, item ->
            UserAgreementTypeRow(item, onRowClicked)
            // No divider after the last row
            if (index != state.renderableItems.lastIndex) {
                Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
            }
        }
    }
}

@Composable
fun UserAgreementTypeRow(
    item: RenderableUserAgreementListItem,
    onRowClicked: (UserAgreementType) -> Unit
) {
    // The clickable modifier comes before the padding, so the ripple and tap target span the
    // padding as well as the content.
    val clickable = Modifier
        .fillMaxWidth()
        .rippleClickable { onRowClicked.invoke(item.type) }
    Row(
        modifier = clickable.padding(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null because the row's text already names the agreement.
        Image(
            painter = painterResource(id = R.drawable.icon_document),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextPrimaryColor)
        )
        // A weight with fill set to false lets the name take at most the width left after the icon
        // without stretching into it, so long names end in an ellipsis on a single line.
        Text(
            text = item.name.provideString(),
            modifier = Modifier
                .weight(1f, false)
                .padding(start = 16.dp),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun PreviewUserAgreementList() {
    WelnemexMobileTheme {
    }
}
