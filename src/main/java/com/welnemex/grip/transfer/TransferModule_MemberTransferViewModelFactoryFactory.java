/*
 * Supplies MemberTransferViewModel.Factory to the Dagger graph through
 * TransferModule.memberTransferViewModelFactory. The constructor stores the module and three
 * providers, for member transfer accounts, member transfer creation and SyncUtil. get() resolves
 * all three and calls the static helper. The helper invokes the module and throws a
 * NullPointerException if it returns null. Nothing is cached, so each get() yields a new Factory
 * from the module.
 */
package com.welnemex.grip.transfer;

import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase;
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.grip.transfer.member.MemberTransferViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferModule_MemberTransferViewModelFactoryFactory implements Factory<MemberTransferViewModel.Factory> {
  // The module whose memberTransferViewModelFactory method is called on every get().
  private final TransferModule module;

  private final Provider<GetMemberTransferAccountsUseCase> getMemberTransferAccountsUseCaseProvider;

  private final Provider<CreateMemberTransferUseCase> createMemberTransferUseCaseProvider;

  // The SyncUtil provider is also held by the scheduled transfer factory, so both view model
  // factories receive it from the graph.
  private final Provider<SyncUtil> syncUtilProvider;

  public TransferModule_MemberTransferViewModelFactoryFactory(TransferModule module, Provider<GetMemberTransferAccountsUseCase> getMemberTransferAccountsUseCaseProvider, Provider<CreateMemberTransferUseCase> createMemberTransferUseCaseProvider, Provider<SyncUtil> syncUtilProvider) {
    this.module = module;
    this.getMemberTransferAccountsUseCaseProvider = getMemberTransferAccountsUseCaseProvider;
    this.createMemberTransferUseCaseProvider = createMemberTransferUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
  }

  @Override
  public MemberTransferViewModel.Factory get() {
    // The three providers are resolved in the module method's parameter order, immediately before
    // the call.
    return memberTransferViewModelFactory(module, getMemberTransferAccountsUseCaseProvider.get(), createMemberTransferUseCaseProvider.get(), syncUtilProvider.get());
  }

  public static TransferModule_MemberTransferViewModelFactoryFactory create(TransferModule module, Provider<GetMemberTransferAccountsUseCase> getMemberTransferAccountsUseCaseProvider, Provider<CreateMemberTransferUseCase> createMemberTransferUseCaseProvider, Provider<SyncUtil> syncUtilProvider) {
    return new TransferModule_MemberTransferViewModelFactoryFactory(module, getMemberTransferAccountsUseCaseProvider, createMemberTransferUseCaseProvider, syncUtilProvider);
  }

  // This can be used without a factory instance. The null check guards the Kotlin method's return
  // value, which the module declares with a non-null inferred type.
  public static MemberTransferViewModel.Factory memberTransferViewModelFactory(TransferModule instance, GetMemberTransferAccountsUseCase getMemberTransferAccountsUseCase, CreateMemberTransferUseCase createMemberTransferUseCase, SyncUtil syncUtil) {
    return Preconditions.checkNotNullFromProvides(instance.memberTransferViewModelFactory(getMemberTransferAccountsUseCase, createMemberTransferUseCase, syncUtil));
  }
}
