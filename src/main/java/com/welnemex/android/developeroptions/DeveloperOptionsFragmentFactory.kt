/*
 * Creates the three developer-option fragments by constructor injection, using the view model
 * factories, theme manager and themes provider it receives. Each entry in classToFragmentPairs
 * pairs a fragment class with a lambda that builds that fragment, so whoever consumes the list can
 * match a requested class to its builder. Each screen gets only the dependencies it needs.
 */
package com.welnemex.android.developeroptions

import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider
import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.developeroptions.presentation.DeveloperInstitutionConfigurationViewModel
import com.welnemex.android.developeroptions.presentation.DeveloperOptionsViewModel
import com.welnemex.android.developeroptions.view.DeveloperInstitutionConfigurationFragment
import com.welnemex.android.developeroptions.view.DeveloperInstitutionThemeFragment
import com.welnemex.android.developeroptions.view.DeveloperOptionsFragment

class DeveloperOptionsFragmentFactory(
    private val developerOptionsViewModelFactory: DeveloperOptionsViewModel.Factory,
    private val institutionConfigurationViewModelFactory: DeveloperInstitutionConfigurationViewModel.Factory,
    private val appThemeManager: AppThemeManager,
    private val themesProvider: InstitutionThemesProvider,
) : FeatureFragmentFactory {
    /**
     * This is a getter, not a stored list, so each read builds a new list and new provider
     * entries.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>>
        get() = listOf(
            to(DeveloperOptionsFragment::class.java) {
                // Each lambda builds a new fragment instance every time it is invoked.
                DeveloperOptionsFragment(developerOptionsViewModelFactory)
            },
            to(DeveloperInstitutionThemeFragment::class.java) {
                // Unlike the other two screens, the theme fragment gets no view model factory and
                // works directly with the theme manager and provider.
                DeveloperInstitutionThemeFragment(appThemeManager, themesProvider)
            },
            to(DeveloperInstitutionConfigurationFragment::class.java) {
                DeveloperInstitutionConfigurationFragment(
                    institutionConfigurationViewModelFactory,
                )
            },
        )
}
