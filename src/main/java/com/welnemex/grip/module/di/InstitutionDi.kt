/*
 * Wires the institution feature into a Dagger graph. The fragment factory is built from providers
 * of three view-model factories, those factories are built from use cases and a dispatcher
 * provider, and the persistence interfaces are bound to SQLite-backed classes over DAOs. Every
 * institution use case here takes the same InstitutionLocalDataSource binding, so changing that
 * binding changes where all of them read and write. No method carries a scope annotation, so
 * Dagger runs the method again for each request of its type.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.account.usecase.CreateAccountUseCase
import com.welnemex.android.addinstitution.usecase.AddInstitutionUseCase
import com.welnemex.android.database.conversation.SqliteConversationAbilitiesLocalDataSource
import com.welnemex.android.database.institution.SqliteInstitutionLocalDataSource
import com.welnemex.android.institution.navigation.InstitutionFragmentFactory
import com.welnemex.android.institution.persistence.ConversationAbilitiesLocalDataSource
import com.welnemex.android.institution.persistence.ConversationsAbilitiesDao
import com.welnemex.android.institution.persistence.InstitutionDao
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.presentation.AddInstitutionCredentialsViewModel
import com.welnemex.android.institution.presentation.AddInstitutionFlowViewModel
import com.welnemex.android.institution.presentation.AddInstitutionSearchViewModel
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.GetInstitutionsUseCase
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase
import com.welnemex.android.institution.usecase.ObserveNullablePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.UpdatePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Dagger can create this module itself because it has a no-argument constructor and only instance
 * provider methods.
 */
@Module
class InstitutionDi {

    /**
     * Method references to Provider.get are passed instead of built factories, so each call from
     * the fragment factory asks Dagger again and, as the factory bindings below are unscoped, gets
     * a newly built factory.
     */
    @Provides
    fun institutionFragmentFactory(
        addInstitutionSearchViewModelFactory: Provider<AddInstitutionSearchViewModel.Factory>,
        addInstitutionCredentialsViewModel: Provider<AddInstitutionCredentialsViewModel.Factory>,
        addInstitutionFlowViewModelFactory: Provider<AddInstitutionFlowViewModel.Factory>,
    ) = InstitutionFragmentFactory(
        addInstitutionSearchViewModelFactory::get,
        addInstitutionCredentialsViewModel::get,
        addInstitutionFlowViewModelFactory::get,
    )

    /**
     * The search view-model factory takes the search use case and the dispatcher provider.
     */
    @Provides
    fun addInstitutionSearchViewModelFactory(
        institutionSearchUseCase: InstitutionSearchUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = AddInstitutionSearchViewModel.Factory(institutionSearchUseCase, dispatcherProvider)

    /**
     * Takes no dependencies, so it can be built without any other binding.
     */
    @Provides
    fun addInstitutionCredentialsViewModelFactory() =
        AddInstitutionCredentialsViewModel.Factory()

    /**
     * The flow factory receives AddInstitutionUseCase from the binding below, so adding an
     * institution reaches CreateAccountUseCase through this graph.
     */
    @Provides
    fun addInstitutionFlowViewModelFactory(
        addInstitutionUseCase: AddInstitutionUseCase,
        dispatcher: DispatcherProvider,
    ) = AddInstitutionFlowViewModel.Factory(addInstitutionUseCase, dispatcher)

    @Provides
    fun addInstitutionUseCase(
        createAccountUseCase: CreateAccountUseCase,
    ) = AddInstitutionUseCase(createAccountUseCase)

    /**
     * The explicit interface return type makes Dagger bind InstitutionLocalDataSource; with an
     * inferred type only the SQLite class would be bound, and the use cases below would have no
     * binding to inject.
     */
    @Provides
    fun institutionLocalDataSource(
        institutionDao: InstitutionDao,
    ): InstitutionLocalDataSource = SqliteInstitutionLocalDataSource(institutionDao)

    /**
     * Each institution use case from here to the end is built over the same
     * InstitutionLocalDataSource.
     */
    @Provides
    fun requirePrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = RequirePrimaryInstitutionUseCase(institutionLocalDataSource)

    @Provides
    fun getPrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = GetPrimaryInstitutionUseCase(institutionLocalDataSource)

    @Provides
    fun getInstitutionsUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = GetInstitutionsUseCase(institutionLocalDataSource)

    @Provides
    fun observeNullablePrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = ObserveNullablePrimaryInstitutionUseCase(institutionLocalDataSource)

    @Provides
    fun getInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = GetInstitutionUseCase(institutionLocalDataSource)

    @Provides
    fun updatePrimaryInstitutionUseCase(
        institutionLocalDataSource: InstitutionLocalDataSource,
    ) = UpdatePrimaryInstitutionUseCase(institutionLocalDataSource)

    /**
     * The explicit return type binds the interface, as with the institution data source.
     */
    @Provides
    fun conversationAbilitiesLocalDataSource(
        conversationsAbilitiesDao: ConversationsAbilitiesDao,
    ): ConversationAbilitiesLocalDataSource = SqliteConversationAbilitiesLocalDataSource(
        conversationsAbilitiesDao
    )
}
