/*
 * Supplies an AskUsAboutThisNounDialogFragmentFactory from DialogDi. Instead of resolving the
 * view-model factory right away, it wraps that provider in a Dagger Lazy and passes the Lazy to
 * the module. Building the view-model factory is therefore deferred until the fragment factory
 * first asks for it. A null result from the module is rejected.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory implements Factory<AskUsAboutThisNounDialogFragmentFactory> {
  private final DialogDi module;

  private final Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider;

  public DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory(DialogDi module, Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider) {
    this.module = module;
    this.askUsAboutThisNounViewModelFactoryProvider = askUsAboutThisNounViewModelFactoryProvider;
  }

  @Override
  public AskUsAboutThisNounDialogFragmentFactory get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider on the first Lazy.get() and returns
    // that same instance afterwards. Each get() here makes a new Lazy, so two fragment factories
    // do not share that memoised value through this class.
    return askUsAboutThisNounDialogFragmentFactory(module, DoubleCheck.lazy(askUsAboutThisNounViewModelFactoryProvider));
  }

  /**
   * Equivalent to the constructor; the provider is stored, not called.
   */
  public static DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory create(DialogDi module, Provider<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactoryProvider) {
    return new DialogDi_AskUsAboutThisNounDialogFragmentFactoryFactory(module, askUsAboutThisNounViewModelFactoryProvider);
  }

  /**
   * Takes a Lazy rather than a value, so direct callers must wrap their view-model factory
   * themselves. It throws NullPointerException if the module returns null.
   */
  public static AskUsAboutThisNounDialogFragmentFactory askUsAboutThisNounDialogFragmentFactory(DialogDi instance, Lazy<AskUsAboutThisNounViewModelFactory> askUsAboutThisNounViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.askUsAboutThisNounDialogFragmentFactory(askUsAboutThisNounViewModelFactory));
  }
}
