/*
 * Supplies AccountModel instances to the injector. It keeps one Provider per constructor argument
 * and reads none of them until get(), so making the factory builds no dependencies. Each get()
 * then asks all three providers for a value and builds a fresh AccountModel through newInstance.
 */
package com.welnemex.grip.model;

import com.welnemex.android.account.usecase.BusCreateAccountUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountModel_Factory implements Factory<AccountModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<BusCreateAccountUseCase> busCreateAccountUseCaseProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public AccountModel_Factory(Provider<GripBus> busProvider, Provider<BusCreateAccountUseCase> busCreateAccountUseCaseProvider, Provider<TaskManager> taskManagerProvider) {
    this.busProvider = busProvider;
    this.busCreateAccountUseCaseProvider = busCreateAccountUseCaseProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public AccountModel get() {
    // Argument order matches the AccountModel constructor: bus, account-creation use case, task
    // manager. Every call returns a new AccountModel.
    return newInstance(busProvider.get(), busCreateAccountUseCaseProvider.get(), taskManagerProvider.get());
  }

  public static AccountModel_Factory create(Provider<GripBus> busProvider, Provider<BusCreateAccountUseCase> busCreateAccountUseCaseProvider, Provider<TaskManager> taskManagerProvider) {
    return new AccountModel_Factory(busProvider, busCreateAccountUseCaseProvider, taskManagerProvider);
  }

  public static AccountModel newInstance(GripBus bus, BusCreateAccountUseCase busCreateAccountUseCase, TaskManager taskManager) {
    return new AccountModel(bus, busCreateAccountUseCase, taskManager);
  }
}
