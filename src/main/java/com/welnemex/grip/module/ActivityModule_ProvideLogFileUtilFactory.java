/*
 * Returns the LogFileUtil held by the application. It resolves GripApplication and calls
 * ActivityModule.provideLogFileUtil, which reads the application's logFileUtil property. The
 * factory stores no result, so each get reads the property again.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.GripApplication;
import com.welnemex.grip.logging.LogFileUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityModule_ProvideLogFileUtilFactory implements Factory<LogFileUtil> {
  private final ActivityModule module;

  private final Provider<GripApplication> applicationProvider;

  public ActivityModule_ProvideLogFileUtilFactory(ActivityModule module, Provider<GripApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogFileUtil get() {
    return provideLogFileUtil(module, applicationProvider.get());
  }

  public static ActivityModule_ProvideLogFileUtilFactory create(ActivityModule module, Provider<GripApplication> applicationProvider) {
    return new ActivityModule_ProvideLogFileUtilFactory(module, applicationProvider);
  }

  public static LogFileUtil provideLogFileUtil(ActivityModule instance, GripApplication application) {
    // If the application's property is null, NullPointerException is raised here instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideLogFileUtil(application));
  }
}
