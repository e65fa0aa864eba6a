/*
 * Returns an AnimatorFactory from DecoratorModule.provideAnimatorFactory, which constructs a new
 * one on each call. Because this factory caches nothing, each get yields a distinct
 * AnimatorFactory; a null would raise NullPointerException.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.widget.decorator.AnimatorFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DecoratorModule_ProvideAnimatorFactoryFactory implements Factory<AnimatorFactory> {
  private final DecoratorModule module;

  public DecoratorModule_ProvideAnimatorFactoryFactory(DecoratorModule module) {
    this.module = module;
  }

  @Override
  public AnimatorFactory get() {
    return provideAnimatorFactory(module);
  }

  public static DecoratorModule_ProvideAnimatorFactoryFactory create(DecoratorModule module) {
    return new DecoratorModule_ProvideAnimatorFactoryFactory(module);
  }

  public static AnimatorFactory provideAnimatorFactory(DecoratorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnimatorFactory());
  }
}
