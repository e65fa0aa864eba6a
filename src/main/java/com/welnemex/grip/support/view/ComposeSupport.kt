/*
 * Builds the support screen in Compose. SupportScreen reads the view model's observed view state
 * and passes it to SupportList, along with the view model's click handlers. SupportList adds each
 * card to a lazy column only when its state field allows it: conversations, call, email, locations
 * and HTML contact details. ConversationsCard switches its upper content on the agent details
 * state, and ContactCard renders the HTML in a WebView, forcing dark rendering when asked. Every
 * card is drawn by SupportCard, which supplies the shape, clipping, size animation and optional
 * click handling.
 */
package com.welnemex.grip.support.view

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButton
import com.welnemex.android.common.ui.compose.WelnemexPrimaryButtonState
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.conversations.conversation.agentsemptystate.AgentsEmptyState
import com.welnemex.grip.R
import com.welnemex.grip.support.presentation.AgentDetailsState
import com.welnemex.grip.support.presentation.SupportViewModel
import com.welnemex.grip.support.presentation.SupportViewState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData

@Composable
fun SupportScreen(viewModel: SupportViewModel) {
    val state = viewModel.viewState.observedState()
    // SupportList takes only the state and plain callbacks, so it can be rendered without a view
    // model, as PreviewSupportList does.
    SupportList(
        state = state,
        onStartAConversationClicked = viewModel::onConversationsCardClicked,
        onCallCardClicked = viewModel::onCallCardClicked,
        onEmailCardClicked = viewModel::onEmailCardClicked,
        onLocationsCardClicked = viewModel::onLocationsCardClicked,
    )
}

@Composable
private fun SupportList(
    state: SupportViewState,
    onStartAConversationClicked: () -> Unit,
    onCallCardClicked: () -> Unit,
    onEmailCardClicked: () -> Unit,
    onLocationsCardClicked: () -> Unit,
) {
    // The content padding and spacedBy are both 16 dp, so each card sits 16 dp from the list edges
    // and 16 dp from its neighbours.
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        if (state.conversationsCardEnabled) {
            // Each item has a fixed string key, so when one card drops out (for example
            // phoneNumber becoming null) the other items keep their identity and remembered state.
            item(key = "conversations") {
                ConversationsCard(
                    onStartAConversationClicked = onStartAConversationClicked,
                    state = state,
                )
            }
        }

        // The call and email cards depend only on their value being non-null. The number and
        // address are not displayed here; the click callback handles them.
        if (state.phoneNumber != null) {
            item(key = "call") {
                ActionSupportCard(
                    title = stringResource(R.string.call_us),
                    bodyText = stringResource(R.string.call_us_description),
                    icon = R.drawable.icon_phone,
                    onClick = onCallCardClicked,
                )
            }
        }

        if (state.contactEmail != null) {
            item(key = "email") {
                ActionSupportCard(
                    title = stringResource(R.string.email_us),
                    bodyText = stringResource(R.string.email_us_description),
                    icon = R.drawable.icon_email,
                    onClick = onEmailCardClicked,
                )
            }
        }

        if (state.showLocationsCard) {
            item(key = "location") {
                ActionSupportCard(
                    title = stringResource(R.string.locations),
                    bodyText = stringResource(R.string.locations_description),
                    icon = R.drawable.icon_location,
                    onClick = onLocationsCardClicked,
                )
            }
        }

        // let runs only for non-null HTML, so a null contactHtml adds no contact item at all.
        state.contactHtml?.let { html ->
            item(key = "contact") {
                ContactCard(
                    html = html,
                    darkMode = state.darkMode,
                )
            }
        }
    }
}

@Composable
private fun ConversationsCard(
    state: SupportViewState,
    onStartAConversationClicked: () -> Unit,
) {
    SupportCard {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {

            Spacer(Modifier.size(16.dp))

            // For Loaded, the is check smart-casts agentDetailsState so its
            // agentsEmptyStateViewState can be passed to AgentsEmptyState.
            when (state.agentDetailsState) {
                AgentDetailsState.Error -> {
                    ConversationsError()
                }

                AgentDetailsState.Loading -> {
                    ConversationsLoading()
                }

                is AgentDetailsState.Loaded -> {
                    AgentsEmptyState(
                        state = state.agentDetailsState.agentsEmptyStateViewState,
                    )
                }
            }

            Spacer(Modifier.size(24.dp))

            // The button is always ENABLED whatever agentDetailsState holds, so a conversation can
            // be started while agents are loading or after an error.
            WelnemexPrimaryButton(
                text = stringResource(R.string.start_a_conversation),
                state = WelnemexPrimaryButtonState.ENABLED,
                onClick = onStartAConversationClicked,
                modifier = Modifier.width(240.dp),
            )

            Spacer(Modifier.size(8.dp))

        }
    }
}

