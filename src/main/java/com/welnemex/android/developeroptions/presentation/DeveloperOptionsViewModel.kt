/*
 * Drives the developer options screen from the flags stored in DeveloperOptionsManager. Every
 * change writes to the manager first and then rebuilds the whole view state from it, so the
 * manager holds the switches' values and the state is never patched in place. Toggling a switch
 * also starts an institution sync on the IO dispatcher. Adding test data, opening the institution
 * screens and mailing the diagnostic report are one-shot actions handed to use cases and live
 * events.
 */
package com.welnemex.android.developeroptions.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.developeroptions.DeveloperOptionsDestinations
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase
import com.welnemex.android.settings.usecase.GetDiagnosticReportUseCase
import com.welnemex.android.sync.usecase.SyncInstitution
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Switches the developer flags kept by [DeveloperOptionsManager], adds test transactions, opens
 * the institution screens and mails the app's log.
 */
class DeveloperOptionsViewModel(
    private val getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
    private val addTransactionTestDataUseCase: AddTransactionTestDataUseCase,
    private val developerOptionsManager: DeveloperOptionsManager,
    private val dispatchers: DispatcherProvider,
    private val syncInstitution: SyncInstitution,
    private val canAddTransactionTestData: Boolean,
    private val environmentName: String,
) : ViewModel() {

    /** Each switch with the flag it reads and writes. */
    private val flags: List<Pair<String, DeveloperOptionsManager.() -> Boolean>> = listOf(
        ACH_BATCH_LIST to { achBatchListEnabled },
        ADD_YOUR_FI to { addYourFiToAddAccount },
        BIZ_USER_MANAGEMENT to { welnemexBizUserManagement },
        ADD_INSTITUTION_FLOW to { addInstitutionFlow },
    )

    /**
     * This is built in the initializer, which runs after flags is set because flags is declared
     * above it; moving this property above flags would read flags while it is still null.
     */
    val viewState = NonNullMutableLiveData(currentState())
    val navigation = NavigationLiveEvent()

    /** The report to mail: the institution's addresses and the log. */
    val sendEmail = SingleLiveEvent<DiagnosticReport>()

    /**
     * Each option shows its flag's value but can be toggled only while the master switch is on;
     * with developerOptionsEnabled false, every DeveloperOption gets enabled false, and
     * setDeveloperOptionChecked then ignores it.
     */
    private fun currentState() = DeveloperOptionsViewState(
        options = flags.map { (label, read) ->
            DeveloperOption(label, developerOptionsManager.read(), developerOptionsManager.developerOptionsEnabled)
        },
        enableDeveloperOptions = developerOptionsManager.developerOptionsEnabled,
        environmentName = environmentName,
        canAddTransactionTestData = canAddTransactionTestData,
    )

    /**
     * Only the master switch changes; the individual flags keep their stored values and show them
     * again once it is switched back on.
     */
    fun setDeveloperOptionsEnabled(enabled: Boolean) {
        developerOptionsManager.developerOptionsEnabled = enabled
        viewState.value = currentState()
    }

    fun setDeveloperOptionChecked(option: DeveloperOption, checked: Boolean) {
        // An option built while the master switch was off carries enabled false, so the call is
        // dropped without writing or syncing.
        if (!option.enabled) return
        // The label strings are the keys here, so this when must list the same labels as flags; a
        // label matching no branch writes nothing, but the state is still rebuilt and the sync
        // still runs.
        when (option.label) {
            ACH_BATCH_LIST -> developerOptionsManager.achBatchListEnabled = checked
            ADD_YOUR_FI -> developerOptionsManager.addYourFiToAddAccount = checked
            BIZ_USER_MANAGEMENT -> developerOptionsManager.welnemexBizUserManagement = checked
            ADD_INSTITUTION_FLOW -> developerOptionsManager.addInstitutionFlow = checked
        }
        viewState.value = currentState()
        // The institution's rows and abilities are read again under the new flags.
        viewModelScope.launch { withContext(dispatchers.io) { syncInstitution.run() } }
    }

    fun onAddTestTransactionDataClicked() {
        // Returns without calling the use case when this screen was created with
        // canAddTransactionTestData false, whatever the view shows.
        if (!canAddTransactionTestData) return
        // Asks for TEST_TRANSACTION_COUNT, that is 100, transactions in one call; no result is
        // observed here.
        addTransactionTestDataUseCase.execute(TEST_TRANSACTION_COUNT)
    }

    fun onInstitutionConfigurationClicked() {
        navigation.navigate(
            DeveloperOptionsDestinations.DeveloperOptions.toInstitutionConfiguration,
            DeveloperOptionsDestinations.DeveloperInstitutionConfiguration.Args
        )
    }

    fun onInstitutionThemeClicked() {
        navigation.navigate(
            DeveloperOptionsDestinations.DeveloperOptions.toInstitutionTheme,
            DeveloperOptionsDestinations.DeveloperInstitutionTheme.Args
        )
    }

    /**
     * The report is built on the IO dispatcher, and its value is set back in viewModelScope on the
     * main thread, where LiveData.value may be set; if the view model is cleared first, the
     * coroutine is cancelled and nothing is posted.
     */
    fun onSendLogsByEmailClicked() {
        viewModelScope.launch {
            sendEmail.value = withContext(dispatchers.io) { getDiagnosticReportUseCase.run() }
        }
    }

    /**
     * Clears the test data use case; coroutines launched in viewModelScope are cancelled by the
     * framework.
     */
    override fun onCleared() {
        super.onCleared()
        addTransactionTestDataUseCase.clear()
    }

    /**
     * Keeps the constructor arguments so the screen can obtain a ViewModelProvider.Factory that
     * builds the view model from them on demand.
     */
    class Factory(
        private val getDiagnosticReportUseCase: GetDiagnosticReportUseCase,
        private val addTransactionTestDataUseCase: AddTransactionTestDataUseCase,
        private val developerOptionsManager: DeveloperOptionsManager,
        private val dispatchers: DispatcherProvider,
        private val syncInstitution: SyncInstitution,
        private val canAddTransactionTestData: Boolean,
        private val environmentName: String,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            DeveloperOptionsViewModel(
                getDiagnosticReportUseCase,
                addTransactionTestDataUseCase,
                developerOptionsManager,
                dispatchers,
                syncInstitution,
                canAddTransactionTestData,
                environmentName,
            )
        }
    }

    /**
     * The labels are both shown to the user and matched by setDeveloperOptionChecked, so renaming
     * one changes the text and the key together.
     */
    private companion object {
        const val ACH_BATCH_LIST = "ACH batch list"
        const val ADD_YOUR_FI = "Add your FI to add account"
        const val BIZ_USER_MANAGEMENT = "Business user management"
        const val ADD_INSTITUTION_FLOW = "Add institution flow"
        const val TEST_TRANSACTION_COUNT = 100
    }
}
