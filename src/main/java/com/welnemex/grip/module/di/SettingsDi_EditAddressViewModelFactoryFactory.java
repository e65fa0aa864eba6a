/*
 * Assembles EditAddressViewModelFactory objects from six dependencies:
 * ObservePrimaryInstitutionUseCase, RequireCurrentUserUseCase, CreateNewConversationUseCase,
 * EnqueueMessageUseCase, UpdateUserAddressUseCase and DispatcherProvider. get resolves each
 * provider and forwards the values to the static editAddressViewModelFactory method, which calls
 * SettingsDi.editAddressViewModelFactory and null-checks the result. The constructor, create, get
 * and the static method all list the dependencies in the same order. That order must stay aligned
 * with the module method's parameter list because the values are passed by position.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDi_EditAddressViewModelFactoryFactory implements Factory<EditAddressViewModelFactory> {
  private final SettingsDi module;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider;

  private final Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get runs, so building
   * this factory does not require any of the six dependencies to be ready yet.
   */
  public SettingsDi_EditAddressViewModelFactoryFactory(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider, Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.module = module;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.enqueueMessageUseCaseProvider = enqueueMessageUseCaseProvider;
    this.updateUserAddressUseCaseProvider = updateUserAddressUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditAddressViewModelFactory get() {
    // CreateNewConversationUseCase and EnqueueMessageUseCase come from the conversations packages
    // rather than the settings or user packages. Resolving this factory therefore also requires
    // those conversation bindings to be present in the graph.
    return editAddressViewModelFactory(module, observePrimaryInstitutionUseCaseProvider.get(), requireCurrentUserUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), enqueueMessageUseCaseProvider.get(), updateUserAddressUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * The static entry point for wiring; it does no validation and simply forwards its seven
   * arguments to the constructor.
   */
  public static SettingsDi_EditAddressViewModelFactoryFactory create(SettingsDi module, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider, Provider<EnqueueMessageUseCase> enqueueMessageUseCaseProvider, Provider<UpdateUserAddressUseCase> updateUserAddressUseCaseProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new SettingsDi_EditAddressViewModelFactoryFactory(module, observePrimaryInstitutionUseCaseProvider, requireCurrentUserUseCaseProvider, createNewConversationUseCaseProvider, enqueueMessageUseCaseProvider, updateUserAddressUseCaseProvider, dispatchersProvider);
  }

  /**
   * Public and static so that a caller already holding the six values gets the same null-checked
   * result without going through providers.
   */
  public static EditAddressViewModelFactory editAddressViewModelFactory(SettingsDi instance, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, RequireCurrentUserUseCase requireCurrentUserUseCase, CreateNewConversationUseCase createNewConversationUseCase, EnqueueMessageUseCase enqueueMessageUseCase, UpdateUserAddressUseCase updateUserAddressUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.editAddressViewModelFactory(observePrimaryInstitutionUseCase, requireCurrentUserUseCase, createNewConversationUseCase, enqueueMessageUseCase, updateUserAddressUseCase, dispatchers));
  }
}
