/*
 * Builds an UpdateEulaAcceptance from a LibraryModule, the user agreement API, the current-user
 * use case, the EULA manager and a task manager. Each get() resolves all four providers afresh in
 * that order and passes them to the static method. That method calls the module's
 * updateEulaAcceptance and throws through Preconditions.checkNotNullFromProvides if the result is
 * null.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;
import com.welnemex.android.useragreement.network.UserAgreementApi;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryModule_UpdateEulaAcceptanceFactory implements Factory<UpdateEulaAcceptance> {
  private final LibraryModule module;

  private final Provider<UserAgreementApi> apiProvider;

  /**
   * Source of the current-user use case. It is resolved second on every get(), after the API.
   */
  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  /**
   * Source of the EULA manager, which is passed third to the module method.
   */
  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public LibraryModule_UpdateEulaAcceptanceFactory(LibraryModule module, Provider<UserAgreementApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<EulaManager> eulaManagerProvider, Provider<TaskManager> taskManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public UpdateEulaAcceptance get() {
    // Resolves each provider fresh on this call. Java evaluates the arguments left to right, so
    // the API is fetched first and the task manager last.
    return updateEulaAcceptance(module, apiProvider.get(), requireCurrentUserUseCaseProvider.get(), eulaManagerProvider.get(), taskManagerProvider.get());
  }

  /**
   * Creates a factory holding the same providers as the constructor, in the same order.
   */
  public static LibraryModule_UpdateEulaAcceptanceFactory create(LibraryModule module, Provider<UserAgreementApi> apiProvider, Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider, Provider<EulaManager> eulaManagerProvider, Provider<TaskManager> taskManagerProvider) {
    return new LibraryModule_UpdateEulaAcceptanceFactory(module, apiProvider, requireCurrentUserUseCaseProvider, eulaManagerProvider, taskManagerProvider);
  }

  /**
   * Accepts resolved arguments so the use case can be built without providers, and applies the
   * same null check as get().
   */
  public static UpdateEulaAcceptance updateEulaAcceptance(LibraryModule instance, UserAgreementApi api, RequireCurrentUserUseCase requireCurrentUserUseCase, EulaManager eulaManager, TaskManager taskManager) {
    return Preconditions.checkNotNullFromProvides(instance.updateEulaAcceptance(api, requireCurrentUserUseCase, eulaManager, taskManager));
  }
}
