/*
 * Tells Dagger how to build the institution screens' dependencies: a build-level institution
 * provider, the InstitutionAbilityProvider and the factories of two ViewModels. No method carries
 * a scope annotation, so each injection calls the method again and gets a new object. The
 * ViewModel entries hand out factories rather than ViewModels, leaving creation of the ViewModels
 * themselves to ViewModelProvider.
 */
package com.welnemex.grip.institution

import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlForAccountUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.verification.usecase.DismissUsernamePasswordVerificationUseCase
import com.welnemex.grip.GripApplication
import com.welnemex.grip.institution.cardselection.InstitutionLinkCardSelectionViewModel
import com.welnemex.grip.loader.dataprovider.ActiveUserEntryProvider
import com.welnemex.grip.loader.dataprovider.InstitutionAbilityProvider
import dagger.Module
import dagger.Provides

@Module
class InstitutionModule {

    @Provides
    fun buildLevelInstitutionProvider(): BuildLevelInstitutionProvider = InstitutionModuleBuildLevelInstitutionProvider()

    @Provides
    fun provideInstitutionAbilityProvider(
        requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
        activeUserEntry: ActiveUserEntryProvider
    ): InstitutionAbilityProvider = InstitutionAbilityProvider(requirePrimaryInstitutionUseCase, activeUserEntry)

    /**
     * Holds only the dispatcher provider and the use cases. The ViewModel is made when a
     * ViewModelProvider asks the factory's create() result for one, so it follows the ViewModel
     * lifecycle instead of being rebuilt on each injection.
     */
    @Provides
    fun verifyUsernamePasswordViewModel(
        dispatcherProvider: DispatcherProvider,
        institutionDeleteUseCase: InstitutionDeleteUseCase,
        dismissUsernamePasswordVerificationUseCase: DismissUsernamePasswordVerificationUseCase
    ): VerifyUsernamePasswordViewModel.Factory = VerifyUsernamePasswordViewModel.Factory(
        dispatcherProvider,
        institutionDeleteUseCase,
        dismissUsernamePasswordVerificationUseCase
    )

    /**
     * The application is passed through so the ViewModel can look up its error message.
     */
    @Provides
    fun institutionLinkCardSelectionViewModel(
        institutionLinkUrlForAccountUseCase: GetInstitutionLinkUrlForAccountUseCase,
        dispatcher: DispatcherProvider,
        application: GripApplication
    ): InstitutionLinkCardSelectionViewModel.Factory = InstitutionLinkCardSelectionViewModel.Factory(
        institutionLinkUrlForAccountUseCase,
        dispatcher,
        application
    )
}
