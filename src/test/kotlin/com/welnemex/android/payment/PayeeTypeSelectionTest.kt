/*
 * Checks that the payee-kind screen builds its rows from the stored primary institution, and that
 * choosing a row navigates to the payee info step. The session is given the institution tables,
 * and the view model reads the institution through the repository built from them.
 */
package com.welnemex.android.payment

import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.database.institution.InstitutionTable
import com.welnemex.android.database.institutionlinks.InstitutionLinkTable
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.navigation.PayeeDestinations.CreatePayeeProcess
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding a payee starts with the kinds of payee the institution lets the user pay. */
@RunWith(RobolectricTestRunner::class)
class PayeeTypeSelectionTest {

    private val institutionTable = InstitutionTable(trampolineSchedulers)
    private val institutionLinkTable = InstitutionLinkTable(trampolineSchedulers)
    private val session = SignedInSession("payee-type-selection-test", institutionTable, institutionLinkTable)
    /**
     * The view model's use case observes this repository, so the primary institution must be
     * stored before the view model is built.
     */
    private val institutions = session.institutions(institutionTable, institutionLinkTable)

    @After
    fun stop() = session.close()

    @Test
    fun withBillPayToIndividualsOnlyAPersonIsPaidByCheckOrDirectDeposit() {
        runBlocking { institutions.updatePrimaryInstitution(testPrimaryInstitution()) }
        val viewModel = PayeeCreationTypeSelectionViewModel(ObservePrimaryInstitutionUseCase(institutions), object : DispatcherProvider {})
        // The empty observer makes the LiveData active so the view model emits. settleUntil then
        // waits for its first state.
        viewModel.viewState.observeForever { }
        settleUntil { viewModel.viewState.value != null }

        val rows = viewModel.viewState.value!!.selectableTypes
        assertEquals(
            listOf(PayeeSelectionType.Company, PayeeSelectionType.Person.PersonCheck, PayeeSelectionType.Person.PersonElectronic),
            rows.map { it.type },
        )
        // Only the two person rows offer sub-types; the company row does not.
        assertEquals(listOf(false, true, true), rows.map { it.showSubTypes })

        var navigation: NavigationLiveEvent.Navigation? = null
        // The navigation event is read right after the selection with no wait. The cast to To
        // fails the test if the event is missing or of another kind.
        viewModel.navigation.observeForever { navigation = it }
        viewModel.onTypeSelected(PayeeSelectionType.Person.PersonCheck)
        val direction = (navigation as NavigationLiveEvent.Navigation.To).direction
        assertEquals(CreatePayeeProcess.PayeeTypeSelection.toPayeeInfo, direction.route)
    }
}
