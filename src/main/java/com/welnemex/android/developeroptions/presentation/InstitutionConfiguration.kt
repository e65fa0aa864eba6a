package com.welnemex.android.developeroptions.presentation

import com.welnemex.android.institution.model.InstitutionAbilitiesVo

/**
 * One configurable field of the primary institution's abilities: a flag to toggle or an enum to
 * pick from. The handler writes the change into the abilities it is given.
 */
sealed class InstitutionConfiguration {
    abstract val label: String

    class InstitutionAbility(
        name: String,
        checked: Boolean,
        val handler: (InstitutionAbilitiesVo) -> Unit,
    ) : InstitutionConfiguration() {
        override val label = name
        val enabled = checked
    }

    class InstitutionEnumeration(
        name: String,
        value: Enum<*>,
        possibleValues: Set<*>,
        val handler: (InstitutionAbilitiesVo, Enum<*>) -> Unit,
    ) : InstitutionConfiguration() {
        override val label = name
        val currentSelection = value
        val allValues: Set<Enum<*>> = possibleValues.filterIsInstance<Enum<*>>().toSet()
    }
}
