/*
 * Wires the payee flow from the bottom up. PayeeApi plus DefaultApiErrorHandler become a
 * PayeeApiService, and PayeeDao becomes a SqlitePayeeLocalDataSource. Those two, with
 * RequireCurrentUserUseCase, feed both the creation use case and the edit use case. The creation
 * use case and a routing number validator feed the payee info view model factory, while the type
 * selection factory needs only the primary institution use case and dispatchers. Both fragment
 * factory methods wrap providers of view model factories in getter objects instead of calling
 * them.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.database.payee.SqlitePayeeLocalDataSource
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.payee.PayeeApi
import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.persistence.PayeeDao
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.payee.presentation.PayeeCreationPayeeInfoViewModel
import com.welnemex.android.payee.presentation.PayeeCreationTypeSelectionViewModel
import com.welnemex.android.payee.usecase.EditPayeeUseCase
import com.welnemex.android.payee.usecase.PayeeCreationUseCase
import com.welnemex.android.payee.view.PayeeFragmentFactory
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.payment.EditPayeeFragmentFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Adding and editing payees: their screens, use cases, the payee store and the bill pay payee
 * service. Nothing is scoped, so every injection builds a fresh instance.
 */
@Module
class PayeeDi {

    /** The fragment factory gets the view model factories' providers, so each is built only when its screen is. */
    @Provides
    fun payeeFragmentFactory(
        payeeCreationPayeeInfoViewModelFactory: Provider<PayeeCreationPayeeInfoViewModel.Factory>,
        payeeCreationTypeSelectionViewModelFactory: Provider<PayeeCreationTypeSelectionViewModel.Factory>,
    ): PayeeFragmentFactory = PayeeFragmentFactory(
        payeeCreationPayeeInfoViewModelFactory = PayeeInfoFactoryGetter(payeeCreationPayeeInfoViewModelFactory),
        payeeCreationTypeSelectionViewModelFactory = TypeSelectionFactoryGetter(payeeCreationTypeSelectionViewModelFactory),
    )

    /**
     * Routing number validation and payee creation are injected as instances, so they are built
     * whenever this view model factory is.
     */
    @Provides
    fun payeeCreationPayeeInfoViewModelFactory(
        routingNumberValidationUseCase: RoutingNumberValidationUseCase,
        payeeCreationUseCase: PayeeCreationUseCase,
        dispatcherProvider: DispatcherProvider,
    ): PayeeCreationPayeeInfoViewModel.Factory =
        PayeeCreationPayeeInfoViewModel.Factory(routingNumberValidationUseCase, payeeCreationUseCase, dispatcherProvider)

    /**
     * Dagger matches this binding by its return type, PayeeCreationTypeSelectionViewModel.Factory,
     * so it is what payeeFragmentFactory receives through its provider whatever the method is
     * called.
     */
    @Provides
    fun payeeSelectionViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatcherProvider: DispatcherProvider,
    ): PayeeCreationTypeSelectionViewModel.Factory =
        PayeeCreationTypeSelectionViewModel.Factory(observePrimaryInstitutionUseCase, dispatcherProvider)

    /**
     * The view model factory provider is wrapped without being read, while GripBus is resolved at
     * once and passed as an instance.
     */
    @Provides
    fun editPayeeFragmentFactory(
        editPayeeViewModelFactory: Provider<EditPayeeViewModel.Factory>,
        gripBus: GripBus,
    ): EditPayeeFragmentFactory = EditPayeeFragmentFactory(EditPayeeFactoryGetter(editPayeeViewModelFactory), gripBus)

    /**
     * Creation and editing take the same three inputs, and the local data source and API service
     * bindings below are unscoped. A creation use case and an edit use case therefore never share
     * a PayeeLocalDataSource or PayeeApiService instance.
     */
    @Provides
    fun payeeCreationUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        payeeLocalDataSource: PayeeLocalDataSource,
        payeeApiService: PayeeApiService,
    ): PayeeCreationUseCase = PayeeCreationUseCase(requireCurrentUserUseCase, payeeLocalDataSource, payeeApiService)

    /**
     * Same inputs as payeeCreationUseCase, in the same order.
     */
    @Provides
    fun editPayeeUseCase(
        requireCurrentUserUseCase: RequireCurrentUserUseCase,
        payeeLocalDataSource: PayeeLocalDataSource,
        payeeApiService: PayeeApiService,
    ): EditPayeeUseCase = EditPayeeUseCase(requireCurrentUserUseCase, payeeLocalDataSource, payeeApiService)

    /**
     * Callers see only the PayeeLocalDataSource interface, so changing the storage class means
     * changing this one line.
     */
    @Provides
    fun payeeLocalDataSource(payeeDao: PayeeDao): PayeeLocalDataSource = SqlitePayeeLocalDataSource(payeeDao)

    /**
     * Dagger keys this binding by its return type, PayeeApiService, so the method name plays no
     * part in lookup.
     */
    @Provides
    fun payeeRetrofitService(payeeApi: PayeeApi, defaultApiErrorHandler: DefaultApiErrorHandler): PayeeApiService =
        PayeeApiService(payeeApi, defaultApiErrorHandler)
}
