/*
 * Supplies a DocumentDisclosureManager on each get() by resolving the Context and user-id
 * providers and passing both to ManagerModule.documentDisclosureManager. No instance is kept, so
 * every request reaches the module method again.
 */
package com.welnemex.grip.module;

import android.content.Context;
import com.welnemex.android.document.persistence.DocumentDisclosureManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

public final class ManagerModule_DocumentDisclosureManagerFactory implements Factory<DocumentDisclosureManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the UUID that the module method receives as localUserId; whatever unqualified UUID the
   * graph binds is used.
   */
  private final Provider<UUID> localUserIdProvider;

  public ManagerModule_DocumentDisclosureManagerFactory(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DocumentDisclosureManager get() {
    // The Context is resolved before the user id, following Java's left-to-right argument
    // evaluation.
    return documentDisclosureManager(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static ManagerModule_DocumentDisclosureManagerFactory create(ManagerModule module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new ManagerModule_DocumentDisclosureManagerFactory(module, contextProvider, localUserIdProvider);
  }

  /**
   * A null returned by the module method becomes a NullPointerException here.
   */
  public static DocumentDisclosureManager documentDisclosureManager(ManagerModule instance, Context context, UUID localUserId) {
    return Preconditions.checkNotNullFromProvides(instance.documentDisclosureManager(context, localUserId));
  }
}
