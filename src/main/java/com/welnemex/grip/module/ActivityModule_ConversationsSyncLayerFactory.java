/*
 * Builds the ConversationsSyncLayer by resolving six providers and passing them, together with the
 * module instance, to ActivityModule.conversationsSyncLayer. The factory caches nothing: each get
 * resolves every provider again and returns whatever the module method produces. Any
 * one-instance-per-graph behavior therefore has to come from whatever holds this factory. The
 * static conversationsSyncLayer method is shared by get and by callers that already hold the
 * arguments.
 */
package com.welnemex.grip.module;

import com.welnemex.android.conversations.ConversationsSyncLayer;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.android.utils.SchedulerProvider;
import com.welnemex.conversations.sync.usecase.SendSyncServiceCommandUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;
import kotlinx.coroutines.Job;

public final class ActivityModule_ConversationsSyncLayerFactory implements Factory<ConversationsSyncLayer> {
  /**
   * The module whose conversationsSyncLayer method does the actual construction; it is held so
   * that get can call it.
   */
  private final ActivityModule module;

  private final Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * This is a provider of SchedulerProvider objects, not a SchedulerProvider itself. Calling get
   * on it yields the SchedulerProvider that is handed to the sync layer.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Yields the local user's UUID, which the sync layer receives directly.
   */
  private final Provider<UUID> localUserIdProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  /**
   * Yields the Job that is passed through as the sync layer's cancellationJob argument.
   */
  private final Provider<Job> cancellationJobProvider;

  public ActivityModule_ConversationsSyncLayerFactory(ActivityModule module, Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider, Provider<UserManager> userManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<UUID> localUserIdProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<Job> cancellationJobProvider) {
    this.module = module;
    this.sendSyncServiceCommandUseCaseProvider = sendSyncServiceCommandUseCaseProvider;
    this.userManagerProvider = userManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.localUserIdProvider = localUserIdProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.cancellationJobProvider = cancellationJobProvider;
  }

  @Override
  public ConversationsSyncLayer get() {
    // Arguments are resolved left to right. If any provider throws, the module method is never
    // reached.
    return conversationsSyncLayer(module, sendSyncServiceCommandUseCaseProvider.get(), userManagerProvider.get(), schedulerProvider.get(), localUserIdProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), cancellationJobProvider.get());
  }

  public static ActivityModule_ConversationsSyncLayerFactory create(ActivityModule module, Provider<SendSyncServiceCommandUseCase> sendSyncServiceCommandUseCaseProvider, Provider<UserManager> userManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<UUID> localUserIdProvider, Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider, Provider<Job> cancellationJobProvider) {
    return new ActivityModule_ConversationsSyncLayerFactory(module, sendSyncServiceCommandUseCaseProvider, userManagerProvider, schedulerProvider, localUserIdProvider, observePrimaryInstitutionUseCaseProvider, cancellationJobProvider);
  }

  public static ConversationsSyncLayer conversationsSyncLayer(ActivityModule instance, SendSyncServiceCommandUseCase sendSyncServiceCommandUseCase, UserManager userManager, SchedulerProvider scheduler, UUID localUserId, ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase, Job cancellationJob) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this factory never returns null.
    return Preconditions.checkNotNullFromProvides(instance.conversationsSyncLayer(sendSyncServiceCommandUseCase, userManager, scheduler, localUserId, observePrimaryInstitutionUseCase, cancellationJob));
  }
}
