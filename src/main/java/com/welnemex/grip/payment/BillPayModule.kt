/*
 * Wires the bill-pay screens into Dagger by supplying the factories that build the payment-process
 * and edit-payee view models. Each factory receives the use cases, managers and dispatcher
 * provider that Dagger resolves from its other bindings. The payment-process factory is a
 * singleton, so one instance is shared across injections in the component, while the edit-payee
 * factory is built anew for each request. Neither method keeps state; the factories hold the
 * dependencies until their own create calls build view models.
 */
package com.welnemex.grip.payment

import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.presentation.EditPayeeViewModel
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.EditPayeeUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.usecase.CreatePaymentUseCase
import com.welnemex.android.payment.usecase.DeletePaymentUseCase
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase
import com.welnemex.android.payment.usecase.GetPaymentUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.payment.process.PaymentProcessViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BillPayModule {
    /**
     * Singleton scope gives every injection point in the component the same Factory, and so the
     * same captured use-case instances. Arguments follow the Factory constructor's order, not this
     * method's parameter order: the institution use case goes third and the from-accounts use case
     * fourth.
     */
    @Provides
    @Singleton
    fun providePaymentProcessViewModelFactory(
        getAddRecurringPaymentsConfigurationUseCase: GetAddRecurringPaymentsConfigurationUseCase,
        getManageRecurringPaymentsConfigurationUseCase: GetManageRecurringPaymentsConfigurationUseCase,
        observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
        observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        appEventManager: AppEventManager,
        dispatchers: DispatcherProvider,
        getAvailableDeliveryOptionsUseCase: GetAvailableDeliveryOptionsUseCase,
        createPaymentUseCase: CreatePaymentUseCase,
        updatePaymentUseCase: UpdatePaymentUseCase,
        deletePaymentUseCase: DeletePaymentUseCase,
        getPaymentUseCase: GetPaymentUseCase
    ) = PaymentProcessViewModel.Factory(
        getAddRecurringPaymentsConfigurationUseCase,
        getManageRecurringPaymentsConfigurationUseCase,
        observePrimaryInstitutionUseCase,
        observePaymentFromAccountsUseCase,
        observePaymentLandingListsUseCase,
        appEventManager,
        dispatchers,
        getAvailableDeliveryOptionsUseCase,
        createPaymentUseCase,
        updatePaymentUseCase,
        deletePaymentUseCase,
        getPaymentUseCase
    )

    /**
     * With no scope annotation, Dagger calls this method for each injection, so each receiver gets
     * its own EditPayeeViewModel.Factory. The arguments are passed positionally in the parameter
     * order, ending with the dispatcher provider.
     */
    @Provides
    fun provideEditPayeeViewModelFactory(
        getPayeeUseCase: GetPayeeUseCase,
        editPayeeUseCase: EditPayeeUseCase,
        deletePayeeUseCase: DeletePayeeUseCase,
        highRiskAuthorizationService: HighRiskAuthorizationService,
        userManager: UserManager,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
        routingNumberLookupUseCase: RoutingNumberValidationUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = EditPayeeViewModel.Factory(
        getPayeeUseCase,
        editPayeeUseCase,
        deletePayeeUseCase,
        highRiskAuthorizationService,
        userManager,
        observePrimaryInstitutionUseCase,
        observePaymentFromAccountsUseCase,
        routingNumberLookupUseCase,
        dispatcherProvider
    )
}
