/*
 * Sets the Context field of an existing AllSignedInUserEntriesProvider; the provider asks the
 * application component for this from its own init block.
 */
package com.welnemex.grip.loader.dataprovider;

import android.content.Context;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllSignedInUserEntriesProvider_MembersInjector implements MembersInjector<AllSignedInUserEntriesProvider> {
  private final Provider<Context> mContextProvider;

  public AllSignedInUserEntriesProvider_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<AllSignedInUserEntriesProvider> create(Provider<Context> mContextProvider) {
    return new AllSignedInUserEntriesProvider_MembersInjector(mContextProvider);
  }

  /**
   * A second call overwrites the context with whatever the provider returns then.
   */
  @Override
  public void injectMembers(AllSignedInUserEntriesProvider instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Writes the lateinit field directly; until this runs, reading mContext throws.
   */
  public static void injectMContext(AllSignedInUserEntriesProvider instance, Context mContext) {
    instance.mContext = mContext;
  }
}
