/*
 * Supplies the Coil ImageLoader by resolving the Application and the OkHttpClient from their
 * providers and passing both to CoilDi.provideImageLoader, which builds the loader on that client.
 */
package com.welnemex.grip.module.di;

import android.app.Application;
import coil.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class CoilDi_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final CoilDi module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CoilDi_ProvideImageLoaderFactory(CoilDi module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // No result is stored in this class, so every get() calls the module method again; the
    // @Singleton on that method is not enforced here.
    return provideImageLoader(module, applicationProvider.get(), okHttpClientProvider.get());
  }

  public static CoilDi_ProvideImageLoaderFactory create(CoilDi module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new CoilDi_ProvideImageLoaderFactory(module, applicationProvider, okHttpClientProvider);
  }

  public static ImageLoader provideImageLoader(CoilDi instance, Application application, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException instead of a null loader.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(application, okHttpClient));
  }
}
