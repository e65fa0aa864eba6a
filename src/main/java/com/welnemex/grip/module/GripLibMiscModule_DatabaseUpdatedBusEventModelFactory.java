/*
 * Exposes GripLibMiscModule.databaseUpdatedBusEventModel through Dagger's Factory interface. It
 * stores the module plus eight providers, one per dependency: five local data sources, the EULA
 * manager, the task manager and the bus. get() resolves all eight in declaration order and passes
 * them to the static helper, which calls the module and refuses a null result. The module marks
 * this binding @Singleton, but this class keeps no instance itself, so each get() builds a new
 * model.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.model.DatabaseUpdatedBusEventModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GripLibMiscModule_DatabaseUpdatedBusEventModelFactory implements Factory<DatabaseUpdatedBusEventModel> {
  /**
   * The module whose databaseUpdatedBusEventModel method does the actual construction.
   */
  private final GripLibMiscModule module;

  /**
   * Each dependency is held as a Provider, so it is looked up only when get() runs, not when this
   * factory is constructed.
   */
  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<GripBus> gripBusProvider;

  /**
   * Stores the arguments as given; nothing is resolved or null-checked at this point.
   */
  public GripLibMiscModule_DatabaseUpdatedBusEventModelFactory(GripLibMiscModule module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<DepositLocalDataSource> depositLocalDataSourceProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider, Provider<TransferLocalDataSource> transferLocalDataSourceProvider, Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider, Provider<EulaManager> eulaManagerProvider, Provider<TaskManager> taskManagerProvider, Provider<GripBus> gripBusProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.gripBusProvider = gripBusProvider;
  }

  @Override
  public DatabaseUpdatedBusEventModel get() {
    // Each call resolves all eight providers again, so the model receives whatever instances they
    // hand out at that moment.
    return databaseUpdatedBusEventModel(module, accountLocalDataSourceProvider.get(), depositLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get(), transferLocalDataSourceProvider.get(), transferAccountLocalDataSourceProvider.get(), eulaManagerProvider.get(), taskManagerProvider.get(), gripBusProvider.get());
  }

  /**
   * Static alias for the constructor, taking the same module and eight providers in the same
   * order.
   */
  public static GripLibMiscModule_DatabaseUpdatedBusEventModelFactory create(GripLibMiscModule module, Provider<AccountLocalDataSource> accountLocalDataSourceProvider, Provider<DepositLocalDataSource> depositLocalDataSourceProvider, Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider, Provider<TransferLocalDataSource> transferLocalDataSourceProvider, Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider, Provider<EulaManager> eulaManagerProvider, Provider<TaskManager> taskManagerProvider, Provider<GripBus> gripBusProvider) {
    return new GripLibMiscModule_DatabaseUpdatedBusEventModelFactory(module, accountLocalDataSourceProvider, depositLocalDataSourceProvider, institutionLocalDataSourceProvider, transferLocalDataSourceProvider, transferAccountLocalDataSourceProvider, eulaManagerProvider, taskManagerProvider, gripBusProvider);
  }

  /**
   * Lets callers that already hold the eight values build the model directly.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static DatabaseUpdatedBusEventModel databaseUpdatedBusEventModel(GripLibMiscModule instance, AccountLocalDataSource accountLocalDataSource, DepositLocalDataSource depositLocalDataSource, InstitutionLocalDataSource institutionLocalDataSource, TransferLocalDataSource transferLocalDataSource, TransferAccountLocalDataSource transferAccountLocalDataSource, EulaManager eulaManager, TaskManager taskManager, GripBus gripBus) {
    return Preconditions.checkNotNullFromProvides(instance.databaseUpdatedBusEventModel(accountLocalDataSource, depositLocalDataSource, institutionLocalDataSource, transferLocalDataSource, transferAccountLocalDataSource, eulaManager, taskManager, gripBus));
  }
}
