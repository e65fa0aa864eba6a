/*
 * Bridges runtime permission requests between the event bus and the host activity. From resume to
 * pause the decorator is registered on the bus through registerForReplay, so a
 * RequestPermissionEvent makes it ask the system for that permission under a fixed request code.
 * When the activity forwards the system's answer, each permission's outcome is turned into a typed
 * result event and posted back on the bus. A result carries whether the permission was granted and
 * whether the user should be educated about it.
 */
package com.welnemex.grip.activity.decorator;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.activity.BaseActivity;
import com.welnemex.grip.event.permission.CameraPermissionResultEvent;
import com.welnemex.grip.event.permission.RequestPermissionEvent;
import com.welnemex.grip.event.permission.WriteExternalStoragePermissionResultEvent;
import com.welnemex.grip.util.permission.PermissionUtil;
import com.squareup.otto.Subscribe;

/**
 * Dispatches completed Permission Requests to the Bus.
 */
public class PermissionsDecorator<T extends BaseActivity> extends ActivityDecorator<T> {

    /**
     * Tags every request made here, so onRequestPermissionResult can ignore results that carry any
     * other code.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;

    private final PermissionUtil mPermissionUtil;
    private final GripBus mBus;

    public PermissionsDecorator(T activity, PermissionUtil permissionUtil, GripBus bus) {
        super(activity);

        mPermissionUtil = permissionUtil;
        mBus = bus;
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();

        // Registration lasts only from resume to pause, so onPermissionRequested receives bus
        // events only while the activity is in the foreground.
        mBus.registerForReplay(this);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();

        // Unregistering on pause matches the register on resume; each resume registers again.
        mBus.unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onPermissionRequested(RequestPermissionEvent event) {
        mPermissionUtil.requestPermissions(getActivity(), PERMISSION_REQUEST_CODE,
                event.requestedPermission());
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!isPermissionRequest(requestCode)) {
            return;
        }

        // permissions and grantResults are read in parallel by index, so one result event is
        // posted per requested permission, in the order the system reports them.
        for (int i = 0; i < permissions.length; i++) {
            String requestPermission = permissions[i];
            int requestResult = grantResults[i];

            boolean isAllowed = mPermissionUtil.isPermissionAllowed(requestResult);
            // Education is flagged only for a denial where no rationale is to be shown: denied
            // with shouldShowPermissionRationale false gives (false, true), denied with it true
            // gives (false, false), and a grant always gives (true, false).
            boolean shouldEducate = !isAllowed && !mPermissionUtil.shouldShowPermissionRationale(getActivity(), requestPermission);
            mBus.post(getPermissionResultEvent(requestPermission, isAllowed, shouldEducate));
        }
    }

    /**
     * Only CAMERA and WRITE_EXTERNAL_STORAGE map to events. Any other permission throws
     * IllegalStateException, and inside the loop above that also stops posting for the permissions
     * after it.
     */
    private Object getPermissionResultEvent(String requestPermission, boolean isAllowed, boolean showEducation) {
        switch (requestPermission) {
            case android.Manifest.permission.CAMERA:
                return new CameraPermissionResultEvent(isAllowed, showEducation);
            case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return new WriteExternalStoragePermissionResultEvent(isAllowed, showEducation);
            default:
                throw new IllegalStateException("Unhandled Permission Result.");
        }
    }

    private boolean isPermissionRequest(int requestCode) {
        return requestCode == PERMISSION_REQUEST_CODE;
    }
}
