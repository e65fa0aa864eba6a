/*
 * Builds a UserModel from six dependencies, each taken from its own Provider. The constructor and
 * create only store the providers, so nothing is resolved until get is called. Each get resolves
 * all six providers again and constructs a new UserModel, so the factory keeps no instance of its
 * own. newInstance is the only place in this class that calls the UserModel constructor, and get
 * routes through it.
 */
package com.welnemex.grip.model;

import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.signin.usecase.SelectLoginOptionUseCase;
import com.welnemex.android.user.usecase.ChangePasscodeUseCase;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.verification.usecase.AnswerLoginQuestionsUseCase;
import com.welnemex.android.verification.usecase.VerifiedUsernamePasswordUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  /**
   * Supplies the GripBus; like every provider field here, it is final and is set once by the
   * constructor.
   */
  private final Provider<GripBus> busProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider;

  private final Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider;

  private final Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider;

  private final Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider;

  /**
   * Stores the providers without calling them, so creating the factory never triggers construction
   * of any dependency.
   */
  public UserModel_Factory(Provider<GripBus> busProvider, Provider<TaskManager> taskManagerProvider, Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider, Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider, Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider, Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider) {
    this.busProvider = busProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.answerLoginQuestionsUseCaseProvider = answerLoginQuestionsUseCaseProvider;
    this.selectLoginOptionUseCaseProvider = selectLoginOptionUseCaseProvider;
    this.verifiedUsernamePasswordUseCaseProvider = verifiedUsernamePasswordUseCaseProvider;
    this.changePasscodeUseCaseProvider = changePasscodeUseCaseProvider;
  }

  @Override
  public UserModel get() {
    // Java evaluates arguments left to right, so the bus is resolved first and the passcode use
    // case last. If any provider throws, the build stops before UserModel is constructed.
    return newInstance(busProvider.get(), taskManagerProvider.get(), answerLoginQuestionsUseCaseProvider.get(), selectLoginOptionUseCaseProvider.get(), verifiedUsernamePasswordUseCaseProvider.get(), changePasscodeUseCaseProvider.get());
  }

  public static UserModel_Factory create(Provider<GripBus> busProvider, Provider<TaskManager> taskManagerProvider, Provider<AnswerLoginQuestionsUseCase> answerLoginQuestionsUseCaseProvider, Provider<SelectLoginOptionUseCase> selectLoginOptionUseCaseProvider, Provider<VerifiedUsernamePasswordUseCase> verifiedUsernamePasswordUseCaseProvider, Provider<ChangePasscodeUseCase> changePasscodeUseCaseProvider) {
    return new UserModel_Factory(busProvider, taskManagerProvider, answerLoginQuestionsUseCaseProvider, selectLoginOptionUseCaseProvider, verifiedUsernamePasswordUseCaseProvider, changePasscodeUseCaseProvider);
  }

  /**
   * Passes its arguments unchanged, and in the same order, to UserModel's constructor, and adds no
   * null checks of its own.
   */
  public static UserModel newInstance(GripBus bus, TaskManager taskManager, AnswerLoginQuestionsUseCase answerLoginQuestionsUseCase, SelectLoginOptionUseCase selectLoginOptionUseCase, VerifiedUsernamePasswordUseCase verifiedUsernamePasswordUseCase, ChangePasscodeUseCase changePasscodeUseCase) {
    return new UserModel(bus, taskManager, answerLoginQuestionsUseCase, selectLoginOptionUseCase, verifiedUsernamePasswordUseCase, changePasscodeUseCase);
  }
}
