/*
 * Runs one capture per asked side, in list order, with each capture's result starting the next.
 * The launcher's callback decodes the picture, saves it under its side and advances nextSide.
 * captureNextSide then either launches the camera for sides[nextSide] or ends the activity.
 * nextSide is the only progress state and survives recreation through the saved bundle; a fresh
 * start may first clear the stored check images.
 */
package com.welnemex.grip.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import com.welnemex.android.auth.presentation.UserAuthViewModelFactory
import com.welnemex.android.misnap.MiSnapCaptureCheckImage
import com.welnemex.android.misnap.CheckSide as MiSnapCheckSide
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.manager.CameraManager
import com.welnemex.grip.manager.DepositManager
import com.welnemex.grip.manager.PasscodeManager
import com.welnemex.grip.util.deposit.CheckSide
import com.welnemex.grip.util.deposit.DepositStrategy
import com.welnemex.grip.util.permission.PermissionUtil
import javax.inject.Inject

/**
 * Takes the pictures of a check for a remote deposit with the check capture camera (MiSnap), one
 * side after the other, with the institution's hint for each side, and keeps them in the user's
 * [CameraManager]. It answers [Activity.RESULT_OK] once every asked side is taken, else
 * [Activity.RESULT_CANCELED]. In review the one side is taken again.
 */
class DepositCameraActivity : BaseActivity() {

    @Inject
    lateinit var mPasscodeManager: PasscodeManager

    @Inject
    lateinit var mDepositManager: DepositManager

    @Inject
    lateinit var mBus: GripBus

    @Inject
    lateinit var mPermissionUtil: PermissionUtil

    @Inject
    lateinit var mCameraManager: CameraManager

    @Inject
    lateinit var mUserAuthViewModelFactory: UserAuthViewModelFactory

    private lateinit var sides: List<CheckSide>
    private var nextSide = 0

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires.
     * After recreation, the pending capture's result comes back to this new registration.
     */
    private val takePicture = registerForActivityResult(MiSnapCaptureCheckImage()) { result ->
        val picture = (result as? MiSnapCaptureCheckImage.Result.Success)?.imageData
            ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // A cancelled or failed capture, or bytes that BitmapFactory cannot decode, ends the whole
        // run as cancelled. Sides saved before it stay saved.
        if (picture == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            mCameraManager.saveCheckImage(sides[nextSide++], picture)
            captureNextSide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        // Throws if the extra is missing or holds a name that is not a CheckSide. generateIntent
        // writes each side's name, which is what valueOf reads back.
        sides = requireNotNull(intent.getStringArrayExtra(EXTRA_CAPTURE_SIDES)).map { CheckSide.valueOf(it) }
        nextSide = savedInstanceState?.getInt(KEY_NEXT_SIDE) ?: 0
        // Only on a fresh start: after recreation, the capture already running delivers its result
        // to the callback, so launching again would open a second camera.
        if (savedInstanceState == null) {
            // Stored images are cleared only outside review and only when as many sides are asked
            // as CheckSide has; the count is compared, not the members. With no sides asked,
            // nothing is cleared and captureNextSide answers RESULT_OK at once.
            if (!intent.getBooleanExtra(EXTRA_REVIEW, false) && sides.size == CheckSide.values().size) {
                mDepositManager.clearCheckImages()
            }
            captureNextSide()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_NEXT_SIDE, nextSide)
    }

    private fun captureNextSide() {
        // Example with sides [FRONT, BACK]: nextSide 0 and 1 each launch a capture, and 2 ends the
        // activity with RESULT_OK.
        if (nextSide >= sides.size) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        val side = sides[nextSide]
        // Every side other than FRONT takes the back message and the camera's BACK side.
        val hint = intent.getStringExtra(if (side == CheckSide.FRONT) EXTRA_FRONT_MESSAGE else EXTRA_BACK_MESSAGE)
        if (!hint.isNullOrEmpty()) {
            Toast.makeText(this, hint, Toast.LENGTH_LONG).show()
        }
        takePicture.launch(if (side == CheckSide.FRONT) MiSnapCheckSide.FRONT else MiSnapCheckSide.BACK)
    }

    companion object {
        private const val EXTRA_DEPOSIT_STRATEGY = "depositStrategy"
        private const val EXTRA_FRONT_MESSAGE = "rdcCheckFrontMessage"
        private const val EXTRA_BACK_MESSAGE = "rdcCheckBackMessage"
        private const val EXTRA_REVIEW = "review"
        private const val EXTRA_CAPTURE_SIDES = "captureSides"
        private const val KEY_NEXT_SIDE = "nextSide"

        @JvmStatic
        fun generateIntent(
            context: Context,
            depositStrategy: DepositStrategy<*>,
            rdcCheckFrontMessage: String?,
            rdcCheckBackMessage: String?,
            review: Boolean,
            vararg captureSide: CheckSide,
        ): Intent = Intent(context, DepositCameraActivity::class.java)
            .putExtra(EXTRA_DEPOSIT_STRATEGY, depositStrategy)
            .putExtra(EXTRA_FRONT_MESSAGE, rdcCheckFrontMessage)
            .putExtra(EXTRA_BACK_MESSAGE, rdcCheckBackMessage)
            .putExtra(EXTRA_REVIEW, review)
            .putExtra(EXTRA_CAPTURE_SIDES, captureSide.map { it.name }.toTypedArray())
    }
}
