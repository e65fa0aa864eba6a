/*
 * Produces an AppReviewViewModel.Factory by handing a ShouldReviewAppUseCase and an
 * AppEventManager to NavigationModule's appReviewViewModelFactory method. The two dependencies
 * stay behind providers until get(), which resolves them in that order on every call. The static
 * appReviewViewModelFactory method does the same work for callers that already hold both values.
 */
package com.welnemex.grip.navigation;

import com.welnemex.android.appreview.persistence.AppEventManager;
import com.welnemex.android.appreview.usecase.ShouldReviewAppUseCase;
import com.welnemex.grip.appreview.AppReviewViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationModule_AppReviewViewModelFactoryFactory implements Factory<AppReviewViewModel.Factory> {
  private final NavigationModule module;

  private final Provider<ShouldReviewAppUseCase> useCaseProvider;

  private final Provider<AppEventManager> managerProvider;

  public NavigationModule_AppReviewViewModelFactoryFactory(NavigationModule module, Provider<ShouldReviewAppUseCase> useCaseProvider, Provider<AppEventManager> managerProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public AppReviewViewModel.Factory get() {
    // Nothing is cached here, so each call runs the module method again with freshly provided
    // arguments.
    return appReviewViewModelFactory(module, useCaseProvider.get(), managerProvider.get());
  }

  public static NavigationModule_AppReviewViewModelFactoryFactory create(NavigationModule module, Provider<ShouldReviewAppUseCase> useCaseProvider, Provider<AppEventManager> managerProvider) {
    return new NavigationModule_AppReviewViewModelFactoryFactory(module, useCaseProvider, managerProvider);
  }

  /**
   * Throws a NullPointerException instead of returning null if the module method yields null.
   */
  public static AppReviewViewModel.Factory appReviewViewModelFactory(NavigationModule instance, ShouldReviewAppUseCase useCase, AppEventManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.appReviewViewModelFactory(useCase, manager));
  }
}
