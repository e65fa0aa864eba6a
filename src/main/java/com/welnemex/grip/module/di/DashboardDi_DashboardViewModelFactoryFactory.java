/*
 * Supplies a DashboardViewModelFactory to the Dagger graph by calling
 * DashboardDi.dashboardViewModelFactory with ten dependencies: use cases for the dashboard header,
 * the list, configuration updates, conversations, marketing clickthroughs, card status,
 * institution links, the primary institution and profile photos, plus a dispatcher provider. An
 * instance holds the DashboardDi module and one Provider for each of those parameters. Each get()
 * call resolves every provider once and passes the values through the static
 * dashboardViewModelFactory method, which rejects a null result. create builds the factory. The
 * static method lets a caller that already has resolved dependencies call the module without
 * providers. This class keeps no instance between calls.
 */
package com.welnemex.grip.module.di;

import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory;
import com.welnemex.android.dashboard.usecase.ObserveDashboardHeaderViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ObserveDashboardListViewStateUseCase;
import com.welnemex.android.dashboard.usecase.ReportMarketingClickthroughUseCase;
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase;
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase;
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase;
import com.welnemex.android.paymentcard.usecase.UpdateCardStatusUseCase;
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase;
import com.welnemex.android.utils.DispatcherProvider;
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can be handed to any consumer
 * that asks for a Provider<DashboardViewModelFactory>.
 */
public final class DashboardDi_DashboardViewModelFactoryFactory implements Factory<DashboardViewModelFactory> {
  /**
   * Module whose dashboardViewModelFactory method builds the result; every get() call uses this
   * same instance as the receiver.
   */
  private final DashboardDi module;

  /**
   * Each provider field matches one parameter of the module method, in the same order.
   * Dependencies are obtained only when get() runs, never when this factory is built.
   */
  private final Provider<ObserveDashboardHeaderViewStateUseCase> observeDashboardHeaderViewStateUseCaseProvider;

  private final Provider<ObserveDashboardListViewStateUseCase> observeDashboardListViewStateUseCaseProvider;

  private final Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider;

  private final Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider;

  private final Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider;

  private final Provider<UpdateCardStatusUseCase> updateCardStatusUseCaseProvider;

  private final Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider;

  private final Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider;

  private final Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider;

