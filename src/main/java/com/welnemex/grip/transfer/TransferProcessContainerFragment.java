/*
 * Hosts the transfers screen. A container view offers the transfer options, and a chosen
 * interactive or scheduled transfer runs as a process fragment inside R.id.fragment_frame through
 * the base class's startProcess. While a process is shown, the container view is hidden, and it
 * reappears when the base class reports the process gone. The fragment is the callback target for
 * the container view and both process fragments. It routes account and settings navigation to the
 * hosting activity by casting it, so that activity must implement BaseNavigationFragmentCallbacks,
 * AccountNavigation and SettingNavigation. The arguments must carry TransferProcessContainer.Args.
 */
package com.welnemex.grip.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.welnemex.android.account.model.AccountId;
import com.welnemex.android.common.navigation.ParcelUtilKt;
import com.welnemex.android.common.ui.SelectableNavigationItem;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.welnemex.NavigationIcon;
import com.welnemex.android.common.ui.welnemex.ToolbarConfiguration;
import com.welnemex.android.transfer.legacy.model.Transfer;
import com.welnemex.android.transfer.navigation.TransferDestinations;
import com.welnemex.android.transfer.navigation.TransferEntryPoint;
import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.R;
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks;
import com.welnemex.grip.module.FragmentComponent;
import com.welnemex.grip.navigation.AccountNavigation;
import com.welnemex.grip.navigation.SettingNavigation;
import com.welnemex.grip.process.BaseProcessContainerFragment;
import com.welnemex.grip.transfer.interactive.InteractiveTransferProcessFragment;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferProcessFragment;

public class TransferProcessContainerFragment
    extends BaseProcessContainerFragment<Void>
    implements TransferProcessContainerView.Callbacks,
    InteractiveTransferProcessFragment.Callbacks,
    ScheduledTransferProcessFragment.Callbacks {

  // UI references.
  private TransferProcessContainerLoaderView mContainerView;

  @Override
  protected void inject(@NonNull FragmentComponent fragComp) {
    // Gives this fragment to the component so its injected members are filled before they are
    // used.
    fragComp.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View rootView = inflater.inflate(R.layout.fragment_transfer_process_container, container, false);

    // mContainerView is assigned only here. onViewCreated and onProcessVisibilityStateChanged use
    // it, so neither may run before the view exists. Registering this fragment routes the
    // container's transfer, account and disabled events to the callbacks below.
    mContainerView = rootView.findViewById(R.id.transfer_process_container);
    mContainerView.setCallbacks(this);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // requireArguments throws if the fragment has no arguments, and the cast throws if they are
    // not TransferProcessContainer.Args.
    TransferDestinations.TransferProcessContainer.Args args =
        (TransferDestinations.TransferProcessContainer.Args) ParcelUtilKt.deprecatedToParcelable(requireArguments());
    TransferEntryPoint entryPoint = args.getEntryPoint();

    // Auto-starts only on a fresh creation with no process already showing and a non-null entry
    // point. On recreation, for example after rotation, the fragment manager restores any process
    // fragment, so only the container's visibility is synced to match.
    if (savedInstanceState == null && !isShowingProcess() && entryPoint != null) {
      mContainerView.startProcessImmediately(entryPoint);
    } else {
      onProcessVisibilityStateChanged(isShowingProcess());
    }
  }

  @Override
  protected void onProcessVisibilityStateChanged(boolean isVisible) {
    // Hide the container while a process is shown on top of it.
    mContainerView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Update Activity.
    BaseNavigationFragmentCallbacks activity = (BaseNavigationFragmentCallbacks) getActivity();
    activity.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Transfer.INSTANCE);
    activity.showBackgroundImageAsSecondaryPage();
    activity.setScreenDescription(getString(R.string.transfers));
    // Reapplied on every resume, so the standard transfers toolbar with the drawer icon returns
    // whenever this fragment becomes visible again.
    activity.getToolbarViewModel().updateToolbarConfiguration(
        new ToolbarConfiguration.Standard(
            StringProvider.stringProviderForResource(R.string.transfers),
            null,
            R.dimen.toolbar_elevation,
            NavigationIcon.Drawer.INSTANCE
        )
    );
  }

  @Override
  public int getProcessFrameResId() {
    // Frame in this fragment's layout that receives the interactive and scheduled process
    // fragments.
    return R.id.fragment_frame;
  }

  @Override
  protected int getDefaultScreenDescriptionResId() {
    return R.string.transfers;
  }

  @Override
  protected boolean shouldAlwaysShowUp() {
    return false;
  }

  @Override
  protected int getDefaultTitleResId() {
    return R.string.transfers;
  }

  @Override
  public GripBus getBus() {
    // Exposes the inherited mBus to the process fragments through their Callbacks interfaces.
    return mBus;
  }

  @Override
  public void onMakeInteractiveTransfer(boolean animate) {
    // A new interactive process fragment is created on each request, so no state carries over
    // between transfers.
    startProcess(InteractiveTransferProcessFragment.newInstance(), animate);
  }

  @Override
  public void onMakeScheduledTransfer(boolean animate, TransferEntryPoint transferEntryPoint) {
    startScheduledProcess(transferEntryPoint, animate);
  }

  @Override
  public void onTransfersDisabled() {
    // Cancels only when a process is on screen, but the toast is shown in every case so the user
    // learns why the option vanished.
    if (isShowingProcess()) {
      cancelProcess();
    }
    Toast.makeText(getContext(), R.string.transfers_are_no_longer_available, Toast.LENGTH_LONG).show();
  }

  /**
   * Shared by onMakeScheduledTransfer and onTransferClicked so both start the scheduled process in
   * the same way.
   */
  private void startScheduledProcess(TransferEntryPoint entryPoint, boolean animate) {
    startProcess(ScheduledTransferProcessFragment.newInstance(entryPoint), animate);
  }

  @Override
  protected void addProcessTransactionAnimations(FragmentTransaction fragmentTransaction,
      boolean animate) {
    // setCustomAnimations takes enter, exit, pop-enter and pop-exit. The process fades in when
    // shown and slides down when popped off. With animate false, no custom animations are set.
    if (animate) {
      fragmentTransaction.setCustomAnimations(
          android.R.anim.fade_in,
          android.R.anim.fade_out,
          android.R.anim.fade_in,
          R.anim.slide_out_down);
    }
  }

  @Override
  public void onAccountClicked(AccountId accountId) {
    // The activity must implement AccountNavigation or this cast throws.
    AccountNavigation accountNavigation = (AccountNavigation) getActivity();
    accountNavigation.showAccount(accountId);
  }

  @Override
  public void onShowExternalTransferAccounts() {
    // The activity must implement SettingNavigation or this cast throws.
    SettingNavigation settingNavigation = (SettingNavigation) getActivity();
    settingNavigation.showExternalTransferAccounts();
  }

  @Override
  public void onTransferClicked(Transfer transfer) {
    // Opens an existing transfer in the scheduled process with animation. The entry point is built
    // from the transfer's inner id value.
    startScheduledProcess(TransferEntryPoint.fromTransfer(transfer.getId().getId()), true);
  }

  @Override
  public void onSuccessViewDismissed() {
    // Ends the process after success with stopProcess, unlike onTransfersDisabled, which uses
    // cancelProcess.
    stopProcess();
  }
}
