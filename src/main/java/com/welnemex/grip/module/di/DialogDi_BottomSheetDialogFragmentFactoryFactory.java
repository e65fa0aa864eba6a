/*
 * Supplies a BottomSheetDialogFragmentFactory to the dependency graph. It takes one payment,
 * account-search, transaction-search and noun-details view model factory from four providers and
 * hands them to the DialogDi module's bottomSheetDialogFragmentFactory method. get() and the
 * static bottomSheetDialogFragmentFactory form one path: get() resolves the providers, then the
 * static method calls the module and rejects a null result. Nothing is kept between calls, so
 * every get() resolves all four providers again and calls the module again.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.conversations.noun.NounDetailsViewModelFactory;
import com.welnemex.android.conversations.noun.account.AccountNounSearchViewModelFactory;
import com.welnemex.android.conversations.noun.payment.PaymentNounViewModelFactory;
import com.welnemex.android.conversations.noun.transaction.TransactionNounSearchViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogDi_BottomSheetDialogFragmentFactoryFactory implements Factory<BottomSheetDialogFragmentFactory> {
  /**
   * Module whose bottomSheetDialogFragmentFactory method builds the result; it is set once in the
   * constructor and reused on every get().
   */
  private final DialogDi module;

  /**
   * The providers are stored unresolved, so no view model factory is built until get() runs.
   */
  private final Provider<PaymentNounViewModelFactory> paymentNounViewModelFactoryProvider;

  private final Provider<AccountNounSearchViewModelFactory> accountNounSearchViewModelFactoryProvider;

  private final Provider<TransactionNounSearchViewModelFactory> transactionNounSearchViewModelFactoryProvider;

  private final Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider;

  public DialogDi_BottomSheetDialogFragmentFactoryFactory(DialogDi module, Provider<PaymentNounViewModelFactory> paymentNounViewModelFactoryProvider, Provider<AccountNounSearchViewModelFactory> accountNounSearchViewModelFactoryProvider, Provider<TransactionNounSearchViewModelFactory> transactionNounSearchViewModelFactoryProvider, Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider) {
    this.module = module;
    this.paymentNounViewModelFactoryProvider = paymentNounViewModelFactoryProvider;
    this.accountNounSearchViewModelFactoryProvider = accountNounSearchViewModelFactoryProvider;
    this.transactionNounSearchViewModelFactoryProvider = transactionNounSearchViewModelFactoryProvider;
    this.nounDetailsViewModelFactoryProvider = nounDetailsViewModelFactoryProvider;
  }

  @Override
  public BottomSheetDialogFragmentFactory get() {
    // Java evaluates the arguments left to right: payment, account search, transaction search,
    // then noun details. If one provider throws, the later ones are not asked and the module is
    // not called.
    return bottomSheetDialogFragmentFactory(module, paymentNounViewModelFactoryProvider.get(), accountNounSearchViewModelFactoryProvider.get(), transactionNounSearchViewModelFactoryProvider.get(), nounDetailsViewModelFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static DialogDi_BottomSheetDialogFragmentFactoryFactory create(DialogDi module, Provider<PaymentNounViewModelFactory> paymentNounViewModelFactoryProvider, Provider<AccountNounSearchViewModelFactory> accountNounSearchViewModelFactoryProvider, Provider<TransactionNounSearchViewModelFactory> transactionNounSearchViewModelFactoryProvider, Provider<NounDetailsViewModelFactory> nounDetailsViewModelFactoryProvider) {
    return new DialogDi_BottomSheetDialogFragmentFactoryFactory(module, paymentNounViewModelFactoryProvider, accountNounSearchViewModelFactoryProvider, transactionNounSearchViewModelFactoryProvider, nounDetailsViewModelFactoryProvider);
  }

  public static BottomSheetDialogFragmentFactory bottomSheetDialogFragmentFactory(DialogDi instance, PaymentNounViewModelFactory paymentNounViewModelFactory, AccountNounSearchViewModelFactory accountNounSearchViewModelFactory, TransactionNounSearchViewModelFactory transactionNounSearchViewModelFactory, NounDetailsViewModelFactory nounDetailsViewModelFactory) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException at
    // provision time. As a result, get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.bottomSheetDialogFragmentFactory(paymentNounViewModelFactory, accountNounSearchViewModelFactory, transactionNounSearchViewModelFactory, nounDetailsViewModelFactory));
  }
}
