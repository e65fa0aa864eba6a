/*
 * Builds a DefaultApiErrorHandler from a LibraryModule and a GripBus. get() resolves the bus from
 * its provider on each call, then hands both to the static method. That method calls the module's
 * defaultApiErrorHandler and rejects a null result through Preconditions.checkNotNullFromProvides.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.DefaultApiErrorHandler;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryModule_DefaultApiErrorHandlerFactory implements Factory<DefaultApiErrorHandler> {
  private final LibraryModule module;

  /**
   * Supplies the bus argument. It is asked once for each get() call and is never cached here.
   */
  private final Provider<GripBus> busProvider;

  public LibraryModule_DefaultApiErrorHandlerFactory(LibraryModule module, Provider<GripBus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public DefaultApiErrorHandler get() {
    return defaultApiErrorHandler(module, busProvider.get());
  }

  public static LibraryModule_DefaultApiErrorHandlerFactory create(LibraryModule module, Provider<GripBus> busProvider) {
    return new LibraryModule_DefaultApiErrorHandlerFactory(module, busProvider);
  }

  /**
   * Lets a caller pass a bus that is already resolved, and keeps the same null check that get()
   * uses.
   */
  public static DefaultApiErrorHandler defaultApiErrorHandler(LibraryModule instance, GripBus bus) {
    return Preconditions.checkNotNullFromProvides(instance.defaultApiErrorHandler(bus));
  }
}
