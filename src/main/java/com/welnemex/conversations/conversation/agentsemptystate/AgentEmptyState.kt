/*
 * Draws a centered column that shows either a tinted start-conversation icon (when the state has
 * no agents) or a scrolling row of agent photos with first names, followed by an optional reply
 * message and an optional hours message. AgentsEmptyState reads each field of
 * AgentsEmptyStateViewState and passes the agent list and business-hours flag to AgentPhotos.
 * AgentPhotos dims photos outside business hours and exposes the whole row to accessibility
 * services as one spoken sentence. Three previews render the composable inside WelnemexMobileTheme
 * with no agents and with sample agents.
 */
package com.welnemex.conversations.conversation.agentsemptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId
import com.example.conversations.R

/**
 * The caller's modifier applies only to the outer column; inner elements use fixed sizes and theme
 * colors.
 */
@Composable
fun AgentsEmptyState(state: AgentsEmptyStateViewState, modifier: Modifier = Modifier) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The icon has a null content description, so screen readers skip it in the no-agents case.
    if (state.agents.isEmpty()) {
      Image(
        painter = painterResource(R.drawable.icon_start_conversation),
        contentDescription = null,
        modifier = Modifier.size(36.dp),
        colorFilter = ColorFilter.tint(WelnemexMobileTheme.colors.bodyTextSecondaryColor)
      )
    } else {
      AgentPhotos(agents = state.agents, duringBusinessHours = state.duringBusinessHours)
    }
    // This spacer has zero size, but spacedBy(12.dp) places a gap on each side of it, so the icon
    // or photos sit 24dp above the first message. When both messages are null, the spacer is the
    // last child and still adds one trailing 12dp gap.
    Spacer(Modifier)
    // A null message omits the Text entirely rather than drawing an empty line. The reply message
    // uses the larger primary style, and the hours message below it uses the smaller secondary
    // style.
    if (state.replyMessage != null) {
      Text(
        state.replyMessage,
        color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
        textAlign = TextAlign.Center
      )
    }
    if (state.hoursMessage != null) {
      Text(
        state.hoursMessage,
        color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
        fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
        textAlign = TextAlign.Center
      )
    }
  }
}

@Composable
private fun AgentPhotos(agents: List<Author>, duringBusinessHours: Boolean) {
  // mapNotNull drops agents with no first name, so the spoken description names only agents who
  // have one. For example, first names A, null and B give "A, B", because joinToString separates
  // with a comma and space.
  val authorNames = agents.mapNotNull { it.firstName }
  val contentDescription = stringResource(R.string.say_hello_to_agents, authorNames.joinToString())
  // semantics(mergeDescendants) followed by clearAndSetSemantics replaces every child's semantics
  // with the single description, so the photos and names are read as one node.
  LazyRow(
    modifier = Modifier
      .semantics(mergeDescendants = true) {}
      .clearAndSetSemantics { this.contentDescription = contentDescription },
    horizontalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    // Each agent gets a fixed 68dp-wide column holding a 52dp photo. Names longer than that width
    // wrap, up to the two-line cap.
    items(agents) { author ->
      Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.width(68.dp)
      ) {
        Spacer(Modifier.size(8.dp))
        // Disk and memory caching are both disabled, so every time the request runs, the photo is
        // loaded from photoUrl rather than from Coil's caches. The alpha of 0.6 outside business
        // hours dims each photo, and clip plus Crop keeps it circular.
        AsyncImage(
          model = ImageRequest.Builder(LocalContext.current)
            .data(author.photoUrl)
            .crossfade(true)
            .diskCachePolicy(CachePolicy.DISABLED)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build(),
          contentDescription = null, //use semantics from the lazy row
          modifier = Modifier
            .size(52.dp)
            .clip(CircleShape)
            .alpha(alpha = if (duringBusinessHours) 1f else 0.6f)
            .background(WelnemexMobileTheme.colors.primaryContentBackgroundColor),
          contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.size(8.dp))
        // An agent without a first name shows only the photo, and is also left out of the row's
        // description.
        if (author.firstName != null) {
          Text(
            text = author.firstName,
            color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
            fontSize = WelnemexMobileTheme.fontSizes.medium14Sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
          )
        }
      }
    }
  }
}

/**
 * Preview with no agents and only an hours message, showing the icon above the centered text.
 */
@Preview
@Composable
private fun PreviewAgentsEmptyViewState() {
  WelnemexMobileTheme {
    AgentsEmptyState(
      state = AgentsEmptyStateViewState(
        emptyList(),
        null,
        "We typically respond outside of business hours. We'll get in touch with you as soon as possible! \uD83D\uDC4B",
        duringBusinessHours = false
      )
    )
  }
}

/**
 * Preview with every optional field empty, leaving only the icon and the trailing spacer gap.
 */
@Preview
@Composable
private fun PreviewNoAgentsViewState() {
  WelnemexMobileTheme {
    AgentsEmptyState(
      state = AgentsEmptyStateViewState(
        agents = emptyList(),
        replyMessage = null,
        hoursMessage = null,
        duringBusinessHours = false,
      )
    )
  }
}

/**
 * Sample agents, one with a very long first name to exercise the two-line cap.
 * BooleanPreviewParameterProvider supplies the business-hours flag, which controls photo dimming.
 */
@Preview
@Composable
private fun PreviewAgentsEmptyViewStateWithData(
  @PreviewParameter(BooleanPreviewParameterProvider::class) duringBusinessHours: Boolean
) {
  WelnemexMobileTheme {
    AgentsEmptyState(
      state = AgentsEmptyStateViewState(
        agents = listOf(
          Author(
            id = UserId("id1"),
            firstName = "Jane",
            lastName = "Doe",
            photoUrl = "https://example.com/not-an-actual-image-1.png",
            profile = "Jane is a real life human person",
            address = null,
          ),
          Author(
            id = UserId("id2"),
            firstName = "John",
            lastName = "Smith",
            photoUrl = "https://example.com/not-an-actual-image-2.png",
            profile = "John is a real life human person",
            address = "123 Fake St. Madeupsville, NY 12345",
          ),
          Author(
            id = UserId("id2"),
            firstName = "Reallylongnametoseehowtheuihandlessuchanatrocityhopeyoudontbreak",
            lastName = "Smith",
            photoUrl = "https://example.com/not-an-actual-image-3.png",
            profile = "Obviously fake person",
            address = "123 Fake St. Madeupsville, NY 12345",
          ),
        ),
        replyMessage = "We typically reply within 2 hours",
        hoursMessage = "We typically respond within 2-4 hours during regular business hours (Mon-Fri, 9am-5pm CST.)",
        duringBusinessHours = duringBusinessHours
      )
    )
  }
}
