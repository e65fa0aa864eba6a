package com.welnemex.android.fscc.view.account_selection

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.fscc.usecase.FilterableInstitution
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId

@Composable
@Preview
private fun AccountSelectionFilterSheet() {
    // Surface gives the preview the app's content background, so text contrast matches what the
    // screen shows.
    Surface(color = WelnemexMobileTheme.colors.primaryContentBackgroundColor) {
        // The two sets and three lambdas are passed by position, so they must stay in the order
        // AccountSelectionFilterContent declares. The very long second name exercises line
        // wrapping, and the list mixes internal and external institutions so both row types
        // render.
        AccountSelectionFilterContent(
            institutions =
                listOf(
                    FilterableInstitution.InternalInstitution(
                        institution =
                            Institution(
                                id = InstitutionId("1"),
                                name = "Institution A",
                            )
                    ),
                    FilterableInstitution.InternalInstitution(
                        institution =
                            Institution(
                                id = InstitutionId("2"),
                                name =
                                    "Institution With a really really ridiculously long name that " +
                                    "probably wraps, " +
                                    "and if it doesn't it should?",
                            )
                    ),
                    FilterableInstitution.ExternalInstitution(
                        name = "Institution B",
                    ),
                    FilterableInstitution.ExternalInstitution(
                        name = "Institution C",
                    ),
                ),
            setOf(InstitutionId("2"), InstitutionId("3")),
            setOf(FilterableInstitution.ExternalInstitution(name = "Institution C")),
            {},
            {},
            {},
        )
    }
}
