/*
 * Lets the user search for institutions to add and pick one. The text field sends each change to
 * the view model, whose state (search text, searching flag, error flag and results) redraws a
 * status line and a clickable list. A tapped result goes back to the view model, and the view
 * model's navigateTo stream drives navigation. Each time the screen resumes, it sets the activity
 * toolbar to a titled bar with an up arrow.
 */
package com.welnemex.android.institution.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.compose.WelnemexOutlinedTextField
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.common.ui.welnemex.NavigationIcon
import com.welnemex.android.common.ui.welnemex.ToolbarCallbacks
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration
import com.welnemex.android.institution.R
import com.welnemex.android.institution.model.InstitutionSearchResult
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewState

/** Searches the institutions the user can add; picking one goes on to its sign-in. */
class AddInstitutionSearchFragment(
    factory: () -> AddInstitutionSearchViewModel.Factory,
) : Fragment() {

    /**
     * Fragment-scoped; the factory lambda runs only when the view model is first created.
     */
    private val viewModel by viewModels<AddInstitutionSearchViewModel> { factory().create() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            // Seeded with the current value so the first frame shows the present search state.
            val viewState = viewModel.viewState.observeAsState(viewModel.viewState.value).value
            AddInstitutionSearchScreen(viewState, viewModel::onSearchTextChanged, viewModel::onInstitutionClicked)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navigation requested by the view model, such as after a result is clicked, is handled
        // through this stream.
        viewModel.navigateTo.observeWith(this)
    }

    /**
     * Done on every resume so the title and up arrow come back after another screen changed the
     * toolbar; it is skipped silently when the activity is not a ToolbarCallbacks or has no
     * toolbarViewModel.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? ToolbarCallbacks)?.toolbarViewModel?.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.connect_an_account),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
    }
}

/**
 * Stateless: draws only what the view state says and reports text changes and clicks upward.
 */
@Composable
private fun AddInstitutionSearchScreen(
    viewState: AddInstitutionSearchViewState,
    onSearchTextChanged: (String) -> Unit,
    onInstitutionClicked: (InstitutionSearchResult) -> Unit,
) {
    Column {
        WelnemexOutlinedTextField(
            value = viewState.searchText,
            onValueChange = onSearchTextChanged,
            label = stringResource(R.string.institution_search_hint),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        // The bar sits between the field and the results while a search runs.
        if (viewState.searching) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = WelnemexMobileTheme.colors.bodyTextThemeColor)
        }
        when {
            // The first matching branch wins, so an error hides the empty-results message even
            // when no results came back.
            viewState.showError -> Text(
                stringResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
                color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                modifier = Modifier.padding(16.dp),
            )
            // Example: text "abc", not searching, no error and zero results shows "no institutions
            // found"; blank text or a search still running shows nothing here.
            !viewState.searching && viewState.searchText.isNotBlank() && viewState.results.isEmpty() -> Text(
                stringResource(R.string.no_institutions_found),
                color = WelnemexMobileTheme.colors.bodyTextSecondaryColor,
                modifier = Modifier.padding(16.dp),
            )
        }
        // Results are listed under any message, so rows from an earlier state still show while a
        // new search runs.
        LazyColumn {
            items(viewState.results) { institution ->
                Text(
                    institution.name,
                    color = WelnemexMobileTheme.colors.bodyTextPrimaryColor,
                    fontSize = WelnemexMobileTheme.fontSizes.large16Sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onInstitutionClicked(institution) }
                        .padding(16.dp),
                )
                // Every row, the last one included, is followed by a divider.
                Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
            }
        }
    }
}
