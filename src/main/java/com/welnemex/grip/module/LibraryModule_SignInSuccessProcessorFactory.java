/*
 * Builds a SignInSuccessProcessor by taking one instance from each of nine providers and handing
 * them to LibraryModule.signInSuccessProcessor. The constructor and create only store the module
 * and the providers, so no dependency is resolved until get runs. Each get call asks every
 * provider again and calls the module again, so this factory keeps no built processor between
 * calls. The static signInSuccessProcessor method holds the module call and the null check, so
 * code that already holds the nine dependencies can use it directly.
 */
package com.welnemex.grip.module;

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource;
import com.welnemex.android.network.persistence.TokenLocalDataSource;
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector;
import com.welnemex.android.signin.usecase.SignInSuccessProcessor;
import com.welnemex.android.sync.usecase.SyncRunner;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.android.user.persistence.UserLocalDataSource;
import com.welnemex.android.useragreement.persistence.EulaManager;
import com.welnemex.android.useragreement.usecase.UpdateEulaAcceptance;
import com.welnemex.android.utils.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_SignInSuccessProcessorFactory implements Factory<SignInSuccessProcessor> {
  /**
   * Module whose signInSuccessProcessor method builds the result; get and the static method pass
   * it through unchanged.
   */
  private final LibraryModule module;

  private final Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  private final Provider<TokenLocalDataSource> tokenLocalDataSourceProvider;

  /**
   * Supplies the DateUtil.CurrentTimeProvider, so the processor gets its current time from
   * whatever binding sits behind this provider, not from a clock read here.
   */
  private final Provider<DateUtil.CurrentTimeProvider> timeProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  private final Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  private final Provider<SyncRunner> syncRunnerProvider;

  private final Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider;

  public LibraryModule_SignInSuccessProcessorFactory(LibraryModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<SyncRunner> syncRunnerProvider,
      Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider) {
    // Only assignments happen here and no provider is called, so a missing or failing dependency
    // cannot surface when the factory is constructed, only at get.
    this.module = module;
    this.institutionLocalDataSourceProvider = institutionLocalDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
    this.tokenLocalDataSourceProvider = tokenLocalDataSourceProvider;
    this.timeProvider = timeProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.updateEulaAcceptanceProvider = updateEulaAcceptanceProvider;
    this.syncUtilProvider = syncUtilProvider;
    this.syncRunnerProvider = syncRunnerProvider;
    this.existingSignedInUserDetectorProvider = existingSignedInUserDetectorProvider;
  }

  @Override
  public SignInSuccessProcessor get() {
    // Providers are called left to right in the module method's parameter order; if any provider's
    // get throws, the later providers are not called and no processor is built.
    return signInSuccessProcessor(module, institutionLocalDataSourceProvider.get(), userLocalDataSourceProvider.get(), tokenLocalDataSourceProvider.get(), timeProvider.get(), eulaManagerProvider.get(), updateEulaAcceptanceProvider.get(), syncUtilProvider.get(), syncRunnerProvider.get(), existingSignedInUserDetectorProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these arguments in the same order.
   */
  public static LibraryModule_SignInSuccessProcessorFactory create(LibraryModule module,
      Provider<InstitutionLocalDataSource> institutionLocalDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider,
      Provider<TokenLocalDataSource> tokenLocalDataSourceProvider,
      Provider<DateUtil.CurrentTimeProvider> timeProvider,
      Provider<EulaManager> eulaManagerProvider,
      Provider<UpdateEulaAcceptance> updateEulaAcceptanceProvider,
      Provider<SyncUtil> syncUtilProvider, Provider<SyncRunner> syncRunnerProvider,
      Provider<ExistingSignedInUserDetector> existingSignedInUserDetectorProvider) {
    return new LibraryModule_SignInSuccessProcessorFactory(module, institutionLocalDataSourceProvider, userLocalDataSourceProvider, tokenLocalDataSourceProvider, timeProvider, eulaManagerProvider, updateEulaAcceptanceProvider, syncUtilProvider, syncRunnerProvider, existingSignedInUserDetectorProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them straight to the module in the same order,
   * so a processor can be built without providers.
   */
  public static SignInSuccessProcessor signInSuccessProcessor(LibraryModule instance,
      InstitutionLocalDataSource institutionLocalDataSource,
      UserLocalDataSource userLocalDataSource, TokenLocalDataSource tokenLocalDataSource,
      DateUtil.CurrentTimeProvider timeProvider, EulaManager eulaManager,
      UpdateEulaAcceptance updateEulaAcceptance, SyncUtil syncUtil, SyncRunner syncRunner,
      ExistingSignedInUserDetector existingSignedInUserDetector) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get
    // never hands a null processor to its caller.
    return Preconditions.checkNotNullFromProvides(instance.signInSuccessProcessor(institutionLocalDataSource, userLocalDataSource, tokenLocalDataSource, timeProvider, eulaManager, updateEulaAcceptance, syncUtil, syncRunner, existingSignedInUserDetector));
  }
}
