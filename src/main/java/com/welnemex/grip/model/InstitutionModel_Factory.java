/*
 * Supplies InstitutionModel instances to the injector. It keeps one Provider for each of the four
 * constructor arguments and reads none of them until get(). That call asks each provider once and
 * hands the values to newInstance in constructor order. InstitutionModel only stores what it is
 * given, so building one does nothing on the bus.
 */
package com.welnemex.grip.model;

import com.welnemex.android.institution.usecase.GetInstitutionLocationsUseCase;
import com.welnemex.android.institution.usecase.InstitutionSearchUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InstitutionModel_Factory implements Factory<InstitutionModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider;

  private final Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider;

  private final Provider<TaskManager> taskManagerProvider;

  public InstitutionModel_Factory(Provider<GripBus> busProvider, Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider, Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider, Provider<TaskManager> taskManagerProvider) {
    this.busProvider = busProvider;
    this.institutionSearchUseCaseProvider = institutionSearchUseCaseProvider;
    this.getInstitutionLocationsUseCaseProvider = getInstitutionLocationsUseCaseProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  @Override
  public InstitutionModel get() {
    // Order follows the constructor: bus, search use case, locations use case, task manager. Every
    // call builds a new InstitutionModel.
    return newInstance(busProvider.get(), institutionSearchUseCaseProvider.get(), getInstitutionLocationsUseCaseProvider.get(), taskManagerProvider.get());
  }

  /**
   * Makes the factory from its four providers without reading them.
   */
  public static InstitutionModel_Factory create(Provider<GripBus> busProvider, Provider<InstitutionSearchUseCase> institutionSearchUseCaseProvider, Provider<GetInstitutionLocationsUseCase> getInstitutionLocationsUseCaseProvider, Provider<TaskManager> taskManagerProvider) {
    return new InstitutionModel_Factory(busProvider, institutionSearchUseCaseProvider, getInstitutionLocationsUseCaseProvider, taskManagerProvider);
  }

  /**
   * Builds an InstitutionModel from values already in hand, bypassing the providers.
   */
  public static InstitutionModel newInstance(GripBus bus, InstitutionSearchUseCase institutionSearchUseCase, GetInstitutionLocationsUseCase getInstitutionLocationsUseCase, TaskManager taskManager) {
    return new InstitutionModel(bus, institutionSearchUseCase, getInstitutionLocationsUseCase, taskManager);
  }
}
