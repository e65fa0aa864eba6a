package com.welnemex.android.payee.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.R
import com.welnemex.android.payee.navigation.PayeeDestinations.CreatePayeeProcess
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.utils.DispatcherProvider

/**
 * The first step of adding a payee: a company, or a person paid the ways the institution allows
 * (text message and email with person-to-person payments, check and direct deposit with bill pay
 * to individuals). With one way to pay a person, a single person row stands for it.
 */
class PayeeCreationTypeSelectionViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val mutableViewState = MutableLiveData<PayeeCreationTypeSelectionViewState>()
    internal val viewState: LiveData<PayeeCreationTypeSelectionViewState> = mutableViewState
    val navigation = NavigationLiveEvent()

    init {
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(this, dispatcherProvider) { institution ->
            mutableViewState.value = PayeeCreationTypeSelectionViewState(
                selectableTypes = selectableTypes(institution),
                headerText = R.string.payee_type_selection_header,
            )
        }
    }

    private fun selectableTypes(institution: PrimaryInstitution): List<RenderablePayeeCreationTypeListItem> {
        val abilities = institution.abilities
        val personTypes = listOfNotNull(
            PayeeSelectionType.Person.P2PSMS.takeIf { abilities.p2pEnabled },
            PayeeSelectionType.Person.P2PEmail.takeIf { abilities.p2pEnabled },
            PayeeSelectionType.Person.PersonCheck.takeIf { abilities.payAnIndividualBillPay },
            PayeeSelectionType.Person.PersonElectronic.takeIf { abilities.payAnIndividualBillPay },
        )
        val showSubTypes = personTypes.size > 1
        return listOf(RenderablePayeeCreationTypeListItem(PayeeSelectionType.Company)) +
            personTypes.map { RenderablePayeeCreationTypeListItem(it, showSubTypes) }
    }

    fun onTypeSelected(type: PayeeSelectionType) {
        navigation.navigate(CreatePayeeProcess.PayeeTypeSelection.toPayeeInfo, CreatePayeeProcess.PayeeInfo.Args(type))
    }

    /** This step keeps nothing to undo, so back and up are left to the navigation. */
    fun onBackClick(): Boolean = false

    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatcherProvider: DispatcherProvider,
    ) : ViewModelProvider.Factory by viewModelFactory({
        PayeeCreationTypeSelectionViewModel(observePrimaryInstitutionUseCase, dispatcherProvider)
    })
}
