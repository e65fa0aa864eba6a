/*
 * Builds a TaskEventDependencies by resolving thirteen collaborators and handing them to
 * OperationModule.taskEventDependencies. Each provider is held unresolved until get() is called.
 * At that point twelve of them are asked for an instance, and the SyncRunner provider is only
 * wrapped in a Lazy. The static taskEventDependencies method does the module call and the null
 * check, so get() and any caller that already holds resolved instances go through the same step.
 * No instance is cached here: whether repeated get() calls return the same object depends on the
 * module method and on the supplied providers.
 */
package com.welnemex.grip.module;

import com.welnemex.android.account.persistence.AccountLocalDataSource;
import com.welnemex.android.deposit.persistence.DepositLocalDataSource;
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource;
import com.welnemex.android.institution.persistence.DeveloperOptionsManager;
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.persistence.SyncTimingCoordinator;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.task.model.TaskEventDependencies;
import com.welnemex.android.transaction.persistence.TagLocalDataSource;
import com.welnemex.android.transaction.persistence.TransactionLocalDataSource;
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_TaskEventDependenciesFactory implements Factory<TaskEventDependencies> {
  /**
   * The module is stored as given and is not checked for null here, so a null module only fails
   * when get() reaches the module call, after every dependency has been resolved.
   */
  private final OperationModule module;

  /**
   * Each Provider field below is asked for an instance anew on every get(); whoever supplies the
   * provider decides whether that is a new or a shared instance.
   */
  private final Provider<AccountLocalDataSource> accountLocalDataSourceProvider;

  private final Provider<DepositLocalDataSource> depositLocalDataSourceProvider;

  private final Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<SyncStatusModel> syncStatusModelProvider;

  private final Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider;

  /**
   * Unlike the other providers, this one is never called in get(). It is passed through
   * DoubleCheck.lazy, so a SyncRunner is created only if the consumer calls get() on the Lazy, and
   * then at most once for that Lazy.
   */
  private final Provider<SyncRunner> syncRunnerProvider;

  private final Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider;

  private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

  private final Provider<TransferLocalDataSource> transferLocalDataSourceProvider;

  private final Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider;

  private final Provider<TagLocalDataSource> tagLocalDataSourceProvider;

  private final Provider<DeveloperOptionsManager> developerOptionsManagerProvider;

  /**
   * The constructor only stores references. No provider is invoked and no argument is
   * null-checked, so a null provider surfaces at get() time, not at construction.
   */
  public OperationModule_TaskEventDependenciesFactory(OperationModule module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider,
      Provider<SyncRunner> syncRunnerProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    this.module = module;
    this.accountLocalDataSourceProvider = accountLocalDataSourceProvider;
    this.depositLocalDataSourceProvider = depositLocalDataSourceProvider;
    this.depositAccountLocalDataSourceProvider = depositAccountLocalDataSourceProvider;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
    this.syncTimingCoordinatorProvider = syncTimingCoordinatorProvider;
    this.syncRunnerProvider = syncRunnerProvider;
    this.transactionLocalDataSourceProvider = transactionLocalDataSourceProvider;
    this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
    this.transferLocalDataSourceProvider = transferLocalDataSourceProvider;
    this.requireCurrentUserUseCaseProvider = requireCurrentUserUseCaseProvider;
    this.tagLocalDataSourceProvider = tagLocalDataSourceProvider;
    this.developerOptionsManagerProvider = developerOptionsManagerProvider;
  }

  @Override
  public TaskEventDependencies get() {
    // Java evaluates arguments left to right, so instances are requested in parameter order, from
    // the account data source through developer options, before the module method runs. If any
    // provider throws, the later ones are not called and nothing is built. A fresh Lazy is made
    // for SyncRunner on each get(), so its memoization belongs to one built TaskEventDependencies
    // unless the supplied provider is already a Lazy.
    return taskEventDependencies(module, accountLocalDataSourceProvider.get(), depositLocalDataSourceProvider.get(), depositAccountLocalDataSourceProvider.get(), institutionLocalDataSourceProvider.get(), syncStatusModelProvider.get(), syncTimingCoordinatorProvider.get(), DoubleCheck.lazy(syncRunnerProvider), transactionLocalDataSourceProvider.get(), transferAccountLocalDataSourceProvider.get(), transferLocalDataSourceProvider.get(), requireCurrentUserUseCaseProvider.get(), tagLocalDataSourceProvider.get(), developerOptionsManagerProvider.get());
  }

  /**
   * Same as the constructor with the same arguments in the same order; it adds no checks or
   * caching.
   */
  public static OperationModule_TaskEventDependenciesFactory create(OperationModule module,
      Provider<AccountLocalDataSource> accountLocalDataSourceProvider,
      Provider<DepositLocalDataSource> depositLocalDataSourceProvider,
      Provider<DepositAccountLocalDataSource> depositAccountLocalDataSourceProvider,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<SyncStatusModel> syncStatusModelProvider,
      Provider<SyncTimingCoordinator> syncTimingCoordinatorProvider,
      Provider<SyncRunner> syncRunnerProvider,
      Provider<TransactionLocalDataSource> transactionLocalDataSourceProvider,
      Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
      Provider<TransferLocalDataSource> transferLocalDataSourceProvider,
      Provider<RequireCurrentUserUseCase> requireCurrentUserUseCaseProvider,
      Provider<TagLocalDataSource> tagLocalDataSourceProvider,
      Provider<DeveloperOptionsManager> developerOptionsManagerProvider) {
    return new OperationModule_TaskEventDependenciesFactory(module, accountLocalDataSourceProvider, depositLocalDataSourceProvider, depositAccountLocalDataSourceProvider, institutionLocalDataSourceProvider, syncStatusModelProvider, syncTimingCoordinatorProvider, syncRunnerProvider, transactionLocalDataSourceProvider, transferAccountLocalDataSourceProvider, transferLocalDataSourceProvider, requireCurrentUserUseCaseProvider, tagLocalDataSourceProvider, developerOptionsManagerProvider);
  }

  /**
   * Calls the module method with already-resolved instances and passes the result through
   * Preconditions.checkNotNullFromProvides. That returns a non-null result unchanged and throws
   * NullPointerException if the module returns null, so a null never reaches a consumer of
   * TaskEventDependencies.
   */
  public static TaskEventDependencies taskEventDependencies(OperationModule instance,
      AccountLocalDataSource accountLocalDataSource,
      DepositLocalDataSource depositLocalDataSource,
      DepositAccountLocalDataSource depositAccountLocalDataSource,
      InstitutionLocalDataSource institutionLocalDataSource, SyncStatusModel syncStatusModel,
      SyncTimingCoordinator syncTimingCoordinator, Lazy<SyncRunner> syncRunnerLazy,
      TransactionLocalDataSource transactionLocalDataSource,
      TransferAccountLocalDataSource transferAccountLocalDataSource,
      TransferLocalDataSource transferLocalDataSource,
      RequireCurrentUserUseCase requireCurrentUserUseCase, TagLocalDataSource tagLocalDataSource,
      DeveloperOptionsManager developerOptionsManager) {
    return Preconditions.checkNotNullFromProvides(instance.taskEventDependencies(accountLocalDataSource, depositLocalDataSource, depositAccountLocalDataSource, institutionLocalDataSource, syncStatusModel, syncTimingCoordinator, syncRunnerLazy, transactionLocalDataSource, transferAccountLocalDataSource, transferLocalDataSource, requireCurrentUserUseCase, tagLocalDataSource, developerOptionsManager));
  }
}
