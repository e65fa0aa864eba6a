/*
 * Supplies TransferModel instances to the injector. It holds one Provider for each of the ten
 * constructor arguments and reads none of them until get(), so making the factory builds nothing.
 * Each get() reads all ten providers once and hands the values to newInstance in constructor
 * order. TransferModel registers itself on the bus when built, so each call adds another
 * subscriber that turns scheduled-transfer events into tasks.
 */
package com.welnemex.grip.model;

import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.android.utils.GripBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransferModel_Factory implements Factory<TransferModel> {
  /**
   * The bus is read first in get(); TransferModel hands itself to the bus in its init block.
   */
  private final Provider<GripBus> busProvider;

  /**
   * In TransferModel the task manager is the second parameter, right after the bus, unlike the
   * account, deposit and institution models. This field sits in that same place.
   */
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider;

  /**
   * This provider and the delete and edit ones below feed the three scheduled-transfer handlers,
   * which start their use cases through the task manager.
   */
  private final Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider;

  /**
   * Feeds onInitiateScheduledTransferDelete, whose event carries the Transfer directly.
   */
  private final Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider;

  private final Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider;

  private final Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider;

  private final Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider;

  private final Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider;

  private final Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider;

  /**
   * Only stores the providers and fetches nothing, so a dependency that fails to build fails at
   * get(), not here.
   */
  public TransferModel_Factory(Provider<GripBus> busProvider, Provider<TaskManager> taskManagerProvider, Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider, Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider, Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider, Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider, Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider, Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider, Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider, Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider) {
    // Fields are set in the same order as the parameters. Each field is final, so a factory always
    // reads the providers it was made with.
    this.busProvider = busProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.initiateAggTransferUseCaseProvider = initiateAggTransferUseCaseProvider;
    this.initiateScheduledTransferUseCaseProvider = initiateScheduledTransferUseCaseProvider;
    this.deleteScheduledTransferUseCaseProvider = deleteScheduledTransferUseCaseProvider;
    this.editScheduledTransferUseCaseProvider = editScheduledTransferUseCaseProvider;
    this.selectTransferClassUseCaseProvider = selectTransferClassUseCaseProvider;
    this.selectFromTransferAccountUseCaseProvider = selectFromTransferAccountUseCaseProvider;
    this.selectToTransferInformationUseCaseProvider = selectToTransferInformationUseCaseProvider;
    this.confirmAccountToAccountTransferUseCaseProvider = confirmAccountToAccountTransferUseCaseProvider;
  }

  @Override
  public TransferModel get() {
    // Reads the ten providers in constructor order. All the use case types are distinct, so
    // passing two of them in the wrong order would not compile. Every call returns a new
    // TransferModel.
    return newInstance(busProvider.get(), taskManagerProvider.get(), initiateAggTransferUseCaseProvider.get(), initiateScheduledTransferUseCaseProvider.get(), deleteScheduledTransferUseCaseProvider.get(), editScheduledTransferUseCaseProvider.get(), selectTransferClassUseCaseProvider.get(), selectFromTransferAccountUseCaseProvider.get(), selectToTransferInformationUseCaseProvider.get(), confirmAccountToAccountTransferUseCaseProvider.get());
  }

  /**
   * Static way to make the factory from the same ten providers, in constructor order, without
   * reading them.
   */
  public static TransferModel_Factory create(Provider<GripBus> busProvider, Provider<TaskManager> taskManagerProvider, Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider, Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider, Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider, Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider, Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider, Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider, Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider, Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider) {
    return new TransferModel_Factory(busProvider, taskManagerProvider, initiateAggTransferUseCaseProvider, initiateScheduledTransferUseCaseProvider, deleteScheduledTransferUseCaseProvider, editScheduledTransferUseCaseProvider, selectTransferClassUseCaseProvider, selectFromTransferAccountUseCaseProvider, selectToTransferInformationUseCaseProvider, confirmAccountToAccountTransferUseCaseProvider);
  }

  /**
   * Builds a TransferModel from ready values; the instance still registers itself on the bus
   * during construction.
   */
  public static TransferModel newInstance(GripBus bus, TaskManager taskManager, InitiateAggregationTransferUseCase initiateAggTransferUseCase, InitiateScheduledTransferUseCase initiateScheduledTransferUseCase, DeleteScheduledTransferUseCase deleteScheduledTransferUseCase, EditScheduledTransferUseCase editScheduledTransferUseCase, SelectTransferClassUseCase selectTransferClassUseCase, SelectFromTransferAccountUseCase selectFromTransferAccountUseCase, SelectToTransferInformationUseCase selectToTransferInformationUseCase, ConfirmAccountToAccountTransferUseCase confirmAccountToAccountTransferUseCase) {
    return new TransferModel(bus, taskManager, initiateAggTransferUseCase, initiateScheduledTransferUseCase, deleteScheduledTransferUseCase, editScheduledTransferUseCase, selectTransferClassUseCase, selectFromTransferAccountUseCase, selectToTransferInformationUseCase, confirmAccountToAccountTransferUseCase);
  }
}
