/*
 * Supplies the cancellation Job from the module to Dagger, asking the module again on every get().
 * The tagged lookup itself happens in the module.
 */
package com.welnemex.grip.conversations;

import kotlinx.coroutines.Job;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_CancellationJobFactory implements Factory<Job> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_CancellationJobFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public Job get() {
    return cancellationJob(module);
  }

  public static ConversationsIntegrationModule_CancellationJobFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_CancellationJobFactory(module);
  }

  /**
   * A null Job from the module throws a NullPointerException here.
   */
  public static Job cancellationJob(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.cancellationJob());
  }
}