@Composable
private fun ConversationsLoading() {
    // The text is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics lambda below.
    val loading = stringResource(R.string.loading_ellipses)
    // The fixed 100 dp height reserves space for the loading state. When the content is replaced,
    // the card's animateContentSize animates the change in height.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.height(100.dp),
    ) {
        // mergeDescendants = false keeps the spinner as its own accessibility node, which
        // announces the loading text.
        CircularProgressIndicator(
            color = WelnemexMobileTheme.colors.bodyTextThemeColor,
            strokeWidth = 3.dp,
            modifier = Modifier
                .size(24.dp)
                .semantics(mergeDescendants = false) {
                    contentDescription = loading
                },
        )
    }
}

@Composable
private fun ConversationsError() {
    // There is no layout wrapper here, so the icon, spacers and texts are emitted straight into
    // the caller's centered Column and stack there.
    Image(
        painter = painterResource(R.drawable.icon_conversation),
        contentDescription = null,
        colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextThemeColor),
        modifier = Modifier.size(36.dp),
    )

    Spacer(Modifier.size(16.dp))

    Text(
        text = stringResource(R.string.need_help),
        fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        textAlign = TextAlign.Center,
    )

    Spacer(Modifier.size(4.dp))

    Text(
        text = stringResource(R.string.conversations_support_message),
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        textAlign = TextAlign.Center
    )
}


@Composable
private fun ContactCard(
    html: String,
    darkMode: Boolean,
) {
    SupportCard {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The logo's content description is the institution name, which gives the otherwise
            // text-free image a spoken label.
            Image(
                painter = WelnemexMobileTheme.images.fiLogo,
                contentDescription = WelnemexMobileTheme.strings.institutionName,
                modifier = Modifier.padding(horizontal = 48.dp),
            )

            Spacer(Modifier.size(16.dp))

            // onCreated is remembered keyed on darkMode, so a new lambda is built only when
            // darkMode changes. It only ever switches force dark on, and only where the WebView
            // reports FORCE_DARK support; otherwise the HTML renders with default colors.
            WebView(
                state = rememberWebViewStateWithHTMLData(html),
                onCreated = remember(darkMode) {
                    { webView ->
                        // Render the HTML content dark when the app is in dark mode
                        if (darkMode && WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )

        }
    }
}

@Composable
private fun ActionSupportCard(
    title: String,
    bodyText: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // Passing onClick makes the whole card surface the touch target, through
    // conditionallyClickable inside SupportCard.
    SupportCard(
        onClick = onClick,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services rely on the title and body
            // text rather than the icon.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextThemeColor),
                modifier = Modifier.size(24.dp),
            )

            Spacer(Modifier.width(16.dp))

            Column {
                Text(
                    text = title,
                    fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontWeight = FontWeight.Medium,
                )

                Spacer(Modifier.height(4.dp))

                Text(
                    text = bodyText,
                    fontSize = WelnemexMobileTheme.fontSizes.small12Sp,
                    color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                )

            }
        }
    }
}

/**
 * A null handler returns the receiver unchanged, so a card without onClick gets no click semantics
 * and no ripple.
 */
fun Modifier.conditionallyClickable(onClick: (() -> Unit)?) = if (onClick != null) {
    this.clickable(onClick = onClick)
} else {
    this
}

@Composable
private fun SupportCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.cardCornerRadius),
    content: @Composable () -> Unit,
) {
    // The clip comes before clickable in the chain, so the press ripple is bounded by the rounded
    // shape instead of a rectangle. animateContentSize smooths height changes, for example when a
    // Loading state swaps to Error or Loaded.
    Card(
        shape = shape,
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .animateContentSize()
            .conditionallyClickable(onClick = onClick),
        backgroundColor = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
        elevation = WelnemexMobileTheme.dimensions.cardShadow,
    ) {
        // Every card's content gets a uniform 16 dp inner padding and starts at the top-left
        // unless the content aligns itself.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.padding(16.dp)
        ) {
            content()
        }
    }
}


/**
 * The PreviewParameter provider yields one preview per AgentDetailsState, with every optional card
 * switched on so the whole list is visible.
 */
@Preview
@Composable
private fun PreviewSupportList(
    @PreviewParameter(AgentDetailsStateProvider::class) state: AgentDetailsState
) {
    WelnemexMobileTheme {
        // darkModeDetector always returns false here, and the HTML is not rendered in Preview, so
        // the WebView's dark setting is not exercised.
        SupportList(
            state = SupportViewState(
                agentDetailsState = state,
                contactEmail = "user@mail.example",
                phoneNumber = "123-456-7890",
                contactHtml = "Not actually rendered in Preview",
                showLocationsCard = true,
                conversationsCardEnabled = true,
                darkModeDetector = { false },
            ),
            onStartAConversationClicked = {},
            onEmailCardClicked = {},
            onCallCardClicked = {},
            onLocationsCardClicked = {},
        )
    }
}
