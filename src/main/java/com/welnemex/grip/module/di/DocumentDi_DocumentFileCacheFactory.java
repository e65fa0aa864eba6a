/*
 * Supplies a DocumentFileCache by reading the Context and user UUID from their providers and
 * passing them to DocumentDi.documentFileCache, which constructs a new cache from them. get()
 * reads the UUID provider on every call, so a cache built later uses whatever user id the graph
 * yields at that moment.
 */
package com.welnemex.grip.module.di;

import android.content.Context;
import com.welnemex.android.document.persistence.DocumentFileCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.UUID;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentDi_DocumentFileCacheFactory implements Factory<DocumentFileCache> {
  private final DocumentDi module;

  private final Provider<Context> contextProvider;

  private final Provider<UUID> localUserIdProvider;

  public DocumentDi_DocumentFileCacheFactory(DocumentDi module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localUserIdProvider = localUserIdProvider;
  }

  @Override
  public DocumentFileCache get() {
    // The Context is resolved before the user id; if either provider throws, no cache is
    // constructed.
    return documentFileCache(module, contextProvider.get(), localUserIdProvider.get());
  }

  public static DocumentDi_DocumentFileCacheFactory create(DocumentDi module, Provider<Context> contextProvider, Provider<UUID> localUserIdProvider) {
    return new DocumentDi_DocumentFileCacheFactory(module, contextProvider, localUserIdProvider);
  }

  public static DocumentFileCache documentFileCache(DocumentDi instance, Context context, UUID localUserId) {
    // A null from the module becomes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.documentFileCache(context, localUserId));
  }
}
