/*
 * Renders a developer-options screen for picking an institution theme. DeveloperOptionsThemeScreen
 * collects the current theme from the manager's flow, and ThemeList shows a title above a lazy
 * list of every provided theme sorted by name, marking the row whose theme equals the current one.
 * Tapping a row hands that theme's name back to the manager, so the new selection appears once the
 * flow emits it. Two previews render a selected row and the loading state.
 */
package com.welnemex.android.developeroptions.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.theme.InstitutionTheme
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider
import com.welnemex.android.common.ui.compose.WelnemexRadioButton
import com.welnemex.android.common.ui.compose.rippleClickable
import com.welnemex.android.developeroptions.R

@Composable
fun DeveloperOptionsThemeScreen(
    appThemeManager: AppThemeManager,
    themesProvider: InstitutionThemesProvider,
) {
    // The initial value null stands for "not yet emitted", which is what switches the screen to
    // the spinner below.
    val themeState = appThemeManager.observeThemeFlow().collectAsState(null)
    // This is not remembered, so the themes are copied and re-sorted on every recomposition;
    // sortedBy is stable, so themes with equal names keep the provider's order.
    val list = themesProvider.allThemes.toList().sortedBy { it.name }
    val theme = themeState.value
    if (theme == null) {
        LoadingThemeList()
    } else {
        // Only the name is passed back, so the manager must be able to resolve a theme from its
        // name alone.
        ThemeList(
            theme = theme,
            list = list,
            onThemeClicked = { appThemeManager.setThemeName(it.name) }
        )
    }
}

@Composable
internal fun LoadingThemeList() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
    ) {
        // Pushes the spinner 64dp below the top edge instead of centering it vertically.
        Spacer(Modifier.height(64.dp))
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp),
            color = WelnemexMobileTheme.colors.bodyTextThemeColor
        )
    }
}

@Composable
private fun ThemeList(
    theme: InstitutionTheme,
    list: List<InstitutionTheme>,
    onThemeClicked: (InstitutionTheme) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
    ) {
        Text(
            text = stringResource(id = R.string.institution_theme),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        )
        Spacer(Modifier.height(16.dp))
        // Rows are keyed by name, so each theme name must be unique within the list, or the keys
        // clash.
        LazyColumn {
            items(
                items = list,
                key = { it.name }
            ) { item ->
                InstitutionThemeRow(
                    item.name,
                    item == theme
                ) { onThemeClicked(item) }
            }
        }
    }
}

@Composable
internal fun InstitutionThemeRow(
    name: String,
    isSelected: Boolean,
    onClicked: () -> Unit,
) {
    // The same callback is attached to the whole row and to the radio button, so a tap on either
    // one selects the theme.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = onClicked),
        verticalAlignment = Alignment.CenterVertically
    ) {
        WelnemexRadioButton(selected = isSelected, onClick = onClicked)
        Spacer(Modifier.width(8.dp))
        // Long names are cut with an ellipsis, so the row keeps a single height.
        Text(
            text = name,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Preview(name = "theme-row", showBackground = true)
@Composable
private fun ThemeRow() {
    WelnemexMobileTheme {
        // The empty lambda means tapping the previewed row does nothing.
        InstitutionThemeRow("BankCorp", true) {}
    }
}

@Preview(name = "loading", showBackground = true)
@Composable
private fun Loading() {
    WelnemexMobileTheme {
        LoadingThemeList()
    }
}
