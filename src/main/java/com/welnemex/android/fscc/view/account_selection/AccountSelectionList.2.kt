package com.welnemex.android.fscc.view.account_selection

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier

/**
 * animateItemPlacement is experimental Compose foundation API, so each extension needs this
 * opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.externalAccountDivider() {
    item {
        ExternalAccountDivider(Modifier.animateItemPlacement())
    }
}

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.externalAccountTransferWarning() {
    item {
        ExternalAccountTransferWarning(Modifier.animateItemPlacement())
    }
}
