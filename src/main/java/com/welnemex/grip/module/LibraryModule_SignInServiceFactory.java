/*
 * Builds a SignInService from a LibraryModule and five dependencies: the sign-in API, the token
 * store, the existing-user detector, the task manager and the success processor. Each get()
 * resolves every provider anew, left to right in that order, then calls the static method. That
 * method invokes the module's signInService and rejects a null result. The detector can come from
 * GripLibModule, which ties sign-in to the session's local user id.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.signin.network.SignInApi;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.SignInService;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryModule_SignInServiceFactory implements Factory<SignInService> {
  private final LibraryModule module;

  private final Provider<SignInApi> apiProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  /**
   * Source of the detector that matches an incoming user against profiles that are already signed
   * in. It is resolved third on each get().
   */
  private final Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Source of the processor for successful sign-ins. It is resolved last, after the task manager.
   */
  private final Provider<SignInSuccessProcessor> signInSuccessProcessorProvider;

  public LibraryModule_SignInServiceFactory(LibraryModule module, Provider<SignInApi> apiProvider, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider, Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider, Provider<TaskManager> taskManagerProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.existingSignedInUserDetectorProvider = existingSignedInUserDetectorProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.signInSuccessProcessorProvider = signInSuccessProcessorProvider;
  }

  @Override
  public SignInService get() {
    // Resolves the five providers in the same order as the module method's parameters. Reordering
    // them would only compile if the types still lined up, because each position has a distinct
    // type.
    return signInService(module, apiProvider.get(), tokenLocalDataSourceProvider.get(), existingSignedInUserDetectorProvider.get(), taskManagerProvider.get(), signInSuccessProcessorProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order.
   */
  public static LibraryModule_SignInServiceFactory create(LibraryModule module, Provider<SignInApi> apiProvider, Provider<TokenLocalDataSource> tokenLocalDataSourceProvider, Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider, Provider<TaskManager> taskManagerProvider, Provider<SignInSuccessProcessor> signInSuccessProcessorProvider) {
    return new LibraryModule_SignInServiceFactory(module, apiProvider, tokenLocalDataSourceProvider, existingSignedInUserDetectorProvider, taskManagerProvider, signInSuccessProcessorProvider);
  }

  /**
   * Takes resolved dependencies so a caller can build the service without providers. Both this
   * path and get() end in the same null check.
   */
  public static SignInService signInService(LibraryModule instance, SignInApi api, TokenLocalDataSource tokenLocalDataSource, ExistingSignedInUserDetector existingSignedInUserDetector, TaskManager taskManager, SignInSuccessProcessor signInSuccessProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.signInService(api, tokenLocalDataSource, existingSignedInUserDetector, taskManager, signInSuccessProcessor));
  }
}
