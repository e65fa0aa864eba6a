/*
 * Dagger's factory for MessageModule's payment noun view model factory binding. It holds the
 * module and six providers. get() reads one value from each provider, in the order of the
 * constructor's parameters, and hands them with the module to the static
 * providePaymentNounViewModelFactory. That method calls the module method and rejects a null
 * result. The static create and providePaymentNounViewModelFactory methods let the factory be
 * built, or the binding be run, without going through get().
 */
package com.welnemex.grip.message;

import android.app.Application;
import com.welnemex.android.conversations.noun.payment.ObserveDisplayPaymentNounsUseCase;
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.attachable.usecase.AddAttachableUseCase;
import com.welnemex.conversations.attachable.usecase.GetAttachablesUseCase;
import com.welnemex.conversations.attachable.usecase.RemoveAttachableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PaymentNounViewModelFactory from MessageModule.providePaymentNounViewModelFactory; nothing is cached, each get() calls the module
 * method again.
 */
public final class MessageModule_ProvidePaymentNounViewModelFactoryFactory implements Factory<PaymentNounViewModelFactory> {
  /**
   * This is the module whose method get() calls; MessageModule holds no state, so any instance
   * gives the same wiring.
   */
  private final MessageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider;

  private final Provider<AddAttachableUseCase> addAttachableUseCaseProvider;

  private final Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider;

  private final Provider<ObserveDisplayPaymentNounsUseCase> observeDisplayPaymentNounsUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public MessageModule_ProvidePaymentNounViewModelFactoryFactory(MessageModule module,
      Provider<Application> applicationProvider,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObserveDisplayPaymentNounsUseCase> observeDisplayPaymentNounsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.getAttachablesUseCaseProvider = getAttachablesUseCaseProvider;
    this.addAttachableUseCaseProvider = addAttachableUseCaseProvider;
    this.removeAttachableUseCaseProvider = removeAttachableUseCaseProvider;
    this.observeDisplayPaymentNounsUseCaseProvider = observeDisplayPaymentNounsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PaymentNounViewModelFactory get() {
    // Each provider is read on every call, so a scoped binding returns its shared object and an
    // unscoped one builds a new one.
    return providePaymentNounViewModelFactory(module, applicationProvider.get(), getAttachablesUseCaseProvider.get(), addAttachableUseCaseProvider.get(), removeAttachableUseCaseProvider.get(), observeDisplayPaymentNounsUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static creator that takes the same parameters as the constructor.
   */
  public static MessageModule_ProvidePaymentNounViewModelFactoryFactory create(MessageModule module,
      Provider<Application> applicationProvider,
      Provider<GetAttachablesUseCase> getAttachablesUseCaseProvider,
      Provider<AddAttachableUseCase> addAttachableUseCaseProvider,
      Provider<RemoveAttachableUseCase> removeAttachableUseCaseProvider,
      Provider<ObserveDisplayPaymentNounsUseCase> observeDisplayPaymentNounsUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageModule_ProvidePaymentNounViewModelFactoryFactory(module, applicationProvider, getAttachablesUseCaseProvider, addAttachableUseCaseProvider, removeAttachableUseCaseProvider, observeDisplayPaymentNounsUseCaseProvider, dispatchersProvider);
  }

  /**
   * Runs the binding from plain values; the parameter order follows the module method's
   * parameters.
   */
  public static PaymentNounViewModelFactory providePaymentNounViewModelFactory(MessageModule instance,
      Application application,
      GetAttachablesUseCase getAttachablesUseCase,
      AddAttachableUseCase addAttachableUseCase,
      RemoveAttachableUseCase removeAttachableUseCase,
      ObserveDisplayPaymentNounsUseCase observeDisplayPaymentNounsUseCase,
      DispatcherProvider dispatchers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentNounViewModelFactory(application, getAttachablesUseCase, addAttachableUseCase, removeAttachableUseCase, observeDisplayPaymentNounsUseCase, dispatchers));
  }
}
