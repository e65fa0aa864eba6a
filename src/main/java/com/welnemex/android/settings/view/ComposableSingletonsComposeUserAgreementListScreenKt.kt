/*
 * Supplies one sample render of UserAgreementList with an item for each of three UserAgreementType
 * variants: Eula, which takes no argument, and the two that carry a string, PrivacyPolicy with a
 * URL and DocumentDisclosure with a name.
 */
package com.welnemex.android.settings.view

import androidx.compose.runtime.Composable
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.useragreement.RenderableUserAgreementListItem
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewState

internal object `ComposableSingletons$ComposeUserAgreementListScreenKt` {
    val lambda_1: @Composable (() -> Unit) = @Composable {
      // The empty callback means selecting an item does nothing in this sample.
      UserAgreementList(
        {},
        UserAgreementListViewState(
          listOf(
            RenderableUserAgreementListItem(UserAgreementType.Eula),
            RenderableUserAgreementListItem(
              UserAgreementType.PrivacyPolicy("https://policy.example"),
            ),
            RenderableUserAgreementListItem(
              UserAgreementType.DocumentDisclosure("Docs-R-Us"),
            ),
          ),
        ),
      )
    }
}
