/*
 * Supplies AddSubsequentCheckUseCase from three pieces: a SingleUseCase mapping
 * AddBatchItemUseCaseParams to AddBatchItemResult, a GetBatchStatusUseCase and a
 * GetBatchItemStatusUseCase. get() resolves all three from their providers, in that order, and
 * hands them to EnsentaDi.provideAddSubsequentCheckUseCase, whose result is null-checked before it
 * is returned.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase;
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase;
import com.welnemex.android.utils.SingleUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory implements Factory<AddSubsequentCheckUseCase> {
  private final EnsentaDi module;

  /**
   * Keyed by the generic SingleUseCase signature rather than a named class, so the binding it
   * resolves must match exactly these type arguments, AddBatchItemUseCaseParams in and
   * AddBatchItemResult out.
   */
  private final Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider;

  private final Provider<GetBatchStatusUseCase> getBatchStatusUseCaseProvider;

  private final Provider<GetBatchItemStatusUseCase> getBatchItemStatusUseCaseProvider;

  public EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory(EnsentaDi module, Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider, Provider<GetBatchStatusUseCase> getBatchStatusUseCaseProvider, Provider<GetBatchItemStatusUseCase> getBatchItemStatusUseCaseProvider) {
    this.module = module;
    this.addBatchItemUseCaseProvider = addBatchItemUseCaseProvider;
    this.getBatchStatusUseCaseProvider = getBatchStatusUseCaseProvider;
    this.getBatchItemStatusUseCaseProvider = getBatchItemStatusUseCaseProvider;
  }

  @Override
  public AddSubsequentCheckUseCase get() {
    // All three dependencies are fetched before the module runs, so if any provider throws, the
    // module is never called.
    return provideAddSubsequentCheckUseCase(module, addBatchItemUseCaseProvider.get(), getBatchStatusUseCaseProvider.get(), getBatchItemStatusUseCaseProvider.get());
  }

  public static EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory create(EnsentaDi module, Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider, Provider<GetBatchStatusUseCase> getBatchStatusUseCaseProvider, Provider<GetBatchItemStatusUseCase> getBatchItemStatusUseCaseProvider) {
    return new EnsentaDi_ProvideAddSubsequentCheckUseCaseFactory(module, addBatchItemUseCaseProvider, getBatchStatusUseCaseProvider, getBatchItemStatusUseCaseProvider);
  }

  public static AddSubsequentCheckUseCase provideAddSubsequentCheckUseCase(EnsentaDi instance, SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult> addBatchItemUseCase, GetBatchStatusUseCase getBatchStatusUseCase, GetBatchItemStatusUseCase getBatchItemStatusUseCase) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAddSubsequentCheckUseCase(addBatchItemUseCase, getBatchStatusUseCase, getBatchItemStatusUseCase));
  }
}
