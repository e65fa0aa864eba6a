/*
 * Supplies Dagger with an AlertDetailsViewModelFactory. Each get() pulls an observe-view-state use
 * case, a mark-as-read use case, a delete use case and a DispatcherProvider from their providers,
 * then hands them to MessageDi.provideAlertDetailsViewModelFactory. The static create() is how the
 * graph builds this factory from providers, and the static provide method can be called with ready
 * instances. The object returned is whatever the module method builds, checked for null.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.alert.usecase.DeleteAlertsUseCase;
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase;
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewModelFactory;
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDi_ProvideAlertDetailsViewModelFactoryFactory implements Factory<AlertDetailsViewModelFactory> {
  private final MessageDi module;

  private final Provider<ObserveAlertDetailsViewStateUseCase> observeAlertDetailsViewStateUseCaseProvider;

  private final Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider;

  private final Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider;

  /**
   * Supplies the DispatcherProvider passed last to the module method, alongside the three alert
   * use cases.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public MessageDi_ProvideAlertDetailsViewModelFactoryFactory(MessageDi module, Provider<ObserveAlertDetailsViewStateUseCase> observeAlertDetailsViewStateUseCaseProvider, Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider, Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observeAlertDetailsViewStateUseCaseProvider = observeAlertDetailsViewStateUseCaseProvider;
    this.markAlertAsReadUseCaseProvider = markAlertAsReadUseCaseProvider;
    this.deleteAlertsUseCaseProvider = deleteAlertsUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AlertDetailsViewModelFactory get() {
    // Every call fetches fresh values from all four providers in declaration order and calls the
    // module again; nothing from an earlier call is reused here.
    return provideAlertDetailsViewModelFactory(module, observeAlertDetailsViewStateUseCaseProvider.get(), markAlertAsReadUseCaseProvider.get(), deleteAlertsUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to the constructor; no dependency is resolved at this point.
   */
  public static MessageDi_ProvideAlertDetailsViewModelFactoryFactory create(MessageDi module, Provider<ObserveAlertDetailsViewStateUseCase> observeAlertDetailsViewStateUseCaseProvider, Provider<MarkAlertAsReadUseCase> markAlertAsReadUseCaseProvider, Provider<DeleteAlertsUseCase> deleteAlertsUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new MessageDi_ProvideAlertDetailsViewModelFactoryFactory(module, observeAlertDetailsViewStateUseCaseProvider, markAlertAsReadUseCaseProvider, deleteAlertsUseCaseProvider, dispatchersProvider);
  }

  public static AlertDetailsViewModelFactory provideAlertDetailsViewModelFactory(MessageDi instance, ObserveAlertDetailsViewStateUseCase observeAlertDetailsViewStateUseCase, MarkAlertAsReadUseCase markAlertAsReadUseCase, DeleteAlertsUseCase deleteAlertsUseCase, DispatcherProvider dispatchers) {
    // Throws NullPointerException if the module method returns null, so the view model factory
    // handed on is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideAlertDetailsViewModelFactory(observeAlertDetailsViewStateUseCase, markAlertAsReadUseCase, deleteAlertsUseCase, dispatchers));
  }
}