  /**
   * Last argument to the module method, and so the last provider resolved in get().
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  public DashboardDi_DashboardViewModelFactoryFactory(DashboardDi module,
      Provider<ObserveDashboardHeaderViewStateUseCase> observeDashboardHeaderViewStateUseCaseProvider,
      Provider<ObserveDashboardListViewStateUseCase> observeDashboardListViewStateUseCaseProvider,
      Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider,
      Provider<UpdateCardStatusUseCase> updateCardStatusUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    // Stores references only and checks none of them. A null provider therefore shows up as a
    // NullPointerException on the first get(), not here.
    this.module = module;
    this.observeDashboardHeaderViewStateUseCaseProvider = observeDashboardHeaderViewStateUseCaseProvider;
    this.observeDashboardListViewStateUseCaseProvider = observeDashboardListViewStateUseCaseProvider;
    this.updateUserDashboardConfigurationUseCaseProvider = updateUserDashboardConfigurationUseCaseProvider;
    this.createNewConversationUseCaseProvider = createNewConversationUseCaseProvider;
    this.reportMarketingClickthroughUseCaseProvider = reportMarketingClickthroughUseCaseProvider;
    this.updateCardStatusUseCaseProvider = updateCardStatusUseCaseProvider;
    this.getInstitutionLinkUrlUseCaseProvider = getInstitutionLinkUrlUseCaseProvider;
    this.observePrimaryInstitutionUseCaseProvider = observePrimaryInstitutionUseCaseProvider;
    this.profilePhotoInfoUseCaseProvider = profilePhotoInfoUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DashboardViewModelFactory get() {
    // Resolves the providers from left to right, calling get() on each one once, then delegates to
    // the module. Calling this twice resolves every provider twice and invokes the module twice,
    // because no result is stored in this object.
    return dashboardViewModelFactory(module, observeDashboardHeaderViewStateUseCaseProvider.get(), observeDashboardListViewStateUseCaseProvider.get(), updateUserDashboardConfigurationUseCaseProvider.get(), createNewConversationUseCaseProvider.get(), reportMarketingClickthroughUseCaseProvider.get(), updateCardStatusUseCaseProvider.get(), getInstitutionLinkUrlUseCaseProvider.get(), observePrimaryInstitutionUseCaseProvider.get(), profilePhotoInfoUseCaseProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static construction point that takes the same eleven arguments, in the same order, as the
   * constructor. Every provider here has a different type argument, so passing them in the wrong
   * order does not compile.
   */
  public static DashboardDi_DashboardViewModelFactoryFactory create(DashboardDi module,
      Provider<ObserveDashboardHeaderViewStateUseCase> observeDashboardHeaderViewStateUseCaseProvider,
      Provider<ObserveDashboardListViewStateUseCase> observeDashboardListViewStateUseCaseProvider,
      Provider<UpdateUserDashboardConfigurationUseCase> updateUserDashboardConfigurationUseCaseProvider,
      Provider<CreateNewConversationUseCase> createNewConversationUseCaseProvider,
      Provider<ReportMarketingClickthroughUseCase> reportMarketingClickthroughUseCaseProvider,
      Provider<UpdateCardStatusUseCase> updateCardStatusUseCaseProvider,
      Provider<GetInstitutionLinkUrlUseCase> getInstitutionLinkUrlUseCaseProvider,
      Provider<ObservePrimaryInstitutionUseCase> observePrimaryInstitutionUseCaseProvider,
      Provider<ProfilePhotoInfoUseCase> profilePhotoInfoUseCaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DashboardDi_DashboardViewModelFactoryFactory(module, observeDashboardHeaderViewStateUseCaseProvider, observeDashboardListViewStateUseCaseProvider, updateUserDashboardConfigurationUseCaseProvider, createNewConversationUseCaseProvider, reportMarketingClickthroughUseCaseProvider, updateCardStatusUseCaseProvider, getInstitutionLinkUrlUseCaseProvider, observePrimaryInstitutionUseCaseProvider, profilePhotoInfoUseCaseProvider, dispatchersProvider);
  }

  /**
   * Calls the module with values that are already resolved. The result goes through
   * checkNotNullFromProvides, which throws NullPointerException if the module returns null, so
   * get() never hands back null.
   */
  public static DashboardViewModelFactory dashboardViewModelFactory(DashboardDi instance,
      ObserveDashboardHeaderViewStateUseCase observeDashboardHeaderViewStateUseCase,
      ObserveDashboardListViewStateUseCase observeDashboardListViewStateUseCase,
      UpdateUserDashboardConfigurationUseCase updateUserDashboardConfigurationUseCase,
      CreateNewConversationUseCase createNewConversationUseCase,
      ReportMarketingClickthroughUseCase reportMarketingClickthroughUseCase,
      UpdateCardStatusUseCase updateCardStatusUseCase,
      GetInstitutionLinkUrlUseCase getInstitutionLinkUrlUseCase,
      ObservePrimaryInstitutionUseCase observePrimaryInstitutionUseCase,
      ProfilePhotoInfoUseCase profilePhotoInfoUseCase, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.dashboardViewModelFactory(observeDashboardHeaderViewStateUseCase, observeDashboardListViewStateUseCase, updateUserDashboardConfigurationUseCase, createNewConversationUseCase, reportMarketingClickthroughUseCase, updateCardStatusUseCase, getInstitutionLinkUrlUseCase, observePrimaryInstitutionUseCase, profilePhotoInfoUseCase, dispatchers));
  }
}
