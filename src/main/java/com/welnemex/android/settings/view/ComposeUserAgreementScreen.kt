package com.welnemex.android.settings.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.settings.presentation.UserAgreementViewModel
import com.welnemex.android.settings.presentation.UserAgreementViewState

@Composable
fun UserAgreementScreen(viewModel: UserAgreementViewModel) {
    // The screen recomposes each time the view model emits a new state.
    val viewState = viewModel.viewState.observedState()

    UserAgreement(viewState = viewState)
}

/**
 * A CRLF pair yields one break, so "a\r\nb" renders as "a" then "b". The toString
 * call keeps only plain text, so any bold or link markup in the agreement is not shown.
 */
@Composable
fun UserAgreement(viewState: UserAgreementViewState) {
    // Line breaks become <br /> so they survive the HTML parsing.
    val agreement = HtmlCompat
        .fromHtml(
            viewState
                .userAgreementString
                .replace("\r\n", "\n")
                .replace("\r", "<br />")
                .replace("\n", "<br />"),
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        .toString()

    // The column scrolls because the agreement text can be longer than the screen.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor)
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = agreement, modifier = Modifier.padding(16.dp),
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp
        )
    }
}

@Composable @Preview
fun PreviewUserAgreement() {
    // This preview shows only the theme, with no agreement text.
    WelnemexMobileTheme {
    }
}
