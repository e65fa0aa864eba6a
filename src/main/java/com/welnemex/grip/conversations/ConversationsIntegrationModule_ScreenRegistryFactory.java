/*
 * Hands ScreenRegistry out through Dagger by calling
 * ConversationsIntegrationModule.screenRegistry() again on each get(), holding no instance of its
 * own.
 */
package com.welnemex.grip.conversations;

import com.welnemex.conversations.sync.ScreenRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConversationsIntegrationModule_ScreenRegistryFactory implements Factory<ScreenRegistry> {
  private final ConversationsIntegrationModule module;

  public ConversationsIntegrationModule_ScreenRegistryFactory(ConversationsIntegrationModule module) {
    this.module = module;
  }

  @Override
  public ScreenRegistry get() {
    return screenRegistry(module);
  }

  public static ConversationsIntegrationModule_ScreenRegistryFactory create(ConversationsIntegrationModule module) {
    return new ConversationsIntegrationModule_ScreenRegistryFactory(module);
  }

  /**
   * Static so a component can call the module without building this factory; get() takes the same
   * path and gets the same null check.
   */
  public static ScreenRegistry screenRegistry(ConversationsIntegrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.screenRegistry());
  }
}
