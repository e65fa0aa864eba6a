/*
 * Lists the user's documents with refresh, error and empty states, and opens a filter dialog and
 * downloaded PDFs. The list view model, created with the optional account id from arguments, owns
 * the documents, filters and per-document download progress. A separate filter view model is built
 * each time the dialog opens, seeded from the list's current filters, and its applied filters are
 * pushed back into the list model. The list model's openDocument stream delivers a file, which the
 * fragment hands to a viewer app through a FileProvider URI.
 */
package com.welnemex.android.document.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.compose.WelnemexCheckbox
import com.welnemex.android.common.ui.compose.WelnemexLinkButton
import com.welnemex.android.common.ui.compose.composeContent
import com.welnemex.android.common.ui.compose.observedState
import com.welnemex.android.common.ui.welnemex.theme.WelnemexMobileTheme
import com.welnemex.android.document.R
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.presentation.DocumentFilterViewModel
import com.welnemex.android.document.presentation.DocumentListViewModel
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The user's documents, newest first, narrowed by the filter dialog (accounts and years); tapping one
 * downloads it and opens it in a PDF viewer.
 */
class DocumentListFragment(
    private val viewModelFactory: () -> DocumentListViewModel.Factory,
) : Fragment() {

    private val viewModel by viewModels<DocumentListViewModel> {
        viewModelFactory().create(arguments?.getString(DocumentRoutingFragment.KEY_ACCOUNT_ID)?.let(::AccountId))
    }

    /** The filter dialog's view model while the dialog shows, started from the list's filters. */
    private var filter by mutableStateOf<DocumentFilterViewModel?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeContent {
            DocumentListScreen(viewModel, ::showFilter)
            // The dialog is composed beside the screen only while filter is set; because filter is
            // Compose state, assigning null removes it.
            filter?.let { DocumentFilterDialog(it, viewModel.viewState.observedState()) { filter = null } }
        }

    private fun showFilter() {
        // Reads the view state once, so the dialog starts from the filters in force when it opens;
        // edits stay in the new filter model until applied.
        val state = viewModel.viewState.value
        filter = DocumentFilterViewModel(state.typeFilters, state.yearFilters, state.accountFilters, state.useMutuallyExclusiveAccountFiltering).also {
            // Applying hands the chosen filters to the list model and closes the dialog; the
            // observer is bound to the view lifecycle.
            it.applyChanges.observe(viewLifecycleOwner) { filters ->
                viewModel.onFiltersApplied(filters)
                filter = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.openDocument.observe(viewLifecycleOwner) { file ->
            val context = requireContext()
            // The authority is the package name plus .attachment.provider and must match a
            // FileProvider declared for the app, with the file inside a path it shares, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.attachment.provider", file)
            // The read-grant flag lets the viewer app open the content URI without its own access
            // to the app's files.
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, R.string.no_app_to_open_document, Toast.LENGTH_LONG).show()
            }
        }
    }
}

@Composable
private fun DocumentListScreen(viewModel: DocumentListViewModel, onFilterClicked: () -> Unit) {
    val state = viewModel.viewState.observedState()
    Column(Modifier.fillMaxSize()) {
        Text(state.title, color = WelnemexMobileTheme.colors.bodyTextPrimaryColor, fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp, modifier = Modifier.padding(16.dp))
        WelnemexLinkButton(onClick = onFilterClicked) { Text(stringResource(R.string.filters)) }
        // The thin bar during refresh keeps the current list visible beneath it.
        if (state.isRefreshing) LinearProgressIndicator(Modifier.fillMaxWidth(), color = WelnemexMobileTheme.colors.bodyTextThemeColor)
        if (state.showError) {
            Text(stringResource(R.string.documents_failed_to_load), color = WelnemexMobileTheme.colors.bodyTextPrimaryColor, modifier = Modifier.padding(horizontal = 16.dp))
            // Retry clears the error flag before asking for a refresh.
            WelnemexLinkButton(onClick = { viewModel.onErrorDismissed(); viewModel.onRefresh() }) {
                Text(stringResource(R.string.retry))
            }
        }
        // The empty message waits until the refresh ends, so a first load shows the bar rather
        // than "no documents".
        if (state.documents.isEmpty() && !state.isRefreshing) {
            Text(stringResource(R.string.no_documents), color = WelnemexMobileTheme.colors.bodyTextSecondaryColor, modifier = Modifier.padding(16.dp))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by document id, so each row's composition follows its document as
            // filters or order change.
            items(state.documents, key = { it.id.id }) { document ->
                DocumentRow(document, state.downloadProgress[document.id]) { viewModel.onDocumentClicked(document.id) }
                Divider(color = WelnemexMobileTheme.colors.dividerDefaultColor)
            }
        }
    }
}

/** The accounts and years to narrow the list to; none chosen shows every document. */
@Composable
private fun DocumentFilterDialog(filter: DocumentFilterViewModel, list: DocumentListViewModel.ViewState, onDismiss: () -> Unit) {
    // Rows come from the list's accounts and available years, while check marks come from the
    // filter model's pending choices, so toggles show before Apply.
    val state = filter.viewState.observedState()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.filters), color = WelnemexMobileTheme.colors.bodyTextPrimaryColor, fontSize = WelnemexMobileTheme.fontSizes.xLarge20Sp) },
        text = {
            Column {
                list.accounts.forEach { account ->
                    FilterRow(account.name, account.id in state.accountFilters) { filter.onAccountToggled(account.id) }
                }
                list.availableYears.forEach { year ->
                    FilterRow(year.toString(), year in state.yearFilters) { filter.onYearToggled(year) }
                }
            }
        },
        confirmButton = {
            WelnemexLinkButton(onClick = filter::onApplyClicked, enabled = state.applyButtonEnabled) { Text(stringResource(R.string.apply)) }
        },
        dismissButton = {
            WelnemexLinkButton(onClick = filter::onClearAllClicked, enabled = state.clearAllButtonEnabled) { Text(stringResource(R.string.clear_all)) }
        },
        shape = RoundedCornerShape(WelnemexMobileTheme.dimensions.cardCornerRadius),
        backgroundColor = WelnemexMobileTheme.colors.primaryContentBackgroundColor,
    )
}

@Composable
private fun FilterRow(label: String, checked: Boolean, onClick: () -> Unit) {
    // The whole row is clickable and the checkbox gets no handler, so a tap anywhere toggles once,
    // not twice.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        WelnemexCheckbox(checked = checked, onCheckedChange = null)
        Text(label, color = WelnemexMobileTheme.colors.bodyTextPrimaryColor, modifier = Modifier.padding(start = 8.dp))
    }
}

/**
 * A null progress hides the bar; a value draws a determinate bar, which LinearProgressIndicator
 * expects in the range 0 to 1.
 */
@Composable
private fun DocumentRow(document: Document, downloadProgress: Float?, onClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Text(document.title, color = WelnemexMobileTheme.colors.bodyTextPrimaryColor, fontSize = WelnemexMobileTheme.fontSizes.large16Sp)
        // The date uses the medium localized style of the device locale, so its wording and order
        // follow the user's language settings.
        Text(document.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), color = WelnemexMobileTheme.colors.bodyTextSecondaryColor, fontSize = WelnemexMobileTheme.fontSizes.medium14Sp)
        document.description?.let { Text(it, color = WelnemexMobileTheme.colors.bodyTextSecondaryColor, fontSize = WelnemexMobileTheme.fontSizes.medium14Sp) }
        if (downloadProgress != null) {
            LinearProgressIndicator(progress = downloadProgress, color = WelnemexMobileTheme.colors.bodyTextThemeColor, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
        }
    }
}
