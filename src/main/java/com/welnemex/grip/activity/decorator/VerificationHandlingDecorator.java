package com.welnemex.grip.activity.decorator;

import android.content.Context;

import androidx.annotation.Nullable;

import com.squareup.otto.Subscribe;
import com.welnemex.android.network.event.AccountDormantEvent;
import com.welnemex.android.network.event.AccountLockedEvent;
import com.welnemex.android.network.event.CredentialsOutOfSyncEvent;
import com.welnemex.android.network.event.PasswordExpiredEvent;
import com.welnemex.android.network.event.SSLFailedEvent;
import com.welnemex.android.network.event.UnauthorizedEvent;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.sync.event.OverallSyncStatusEvent;
import com.welnemex.android.task.model.LoginInteractiveFailedEvent;
import com.welnemex.android.task.model.LoginOptionsReceivedEvent;
import com.welnemex.android.task.model.LoginQuestionsReceivedEvent;
import com.welnemex.android.task.model.NeedUsernamePasswordVerificationEvent;
import com.welnemex.android.task.model.TaskEndedEvent;
import com.welnemex.android.institution.model.InstitutionId;
import com.welnemex.android.utils.GripBus;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.activity.BaseActivity;

import java.util.List;

/**
 * Hands the bus events that need the user's attention to the activity while it is in the
 * foreground: security questions, login options and credential checks of a running task, locked
 * or dormant accounts, credentials out of sync, certificate failures, sync status and rejected
 * sessions. While one task's verification dialog is showing, repeats of it for the same task are
 * dropped until the user answers or the task ends.
 */
public class VerificationHandlingDecorator<T extends BaseActivity> extends ActivityDecorator<T> {

    /**
     * What the activity does with each event.
     */
    public interface VerificationHandlingActivity {
        Context getContext();

        /**
         * False while the activity shows its own flow for these events, e.g. during sign-in.
         */
        default boolean shouldHandleEvents() {
            return true;
        }

        void handleTaskEnded();

        void handleLoginQuestions(LoginQuestionsReceivedEvent event);

        void handleLoginOptions(LoginOptionsReceivedEvent event);

        void handleVerifyUsernameAndPassword(NeedUsernamePasswordVerificationEvent event);

        void handleSyncCredentials(@Nullable CredentialsOutOfSyncEvent event);

        void handleSSLFailedEvent();

        void handleSubscriberLocked();

        void handleAccountLocked(AccountLockedEvent event);

        void handleAccountDormant(AccountDormantEvent event);

        void handleSyncStatus(OverallSyncStatusEvent event);

        void handleUnauthorized(UnauthorizedEvent event);

        void handleLoginInteractiveFailed(LoginInteractiveFailedEvent event);

        void handlePasswordExpired();
    }

    private final GripBus mBus;

    /**
     * The task whose verification dialog is showing, or null.
     */
    @Nullable
    private String mPendingTaskId;

    public VerificationHandlingDecorator(T activity, GripBus bus) {
        super(activity);
        mBus = bus;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        mBus.registerForReplay(this);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        mBus.unregister(this);
    }

    public void onQuestionsAnswered(String taskId, List<ChallengeVo> challenges) {
        clearPendingTask(taskId);
    }

    public void onOptionSelected(String taskId, LoginOption selectedOption) {
        clearPendingTask(taskId);
    }

    public void onPasswordVerified(String taskId, String username, String password, InstitutionId institutionId) {
        clearPendingTask(taskId);
    }

    /**
     * True while a task's verification dialog is showing.
     */
    public boolean isHandlingSyncTask() {
        return mPendingTaskId != null;
    }

    private void clearPendingTask(String taskId) {
        if (taskId.equals(mPendingTaskId)) {
            mPendingTaskId = null;
        }
    }

    private boolean startPendingTask(String taskId) {
        if (!getActivity().shouldHandleEvents() || taskId.equals(mPendingTaskId)) {
            return false;
        }
        mPendingTaskId = taskId;
        return true;
    }

    @Subscribe
    public void onLoginQuestions(LoginQuestionsReceivedEvent event) {
        if (startPendingTask(event.getTaskId())) {
            getActivity().handleLoginQuestions(event);
        }
    }

    @Subscribe
    public void onLoginOptions(LoginOptionsReceivedEvent event) {
        if (startPendingTask(event.getTaskId())) {
            getActivity().handleLoginOptions(event);
        }
    }

    @Subscribe
    public void onVerifyUsernameAndPassword(NeedUsernamePasswordVerificationEvent event) {
        if (startPendingTask(event.getTaskId())) {
            getActivity().handleVerifyUsernameAndPassword(event);
        }
    }

    @Subscribe
    public void onTaskEnded(TaskEndedEvent event) {
        if (event.getTaskId().equals(mPendingTaskId)) {
            mPendingTaskId = null;
            getActivity().handleTaskEnded();
        }
    }

    @Subscribe
    public void onCredentialsOutOfSync(CredentialsOutOfSyncEvent event) {
        if (getActivity().shouldHandleEvents()) {
            getActivity().handleSyncCredentials(event);
        }
    }

    @Subscribe
    public void onSSLFailed(SSLFailedEvent event) {
        getActivity().handleSSLFailedEvent();
    }

    @Subscribe
    public void onAccountLocked(AccountLockedEvent event) {
        if (getActivity().shouldHandleEvents()) {
            getActivity().handleAccountLocked(event);
        }
    }

    @Subscribe
    public void onAccountDormant(AccountDormantEvent event) {
        if (getActivity().shouldHandleEvents()) {
            getActivity().handleAccountDormant(event);
        }
    }

    @Subscribe
    public void onSyncStatus(OverallSyncStatusEvent event) {
        if (getActivity().shouldHandleEvents()) {
            getActivity().handleSyncStatus(event);
        }
    }

    @Subscribe
    public void onUnauthorized(UnauthorizedEvent event) {
        if (getActivity().shouldHandleEvents()) {
            getActivity().handleUnauthorized(event);
        }
    }

    @Subscribe
    public void onLoginInteractiveFailed(LoginInteractiveFailedEvent event) {
        if (getActivity().shouldHandleEvents()) {
            getActivity().handleLoginInteractiveFailed(event);
        }
    }

    @Subscribe
    public void onPasswordExpired(PasswordExpiredEvent event) {
        if (getActivity().shouldHandleEvents()) {
            getActivity().handlePasswordExpired();
        }
    }
}
