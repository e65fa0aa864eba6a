package com.welnemex.android.developeroptions.presentation

/**
 * The primary institution's configurable abilities, in the order they are declared.
 */
data class InstitutionConfigurationViewState(val configs: List<InstitutionConfiguration>) {
    val abilities: List<InstitutionConfiguration> get() = configs
}
