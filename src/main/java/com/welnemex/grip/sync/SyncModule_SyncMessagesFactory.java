/*
 * Supplies a SyncMessages built by SyncModule.syncMessages from a SyncMessagesUseCase and a
 * SyncStatusModel. Both providers are resolved on each get() call. The result goes through a null
 * check that throws if the module returns null.
 */
package com.welnemex.grip.sync;

import com.welnemex.android.message.usecase.SyncMessagesUseCase;
import com.welnemex.android.sync.persistence.SyncStatusModel;
import com.welnemex.android.sync.usecase.SyncMessages;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncModule_SyncMessagesFactory implements Factory<SyncMessages> {
  private final SyncModule module;

  private final Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider;

  /**
   * The transactions factory in this package also takes a SyncStatusModel provider, so both sync
   * steps receive that type from the graph.
   */
  private final Provider<SyncStatusModel> syncStatusModelProvider;

  public SyncModule_SyncMessagesFactory(SyncModule module, Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider, Provider<SyncStatusModel> syncStatusModelProvider) {
    this.module = module;
    this.syncMessagesUseCaseProvider = syncMessagesUseCaseProvider;
    this.syncStatusModelProvider = syncStatusModelProvider;
  }

  @Override
  public SyncMessages get() {
    // The use case is resolved before the status model, matching the module method's parameter
    // order.
    return syncMessages(module, syncMessagesUseCaseProvider.get(), syncStatusModelProvider.get());
  }

  public static SyncModule_SyncMessagesFactory create(SyncModule module, Provider<SyncMessagesUseCase> syncMessagesUseCaseProvider, Provider<SyncStatusModel> syncStatusModelProvider) {
    return new SyncModule_SyncMessagesFactory(module, syncMessagesUseCaseProvider, syncStatusModelProvider);
  }

  public static SyncMessages syncMessages(SyncModule instance, SyncMessagesUseCase syncMessagesUseCase, SyncStatusModel syncStatusModel) {
    return Preconditions.checkNotNullFromProvides(instance.syncMessages(syncMessagesUseCase, syncStatusModel));
  }
}
