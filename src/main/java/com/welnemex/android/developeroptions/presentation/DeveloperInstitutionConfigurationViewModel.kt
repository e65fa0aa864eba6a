/*
 * Builds a developer screen's editable list of the primary institution's ability settings by
 * reflecting over the fields of InstitutionAbilitiesVo, turning each primitive boolean field into
 * a toggle entry and each enum field into a selection entry. Data loads once when the view model
 * is created and again after every change. Each change reads the institution on the IO dispatcher,
 * mutates its abilities object in place through the entry's handler, saves it, and then reloads.
 * viewState is assigned after the IO work returns, back on viewModelScope's main dispatcher.
 */
package com.welnemex.android.developeroptions.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.developeroptions.presentation.InstitutionConfiguration.InstitutionAbility
import com.welnemex.android.developeroptions.presentation.InstitutionConfiguration.InstitutionEnumeration
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeveloperInstitutionConfigurationViewModel(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val updatePrimaryInstitutionUseCase: UpdatePrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Stays null until the first load finishes, so observers must handle a not-yet-loaded state.
     */
    val viewState = MutableLiveData<InstitutionConfigurationViewState?>(null)

    init {
        viewModelScope.launch {
            loadInstitutionData()
        }
    }

    fun onAbilityToggled(ability: InstitutionAbility) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                // Re-reads the institution instead of reusing the loaded one, so the handler
                // writes into the currently stored abilities.
                val institution = requirePrimaryInstitutionUseCase.run()
                // The boolean handler writes the negation of the value captured at load time: an
                // entry shown as false writes true, whatever is stored now.
                ability.handler(institution.abilities)
                updatePrimaryInstitutionUseCase.run(institution)
            }
            // Runs only after the save completes, so the rebuilt entries show the saved values.
            loadInstitutionData()
        }
    }

    fun onEnumSelected(enum: InstitutionEnumeration, selectedValue: Enum<*>) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                val institution = requirePrimaryInstitutionUseCase.run()
                // The handler sets the field to selectedValue without checking it against
                // possibleValues.
                enum.handler(institution.abilities, selectedValue)
                updatePrimaryInstitutionUseCase.run(institution)
            }
            loadInstitutionData()
        }
    }

    private suspend fun loadInstitutionData() {
        val institution = withContext(dispatchers.io) {
            requirePrimaryInstitutionUseCase.run()
        }
        // One entry per boolean or enum field of the abilities, read via reflection
        viewState.value = InstitutionConfigurationViewState(
            configs = InstitutionAbilitiesVo::class.java.declaredFields.mapNotNull { field ->
                field.isAccessible = true
                // Field.get boxes a primitive boolean, which is why the cast to Boolean below
                // works.
                val fieldValue = field[institution.abilities]
                when {
                    // Only primitive boolean fields match here; a boxed Boolean field is neither
                    // primitive nor an enum and falls to the else branch.
                    field.type == Boolean::class.javaPrimitiveType -> {
                        InstitutionAbility(
                            name = field.name,
                            checked = fieldValue as Boolean,
                            handler = { abilities -> field.setBoolean(abilities, !fieldValue) },
                        )
                    }

                    field.type.isEnum -> {
                        // Constants with a body are subclasses, so fall back to the declaring enum class
                        val enumSet = fieldValue.javaClass.enumConstants?.toSet()
                            ?: fieldValue.javaClass.enclosingClass?.enumConstants?.toSet()
                            ?: emptySet()

                        // An enum whose constants cannot be resolved yields null, and mapNotNull
                        // drops it from the list.
                        if (enumSet.isEmpty()) {
                            null
                        } else {
                            InstitutionEnumeration(
                                name = field.name,
                                value = fieldValue as Enum<*>,
                                possibleValues = enumSet,
                                handler = { abilities, value -> field.set(abilities, value) },
                            )
                        }
                    }

                    else -> {
                        // Fields of any other type, such as numbers or strings, get no entry.
                        null
                    }
                }
            }
        )
    }

    /**
     * Holds the dependencies so create() can build a view model factory that passes them to each
     * new instance.
     */
    class Factory(
        private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        private val updatePrimaryInstitutionUseCase: UpdatePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create() = viewModelFactory {
            DeveloperInstitutionConfigurationViewModel(
                requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
                updatePrimaryInstitutionUseCase = updatePrimaryInstitutionUseCase,
                dispatchers = dispatchers,
            )
        }
    }
}
