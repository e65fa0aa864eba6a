/*
 * Supplies a TimeBasedPasscodeGenerator from OperationModule.provideTimeBasedPasscodeGenerator,
 * which takes no dependencies. The factory therefore holds only the module and calls it on every
 * get(), keeping no instance.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OperationModule_ProvideTimeBasedPasscodeGeneratorFactory implements Factory<TimeBasedPasscodeGenerator> {
  private final OperationModule module;

  public OperationModule_ProvideTimeBasedPasscodeGeneratorFactory(OperationModule module) {
    this.module = module;
  }

  @Override
  public TimeBasedPasscodeGenerator get() {
    return provideTimeBasedPasscodeGenerator(module);
  }

  public static OperationModule_ProvideTimeBasedPasscodeGeneratorFactory create(OperationModule module) {
    return new OperationModule_ProvideTimeBasedPasscodeGeneratorFactory(module);
  }

  /**
   * A null from the module throws NullPointerException. The returned type is what
   * OperationModule_ProvideTimeBasedPasscodeInterceptorFactory takes as its generator.
   */
  public static TimeBasedPasscodeGenerator provideTimeBasedPasscodeGenerator(OperationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimeBasedPasscodeGenerator());
  }
}
