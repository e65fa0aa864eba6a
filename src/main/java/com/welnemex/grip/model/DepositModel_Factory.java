/*
 * Supplies DepositModel instances to the injector. It stores one Provider for each of the seven
 * DepositModel constructor arguments and touches none of them until get(). Each get() reads every
 * provider once and passes the values, in constructor order, to newInstance, which calls the
 * constructor. DepositModel registers itself on the bus and opens its own coroutine scope while it
 * is being built, so every call yields another live subscriber to SubmitDepositEvent.
 */
package com.welnemex.grip.model;

import com.welnemex.android.deposit.usecase.SubmitDepositUseCase;
import com.welnemex.android.depositaccount.CreateDisplayDepositAccountUseCase;
import com.welnemex.android.depositaccount.usecase.CreateRdcAccountsUseCase;
import com.welnemex.android.depositaccount.usecase.GetDepositAccountsUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DepositModel_Factory implements Factory<DepositModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider;

  private final Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider;

  private final Provider<SubmitDepositUseCase> submitDepositUseCaseProvider;

  private final Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Holds a Provider of the DispatcherProvider, not the dispatchers themselves. DepositModel reads
   * its io dispatcher once, at construction, to build its coroutine scope.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public DepositModel_Factory(Provider<GripBus> busProvider,
      Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider,
      Provider<SubmitDepositUseCase> submitDepositUseCaseProvider,
      Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider,
      Provider<TaskManager> taskManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.busProvider = busProvider;
    this.getDepositAccountsUseCaseProvider = getDepositAccountsUseCaseProvider;
    this.createDisplayDepositAccountUseCaseProvider = createDisplayDepositAccountUseCaseProvider;
    this.submitDepositUseCaseProvider = submitDepositUseCaseProvider;
    this.createRdcAccountsUseCaseProvider = createRdcAccountsUseCaseProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DepositModel get() {
    // The seven providers are read in the order the DepositModel constructor declares its
    // parameters. The submit use case is fourth and the dispatcher provider is last. Each argument
    // has its own distinct type, so swapping two of them would fail to compile rather than mix
    // them up.
    return newInstance(busProvider.get(), getDepositAccountsUseCaseProvider.get(), createDisplayDepositAccountUseCaseProvider.get(), submitDepositUseCaseProvider.get(), createRdcAccountsUseCaseProvider.get(), taskManagerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static way to make the factory from the same seven providers, in constructor order, without
   * reading any of them.
   */
  public static DepositModel_Factory create(Provider<GripBus> busProvider,
      Provider<GetDepositAccountsUseCase> getDepositAccountsUseCaseProvider,
      Provider<CreateDisplayDepositAccountUseCase> createDisplayDepositAccountUseCaseProvider,
      Provider<SubmitDepositUseCase> submitDepositUseCaseProvider,
      Provider<CreateRdcAccountsUseCase> createRdcAccountsUseCaseProvider,
      Provider<TaskManager> taskManagerProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new DepositModel_Factory(busProvider, getDepositAccountsUseCaseProvider, createDisplayDepositAccountUseCaseProvider, submitDepositUseCaseProvider, createRdcAccountsUseCaseProvider, taskManagerProvider, dispatcherProvider);
  }

  /**
   * Builds a DepositModel straight from ready values, with no providers involved. The instance
   * still registers on the bus and starts its coroutine scope.
   */
  public static DepositModel newInstance(GripBus bus,
      GetDepositAccountsUseCase getDepositAccountsUseCase,
      CreateDisplayDepositAccountUseCase createDisplayDepositAccountUseCase,
      SubmitDepositUseCase submitDepositUseCase, CreateRdcAccountsUseCase createRdcAccountsUseCase,
      TaskManager taskManager, DispatcherProvider dispatcherProvider) {
    return new DepositModel(bus, getDepositAccountsUseCase, createDisplayDepositAccountUseCase, submitDepositUseCase, createRdcAccountsUseCase, taskManager, dispatcherProvider);
  }
}
