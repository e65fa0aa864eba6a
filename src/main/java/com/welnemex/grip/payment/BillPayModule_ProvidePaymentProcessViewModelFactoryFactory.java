/*
 * Supplies Dagger with a PaymentProcessViewModel.Factory built by BillPayModule from twelve
 * use-case and helper dependencies. The constructor and create only store one Provider per
 * dependency, so nothing is resolved up front. Each get() then pulls a value from every Provider
 * and passes them, with the module, to the static providePaymentProcessViewModelFactory. That
 * method calls the module's method of the same name and rejects a null result. Nothing is cached
 * here, so the module method runs again on every get().
 */
package com.welnemex.grip.payment;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.payment.usecase.CreatePaymentUseCase;
import com.welnemex.android.payment.usecase.DeletePaymentUseCase;
import com.welnemex.android.payment.usecase.GetAddRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetAvailableDeliveryOptionsUseCase;
import com.welnemex.android.payment.usecase.GetManageRecurringPaymentsConfigurationUseCase;
import com.welnemex.android.payment.usecase.GetPaymentUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase;
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase;
import com.welnemex.android.payment.usecase.UpdatePaymentUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.grip.payment.process.PaymentProcessViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillPayModule_ProvidePaymentProcessViewModelFactoryFactory implements Factory<PaymentProcessViewModel.Factory> {
    /**
     * Module instance that receives the providePaymentProcessViewModelFactory call; it is the
     * receiver of that call, not one of its arguments.
     */
    private final BillPayModule module;

    /**
     * Each Provider field matches, by type and position, one parameter of the module's provides
     * method; get() passes them in this declaration order, so reordering fields or arguments must
     * keep both lists aligned.
     */
    private final Provider<GetAddRecurringPaymentsConfigurationUseCase> getAddRecurringPaymentsConfigurationUseCaseProvider;

    private final Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider;

    private final Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider;

    private final Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider;

    private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

    private final Provider<AppEventManager> appEventManagerProvider;

    /**
     * Supplies the DispatcherProvider that is forwarded unchanged to the module as its dispatchers
     * argument.
     */
    private final Provider<DispatcherProvider> dispatchersProvider;

    private final Provider<GetAvailableDeliveryOptionsUseCase> getAvailableDeliveryOptionsUseCaseProvider;

    private final Provider<CreatePaymentUseCase> createPaymentUseCaseProvider;

    private final Provider<UpdatePaymentUseCase> updatePaymentUseCaseProvider;

    private final Provider<DeletePaymentUseCase> deletePaymentUseCaseProvider;

    private final Provider<GetPaymentUseCase> getPaymentUseCaseProvider;

    /**
     * Only stores references; no Provider is invoked here, so a dependency that is expensive or
     * not yet available is first touched when get() runs.
     */
    public BillPayModule_ProvidePaymentProcessViewModelFactoryFactory(BillPayModule module,
            Provider<GetAddRecurringPaymentsConfigurationUseCase> getAddRecurringPaymentsConfigurationUseCaseProvider,
            Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider,
            Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider,
            Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider,
            Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
            Provider<AppEventManager> appEventManagerProvider,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<GetAvailableDeliveryOptionsUseCase> getAvailableDeliveryOptionsUseCaseProvider,
            Provider<CreatePaymentUseCase> createPaymentUseCaseProvider,
            Provider<UpdatePaymentUseCase> updatePaymentUseCaseProvider,
            Provider<DeletePaymentUseCase> deletePaymentUseCaseProvider,
            Provider<GetPaymentUseCase> getPaymentUseCaseProvider) {
        // Assignments have no side effects and no null checks, so a null Provider fails only
        // later, at get().
        this.module = module;
        this.getAddRecurringPaymentsConfigurationUseCaseProvider = getAddRecurringPaymentsConfigurationUseCaseProvider;
        this.getManageRecurringPaymentsConfigurationUseCaseProvider = getManageRecurringPaymentsConfigurationUseCaseProvider;
        this.observePaymentFromAccountsUseCaseProvider = observePaymentFromAccountsUseCaseProvider;
        this.observePaymentLandingListsUseCaseProvider = observePaymentLandingListsUseCaseProvider;
        this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
        this.appEventManagerProvider = appEventManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.getAvailableDeliveryOptionsUseCaseProvider = getAvailableDeliveryOptionsUseCaseProvider;
        this.createPaymentUseCaseProvider = createPaymentUseCaseProvider;
        this.updatePaymentUseCaseProvider = updatePaymentUseCaseProvider;
        this.deletePaymentUseCaseProvider = deletePaymentUseCaseProvider;
        this.getPaymentUseCaseProvider = getPaymentUseCaseProvider;
    }

    /**
     * Implements Dagger's Factory contract, which the component calls whenever it needs a
     * PaymentProcessViewModel.Factory.
     */
    @Override
    public PaymentProcessViewModel.Factory get() {
        // Calls get() on all twelve Providers, left to right, on every invocation. Whether each
        // dependency is a new or shared instance depends on how its Provider is scoped. The result
        // is not memoized, so two calls produce two module calls.
        return providePaymentProcessViewModelFactory(module, getAddRecurringPaymentsConfigurationUseCaseProvider.get(), getManageRecurringPaymentsConfigurationUseCaseProvider.get(), observePaymentFromAccountsUseCaseProvider.get(), observePaymentLandingListsUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), appEventManagerProvider.get(), dispatchersProvider.get(), getAvailableDeliveryOptionsUseCaseProvider.get(), createPaymentUseCaseProvider.get(), updatePaymentUseCaseProvider.get(), deletePaymentUseCaseProvider.get(), getPaymentUseCaseProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the same module and Providers in
     * the same order.
     */
    public static BillPayModule_ProvidePaymentProcessViewModelFactoryFactory create(
            BillPayModule module,
            Provider<GetAddRecurringPaymentsConfigurationUseCase> getAddRecurringPaymentsConfigurationUseCaseProvider,
            Provider<GetManageRecurringPaymentsConfigurationUseCase> getManageRecurringPaymentsConfigurationUseCaseProvider,
            Provider<ObservePaymentFromAccountsUseCase> observePaymentFromAccountsUseCaseProvider,
            Provider<ObservePaymentLandingListsUseCase> observePaymentLandingListsUseCaseProvider,
            Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
            Provider<AppEventManager> appEventManagerProvider,
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<GetAvailableDeliveryOptionsUseCase> getAvailableDeliveryOptionsUseCaseProvider,
            Provider<CreatePaymentUseCase> createPaymentUseCaseProvider,
            Provider<UpdatePaymentUseCase> updatePaymentUseCaseProvider,
            Provider<DeletePaymentUseCase> deletePaymentUseCaseProvider,
            Provider<GetPaymentUseCase> getPaymentUseCaseProvider) {
        // Builds a new wrapper per call; callers that need a single shared wrapper must keep the
        // returned object themselves.
        return new BillPayModule_ProvidePaymentProcessViewModelFactoryFactory(module, getAddRecurringPaymentsConfigurationUseCaseProvider, getManageRecurringPaymentsConfigurationUseCaseProvider, observePaymentFromAccountsUseCaseProvider, observePaymentLandingListsUseCaseProvider, observePrimaryInstitutionUseCaseProvider, appEventManagerProvider, dispatchersProvider, getAvailableDeliveryOptionsUseCaseProvider, createPaymentUseCaseProvider, updatePaymentUseCaseProvider, deletePaymentUseCaseProvider, getPaymentUseCaseProvider);
    }

    /**
     * Usable without Providers when the caller already holds concrete dependency instances, for
     * example when wiring by hand; get() also routes through here.
     */
    public static PaymentProcessViewModel.Factory providePaymentProcessViewModelFactory(
            BillPayModule instance,
            GetAddRecurringPaymentsConfigurationUseCase getAddRecurringPaymentsConfigurationUseCase,
            GetManageRecurringPaymentsConfigurationUseCase getManageRecurringPaymentsConfigurationUseCase,
            ObservePaymentFromAccountsUseCase observePaymentFromAccountsUseCase,
            ObservePaymentLandingListsUseCase observePaymentLandingListsUseCase,
            ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
            AppEventManager appEventManager,
            DispatcherProvider dispatchers,
            GetAvailableDeliveryOptionsUseCase getAvailableDeliveryOptionsUseCase,
            CreatePaymentUseCase createPaymentUseCase,
            UpdatePaymentUseCase updatePaymentUseCase,
            DeletePaymentUseCase deletePaymentUseCase,
            GetPaymentUseCase getPaymentUseCase) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers of get() never receive a null factory.
        return Preconditions.checkNotNullFromProvides(instance.providePaymentProcessViewModelFactory(getAddRecurringPaymentsConfigurationUseCase, getManageRecurringPaymentsConfigurationUseCase, observePaymentFromAccountsUseCase, observePaymentLandingListsUseCase, observePrimaryInstitutionUseCase, appEventManager, dispatchers, getAvailableDeliveryOptionsUseCase, createPaymentUseCase, updatePaymentUseCase, deletePaymentUseCase, getPaymentUseCase));
    }
}
