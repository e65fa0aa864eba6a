package com.welnemex.grip.widget.decorator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FadingViewDecorator_MembersInjector implements MembersInjector<FadingViewDecorator> {
  private final Provider<AnimatorFactory> mFadingAnimatorFactoryProvider;

  public FadingViewDecorator_MembersInjector(Provider<AnimatorFactory> mFadingAnimatorFactoryProvider) {
    this.mFadingAnimatorFactoryProvider = mFadingAnimatorFactoryProvider;
  }

  public static MembersInjector<FadingViewDecorator> create(
      Provider<AnimatorFactory> mFadingAnimatorFactoryProvider) {
    return new FadingViewDecorator_MembersInjector(mFadingAnimatorFactoryProvider);
  }

  @Override
  public void injectMembers(FadingViewDecorator instance) {
    injectMFadingAnimatorFactory(instance, mFadingAnimatorFactoryProvider.get());
  }

  public static void injectMFadingAnimatorFactory(FadingViewDecorator instance,
      AnimatorFactory mFadingAnimatorFactory) {
    instance.mFadingAnimatorFactory = mFadingAnimatorFactory;
  }
}
