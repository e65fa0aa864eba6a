/*
 * Dagger factory for SettingsModule's diagnostic data source. get() takes a LogFileUtil from its
 * provider and calls the module method, and that method builds a new object each time, so every
 * get returns a fresh adapter.
 */
package com.welnemex.grip.settings;

import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource;
import com.welnemex.grip.logging.LogFileUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsModule_DiagnosticLocalDataSourceFactory implements Factory<DiagnosticLocalDataSource> {
  private final SettingsModule module;

  private final Provider<LogFileUtil> logFileUtilProvider;

  public SettingsModule_DiagnosticLocalDataSourceFactory(SettingsModule module, Provider<LogFileUtil> logFileUtilProvider) {
    this.module = module;
    this.logFileUtilProvider = logFileUtilProvider;
  }

  @Override
  public DiagnosticLocalDataSource get() {
    // The provider is asked on every get, so whether the same LogFileUtil comes back depends on
    // the provider passed in.
    return diagnosticLocalDataSource(module, logFileUtilProvider.get());
  }

  public static SettingsModule_DiagnosticLocalDataSourceFactory create(SettingsModule module, Provider<LogFileUtil> logFileUtilProvider) {
    return new SettingsModule_DiagnosticLocalDataSourceFactory(module, logFileUtilProvider);
  }

  public static DiagnosticLocalDataSource diagnosticLocalDataSource(SettingsModule instance, LogFileUtil logFileUtil) {
    // checkNotNullFromProvides throws if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(instance.diagnosticLocalDataSource(logFileUtil));
  }
}
