/*
 * Builds an EnsentaFragmentFactory for the dependency graph by handing its work to an EnsentaDi
 * module instance. The constructor, or create, stores the module and nine Provider references.
 * Each get() call then runs the static provideEnsentaFragmentFactory, which calls the module and
 * rejects a null result. Only the ImageLoader is resolved at get() time. The eight use-case
 * providers are passed on unresolved: deposit history, display accounts, and the batch create,
 * add, update, delete, subsequent-check and submit steps. The fragment factory decides when to
 * call get() on each of them.
 */
package com.welnemex.grip.module.di;

import coil.ImageLoader;

import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase;
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult;
import com.welnemex.android.ensenta.di.EnsentaFragmentFactory;
import com.welnemex.android.ensenta.usecase.AddBatchItemResult;
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams;
import com.welnemex.android.ensenta.usecase.CreateBatchResult;
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.DeleteBatchItemUseCase;
import com.welnemex.android.ensenta.usecase.GetDepositHistoryResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchResult;
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult;
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams;
import com.welnemex.android.utils.SingleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;

public final class EnsentaDi_ProvideEnsentaFragmentFactoryFactory implements Factory<EnsentaFragmentFactory> {
  /**
   * Holds the EnsentaDi instance whose provideEnsentaFragmentFactory method does the building. It
   * is kept for the life of this factory and used again on every get() call.
   */
  private final EnsentaDi module;

  /**
   * This provider is passed to the module untouched, as are the other use-case providers below.
   * Because they stay providers, each use case can be obtained later rather than at the moment the
   * fragment factory is built.
   */
  private final Provider<SingleUseCase<Unit, GetDepositHistoryResult>> getDepositHistoryUseCaseProvider;

  /**
   * This is the only provider that get() itself calls, so a lookup happens each time a fragment
   * factory is built. Whether repeated lookups return one shared ImageLoader depends on how the
   * graph binds it, not on this class.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> getDisplayAccountsUseCaseProvider;

  private final Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> createBatchUseCaseProvider;

  private final Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider;

  private final Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> updateBatchItemUseCaseProvider;

  private final Provider<DeleteBatchItemUseCase> deleteBatchItemUseCaseProvider;

  private final Provider<AddSubsequentCheckUseCase> addSubsequentCheckUseCaseProvider;

  private final Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> submitBatchUseCaseProvider;

  /**
   * Stores the references without checking them for null. A null module or imageLoaderProvider
   * fails with NullPointerException only when get() runs. The argument order is the same in the
   * constructor, create and the static provide method, so adding a dependency means changing all
   * three together.
   */
  public EnsentaDi_ProvideEnsentaFragmentFactoryFactory(EnsentaDi module,
      Provider<SingleUseCase<Unit, GetDepositHistoryResult>> getDepositHistoryUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> getDisplayAccountsUseCaseProvider,
      Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> createBatchUseCaseProvider,
      Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider,
      Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> updateBatchItemUseCaseProvider,
      Provider<DeleteBatchItemUseCase> deleteBatchItemUseCaseProvider,
      Provider<AddSubsequentCheckUseCase> addSubsequentCheckUseCaseProvider,
      Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> submitBatchUseCaseProvider) {
    this.module = module;
    this.getDepositHistoryUseCaseProvider = getDepositHistoryUseCaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.getDisplayAccountsUseCaseProvider = getDisplayAccountsUseCaseProvider;
    this.createBatchUseCaseProvider = createBatchUseCaseProvider;
    this.addBatchItemUseCaseProvider = addBatchItemUseCaseProvider;
    this.updateBatchItemUseCaseProvider = updateBatchItemUseCaseProvider;
    this.deleteBatchItemUseCaseProvider = deleteBatchItemUseCaseProvider;
    this.addSubsequentCheckUseCaseProvider = addSubsequentCheckUseCaseProvider;
    this.submitBatchUseCaseProvider = submitBatchUseCaseProvider;
  }

  @Override
  public EnsentaFragmentFactory get() {
    // Keeps no cached result. For example, two get() calls mean two imageLoaderProvider.get()
    // calls and two module calls. The use-case providers are not called here at all.
    return provideEnsentaFragmentFactory(module, getDepositHistoryUseCaseProvider, imageLoaderProvider.get(), getDisplayAccountsUseCaseProvider, createBatchUseCaseProvider, addBatchItemUseCaseProvider, updateBatchItemUseCaseProvider, deleteBatchItemUseCaseProvider, addSubsequentCheckUseCaseProvider, submitBatchUseCaseProvider);
  }

  /**
   * Does the same as calling the constructor with the same arguments, and adds no checks or
   * caching.
   */
  public static EnsentaDi_ProvideEnsentaFragmentFactoryFactory create(
      EnsentaDi module,
      Provider<SingleUseCase<Unit, GetDepositHistoryResult>> getDepositHistoryUseCaseProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> getDisplayAccountsUseCaseProvider,
      Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> createBatchUseCaseProvider,
      Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider,
      Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> updateBatchItemUseCaseProvider,
      Provider<DeleteBatchItemUseCase> deleteBatchItemUseCaseProvider,
      Provider<AddSubsequentCheckUseCase> addSubsequentCheckUseCaseProvider,
      Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> submitBatchUseCaseProvider) {
    return new EnsentaDi_ProvideEnsentaFragmentFactoryFactory(module, getDepositHistoryUseCaseProvider, imageLoaderProvider, getDisplayAccountsUseCaseProvider, createBatchUseCaseProvider, addBatchItemUseCaseProvider, updateBatchItemUseCaseProvider, deleteBatchItemUseCaseProvider, addSubsequentCheckUseCaseProvider, submitBatchUseCaseProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds an ImageLoader. The
   * use-case arguments must still be Provider objects, since the module method takes them in that
   * form.
   */
  public static EnsentaFragmentFactory provideEnsentaFragmentFactory(EnsentaDi module,
      Provider<SingleUseCase<Unit, GetDepositHistoryResult>> getDepositHistoryUseCaseProvider,
      ImageLoader imageLoader,
      Provider<SingleUseCase<Unit, GetDisplayAccountsResult>> getDisplayAccountsUseCaseProvider,
      Provider<SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>> createBatchUseCaseProvider,
      Provider<SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>> addBatchItemUseCaseProvider,
      Provider<SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>> updateBatchItemUseCaseProvider,
      Provider<DeleteBatchItemUseCase> deleteBatchItemUseCaseProvider,
      Provider<AddSubsequentCheckUseCase> addSubsequentCheckUseCaseProvider,
      Provider<SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>> submitBatchUseCaseProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // EnsentaFragmentFactory never reaches callers. A non-null result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideEnsentaFragmentFactory(getDepositHistoryUseCaseProvider, imageLoader, getDisplayAccountsUseCaseProvider, createBatchUseCaseProvider, addBatchItemUseCaseProvider, updateBatchItemUseCaseProvider, deleteBatchItemUseCaseProvider, addSubsequentCheckUseCaseProvider, submitBatchUseCaseProvider));
  }
}
