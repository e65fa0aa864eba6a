package com.welnemex.grip.process;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welnemex.android.common.ui.NavigationDrawerCallbacks;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.welnemex.NavigationIcon;
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks;
import com.welnemex.grip.fragment.BaseFragment;
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment;
import com.welnemex.grip.navigation.drawer.DrawerState;

/**
 * Base fragment for process containers.  These are fragments that contain a
 * child fragment as a process.
 *
 */
public abstract class BaseProcessContainerFragment<T> extends BaseFragment
		implements ProcessContainer<T>, ConfirmationDialogFragment.Callbacks {

	private static final String TAG_PROCESS = "process";
	private static final String KEY_INTERRUPT_PROCESS_STRATEGY = "interruptProcessStrategy";
	private static final String TAG_INTERRUPT_PROCESS_DIALOG = "interruptProcessDialog";
	private static final String KEY_STOP_PROCESS_ON_RESUME = "stopProcessOnResume";
	/**
	 * Not saved in the bundle. After recreation it is found again by TAG_PROCESS in the child
	 * fragment manager.
	 */
	private BaseProcessFragment mProcess;
	private int mTitleResId;
	private int mScreenDescriptionResId;
	private boolean mPromptInterrupts;
	private InterruptProcessStrategy mInterruptProcessStrategy;
	/**
	 * True between onSaveInstanceState and onResume. Fragment transactions are not allowed then,
	 * so stopProcess defers through mStopProcessOnResume instead.
	 */
	private boolean mStateSaved;
	private boolean mStopProcessOnResume;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (savedInstanceState != null) {
			// Restored so a dialog that survived recreation still has a strategy to call when a
			// button is clicked.
			mInterruptProcessStrategy = savedInstanceState.getParcelable(KEY_INTERRUPT_PROCESS_STRATEGY);
			mStopProcessOnResume = savedInstanceState.getBoolean(KEY_STOP_PROCESS_ON_RESUME);
			final FragmentManager fm = getChildFragmentManager();
			mProcess = (BaseProcessFragment) fm.findFragmentByTag(TAG_PROCESS);
		}

		// This does nothing while mTitleResId is 0, which it is here because the title is not
		// saved.
		syncToolbarState();

		BaseNavigationFragmentCallbacks activity = (BaseNavigationFragmentCallbacks) requireActivity();
		// Opening the drawer while a prompting process is shown asks for confirmation. OPENING and
		// then OPEN can both arrive, and showInterruptProcessPrompt shows only one dialog.
		activity.drawerState().observe(getViewLifecycleOwner(), drawerState -> {
			if ((drawerState == DrawerState.OPEN || drawerState == DrawerState.OPENING) &&
					isShowingProcess() && mPromptInterrupts) {
				showInterruptProcessPrompt(new NavDrawerStrategy());
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Must be cleared before the deferred stop below, or stopProcess would defer again and the
		// process would never stop.
		mStateSaved = false;
		if (mTitleResId > 0) {
			syncToolbarState();
		}

		if (mStopProcessOnResume) {
			stopProcess();
			mStopProcessOnResume = false;
		}
	}

	protected boolean isShowingProcess() {
		return mProcess != null;
	}

	protected boolean shouldPromptInterrupts() {
		return mPromptInterrupts;
	}

	@Override
	public void interruptProcessByBack() {
		showInterruptProcessPrompt(new CancelByBackProcessStrategy());
	}

	protected void showInterruptProcessPrompt(InterruptProcessStrategy interruptProcessStrategy) {
		// Stored even when the dialog is already showing, so the latest strategy handles the
		// click. Requires a non-null mProcess.
		mInterruptProcessStrategy = interruptProcessStrategy;
		// if dialog is already showing, don't show again
		if (getChildFragmentManager().findFragmentByTag(TAG_INTERRUPT_PROCESS_DIALOG) == null) {
			String message = mProcess.getInterruptStrategyMessage(mInterruptProcessStrategy);
			int posBtnResId = mProcess.getInterruptStrategyPositiveResId();
			int negBtnResId = mProcess.getInterruptStrategyNegativeResId();

			new ConfirmationDialogFragment.Builder(message, posBtnResId)
					.withNegativeResId(negBtnResId)
					.withOwnedByActivity(false)
					.build()
					.show(getChildFragmentManager(), TAG_INTERRUPT_PROCESS_DIALOG);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putParcelable(KEY_INTERRUPT_PROCESS_STRATEGY, mInterruptProcessStrategy);
		outState.putBoolean(KEY_STOP_PROCESS_ON_RESUME, mStopProcessOnResume);

		// From here until onResume, stopProcess only sets mStopProcessOnResume.
		mStateSaved = true;
	}

	@Override
	public void onProcessFinished(@Nullable T result) {
		stopProcess();
	}

	/**
	 * Causes the currently showing process to be destroyed.
	 */
	private void destroyProcess() {
		FragmentManager fm = getChildFragmentManager();
		Fragment f = fm.findFragmentByTag(TAG_PROCESS);
		if (f != null) {
			// commit is asynchronous, so the fragment may remain briefly while mProcess is already
			// null.
			FragmentTransaction ft = fm.beginTransaction();
			// remove the process.
			ft.remove(f);
			ft.commit();
		}
		mProcess = null;
	}

	@Override
	public void cancelProcess() {
		// Requires a showing process. onCancel runs before the process is stopped.
		mProcess.onCancel();

		stopProcess();
	}

	@Override
	public void stopProcess() {
		if (mStateSaved) {
			mStopProcessOnResume = true;
			return;
		}
		if (isShowingProcess()) {
			mProcess.onPreRemoval();
		}
		FragmentManager fm = getChildFragmentManager();
		// A process started without the back stack cannot be popped. Stopping it leaves the whole
		// container through finish().
		if (fm.popBackStackImmediate()) {
			resetAfterProcessKilled();
		} else {
			finish();
		}
	}

	/**
	 * The host activity must implement BaseNavigationFragmentCallbacks.
	 */
	protected void finish() {
        ((BaseNavigationFragmentCallbacks) getActivity()).navigateToPreviousScreen();
	}

	@Override
	public void popProcess() {
		// Unlike stopProcess, this keeps the container on screen in both branches and does not
		// check mStateSaved.
		mProcess.onPreRemoval();
		if (!getChildFragmentManager().popBackStackImmediate()) {
			// no backstack, so kill process
			destroyProcess();
		}
		resetAfterProcessKilled();
	}

    @Override
    public void handleOnUpPress() {
        onBackPressed();
    }

	@Override
	public void onDialogPositiveClicked(String tag) {
		FragmentActivity activity = getActivity();
		// Hides the keyboard before the strategy runs, since cancelling may remove the focused
		// view.
		View currentFocus = activity != null ? activity.getCurrentFocus() : null;
		if (currentFocus != null) {
			ViewUtil.hideKeyboard(currentFocus);
		}
		mInterruptProcessStrategy.executePositive(this);
	}

	@Override
	public void onDialogNegativeClicked(String tag) {
		mInterruptProcessStrategy.executeNegative(this);
	}

	/**
	 * Returns this container to its default state after its process has been removed.
	 */
	protected void resetAfterProcessKilled() {
		// Cleared first so the toolbar syncs below pick the drawer icon.
		// setPromptInterrupts(false) also dismisses any open prompt.
		mProcess = null;
		resetScreenDetails();
		setPromptInterrupts(false);
		onProcessVisibilityStateChanged(false);
	}

	/**
	 * Sets the current screen's details to be something different than its default.
	 *
	 * @param titleResId             the title to display when showing this screen
	 * @param screenDescriptionResId the screen description for this screen
	 */
	@Override
	public void updateScreenDetails(@StringRes int titleResId, @StringRes int screenDescriptionResId) {
		mTitleResId = titleResId;
		mScreenDescriptionResId = screenDescriptionResId;
		syncToolbarState();
	}

	/**
	 * Restores the current screen details to their defaults.
	 */
	@Override
	public void resetScreenDetails() {
		updateScreenDetails(getDefaultTitleResId(), getDefaultScreenDescriptionResId());
	}

	@Override
	public void setPromptInterrupts(boolean promptInterrupts) {
		mPromptInterrupts = promptInterrupts;
		syncToolbarState();
		// A prompt still showing after prompting is turned off is dismissed, so it cannot cancel
		// the process later.
		if (!promptInterrupts) {
			removeInterruptDialogIfExists();
		}
	}

	private void syncToolbarState() {
		if (mTitleResId != 0 && isAttached()) {

			BaseNavigationFragmentCallbacks activity = (BaseNavigationFragmentCallbacks) getActivity();
			// The drawer icon shows only with no process, no forced up arrow and no prompting;
			// otherwise the up arrow shows.
			boolean showDrawerIcon = (mProcess == null && !shouldAlwaysShowUp() && !shouldPromptInterrupts());
			activity.getToolbarViewModel().updateToolbarConfiguration(
					new ToolbarConfiguration.Standard(StringProvider.stringProviderForResource(mTitleResId),
							null,
							R.dimen.toolbar_elevation,
							showDrawerIcon ? NavigationIcon.Drawer.INSTANCE : NavigationIcon.UpArrow.INSTANCE)
			);
			activity.setScreenDescription(getString(mScreenDescriptionResId));
		}
	}

	private void removeInterruptDialogIfExists() {
		DialogFragment interruptDialog = (DialogFragment) getChildFragmentManager().findFragmentByTag(TAG_INTERRUPT_PROCESS_DIALOG);
		if (interruptDialog != null) {
			interruptDialog.dismiss();
		}
	}

	@Override
	public boolean onBackPressed() {
		if (isShowingProcess()) {
			// Back first steps within the process. Only when the process has nothing to pop is
			// exiting considered.
			if (mProcess.popBackStackImmediate()) { // if succeeded in popping back within the process
				return true;
			}

			if (mPromptInterrupts) { // no back stack, but no permission to exit yet
				interruptProcessByBack();
				return true;

			}
		}

		// When the base class consumes back, the process counts as removed and the container
		// resets.
		if (super.onBackPressed()) {
			resetAfterProcessKilled();
			return true;
		}
		return false;
	}

	protected BaseProcessFragment getProcess() {
		return mProcess;
	}

	/**
	 * Starts a process. For use when subclass defines a type parameter of T and process being passed
	 * also matches this type.
	 *
	 * @param process the process to start
	 */
	@Override
	public void startProcess(BaseProcessFragment<? extends T> process, boolean addToBackStack) {
		final FragmentManager fm = getChildFragmentManager();
		// Starting is silently ignored after state is saved; mProcess is left unchanged.
		if (fm.isStateSaved()) {
			return;
		}
		// Assigned before the asynchronous commit so isShowingProcess is true at once.
		mProcess = process;
		FragmentTransaction ft = fm.beginTransaction();
		addProcessTransactionAnimations(ft, addToBackStack);
		// The tag lets onViewCreated find the process after recreation. Any earlier fragment in
		// the frame is replaced.
		ft.replace(getProcessFrameResId(), mProcess, TAG_PROCESS);
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		ft.commit();
		updateScreenDetails(getDefaultTitleResId(), getDefaultScreenDescriptionResId());
		onProcessVisibilityStateChanged(true);
	}

	/**
	 * Override to add animations to the process transaction.
	 * @param ft the transaction on which to add the animations
	 * @param addToBackStack true if the transaction will be added to back stack, false otherwise
	 */
	protected void addProcessTransactionAnimations(FragmentTransaction ft, boolean addToBackStack) {}

	/**
	 * The strategies carry no fields. writeToParcel writes nothing and each CREATOR builds a new
	 * instance, so a subclass with state must write it itself.
	 */
	public static abstract class InterruptProcessStrategy<T extends ProcessContainer>
			implements Parcelable {
		protected abstract int getMessageResId();

		protected abstract void executePositive(T container);

		protected abstract void executeNegative(T container);

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}
	}

	/**
	 * Positive cancels the process; negative keeps it running.
	 */
	public static class CancelByBackProcessStrategy extends InterruptProcessStrategy<ProcessContainer> {

		@Override
		protected int getMessageResId() {
			return R.string.cancel_process_message;
		}

		@Override
		protected void executePositive(ProcessContainer container) {
			container.cancelProcess();
		}

		@Override
		protected void executeNegative(ProcessContainer container) {
			//no-op
		}

		public static final Creator<CancelByBackProcessStrategy> CREATOR = new Creator<CancelByBackProcessStrategy>() {
			@Override
			public CancelByBackProcessStrategy createFromParcel(Parcel source) {
				return new CancelByBackProcessStrategy();
			}

			@Override
			public CancelByBackProcessStrategy[] newArray(int size) {
				return new CancelByBackProcessStrategy[size];
			}
		};
	}

	/**
	 * Negative closes the drawer, which requires the activity to implement
	 * NavigationDrawerCallbacks.
	 */
	public static class NavDrawerStrategy extends InterruptProcessStrategy<ProcessContainer> {

		@Override
		protected int getMessageResId() {
			return R.string.nav_drawer_interrupt_message;
		}

		@Override
		protected void executePositive(ProcessContainer container) {
			container.cancelProcess();
		}

		@Override
		protected void executeNegative(ProcessContainer container) {
			((NavigationDrawerCallbacks) container.getActivity()).
					closeNavigationDrawer();
		}

		public static final Creator<NavDrawerStrategy> CREATOR = new Creator<NavDrawerStrategy>() {
			@Override
			public NavDrawerStrategy createFromParcel(Parcel source) {
				return new NavDrawerStrategy();
			}

			@Override
			public NavDrawerStrategy[] newArray(int size) {
				return new NavDrawerStrategy[size];
			}
		};
	}

	/**
	 * Should be the same value which was passed to {@link #updateScreenDetails(int, int)},
	 * last time {@link #resetScreenDetails()} was called.
	 *
	 * @return the string resource to pass to {@link #updateScreenDetails(int, int)} when resetting
	 * the screen details
	 */
	protected abstract @StringRes int getDefaultTitleResId();

	/**
	 * Should be the same value which was passed to {@link #updateScreenDetails(int, int)},
	 * last time {@link #resetScreenDetails()} was called.
	 *
	 * @return the string resource to pass to {@link #updateScreenDetails(int, int)} when resetting
	 * the screen details
	 */
	protected abstract @StringRes int getDefaultScreenDescriptionResId();

	/**
	 * @return the id of the frame layout into which a child fragment will be added
	 */
	protected abstract @IdRes
	int getProcessFrameResId();

	protected boolean shouldAlwaysShowUp() {
		return false;
	}

	/**
	 * Invoked when a process is shown or destroyed.
	 * @param showing true if process is being shown, false if it is being destroyed
	 */
	protected abstract void onProcessVisibilityStateChanged(boolean showing);
}
