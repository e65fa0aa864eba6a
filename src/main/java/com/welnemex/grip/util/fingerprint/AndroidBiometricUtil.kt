/*
 * Puts the AndroidX biometric library behind the app's BiometricUtil interface. It checks
 * strong-biometric availability and enrollment, and configures a prompt for either enabling
 * biometrics or signing in. It also opens enrollment settings. Callers create a BiometricPrompt
 * carrying their BiometricCallback first, then pass it to authenticate. Library error codes are
 * sorted into ignored, lockout, not-enrolled, cancelled and fatal outcomes. Enrollment falls back
 * from the enroll screen to security settings, then to general settings.
 */
package com.welnemex.grip.util.fingerprint

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.Settings
import android.provider.Settings.ACTION_BIOMETRIC_ENROLL
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welnemex.android.common.ui.welnemex.BiometricUtil
import com.welnemex.android.common.ui.welnemex.BiometricUtil.BiometricCallback
import com.welnemex.android.utils.Logs.logMessage
import com.welnemex.android.utils.contains
import com.welnemex.grip.BuildLevelInstitution
import com.welnemex.grip.R

class AndroidBiometricUtil(private val context: Context) : BiometricUtil {

    /**
     * Asks the same BIOMETRIC_STRONG question as hasEnrolledBiometricsOnDevice. Here the result is
     * checked against the pair of BIOMETRIC_SUCCESS and BIOMETRIC_ERROR_NONE_ENROLLED through the
     * imported contains helper. The enrolled check accepts success alone.
     */
    override fun isBiometricAuthAvailableOnDevice(): Boolean {
        val result = BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG)
        val canAuth = (BIOMETRIC_SUCCESS to BIOMETRIC_ERROR_NONE_ENROLLED).contains(result)
        logMessage("isBiometricAuthAvailableOnDevice: $canAuth with result $result")
        return canAuth
    }

    override fun hasEnrolledBiometricsOnDevice(): Boolean {
        val result = BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG)
        val hasBio = result == BIOMETRIC_SUCCESS
        logMessage("hasEnrolledBiometricsOnDevice: $hasBio with result $result")
        return hasBio
    }

    /**
     * True when the device has a secure lock screen. Only the sign-in branch of authenticate reads
     * it, to choose between allowing device credential and showing a dismiss button.
     */
    @TargetApi(23)
    private fun shouldSetDeviceCredentialAllowed() =
        (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure

    @TargetApi(28)
    override fun authenticate(biometricPrompt: BiometricPrompt, isEnablingBiometrics: Boolean) {
        // Enabling mode accepts strong biometrics only, offers a No thanks button, and requires
        // explicit confirmation after a passive match.
        val builder = if (isEnablingBiometrics) {
            BiometricPrompt.PromptInfo.Builder()
                    .setTitle(context.getString(R.string.biometric_sign_in))
                    .setAllowedAuthenticators(BIOMETRIC_STRONG)
                    .setSubtitle(context.getString(R.string.enable_biometrics_for_your_account, BuildLevelInstitution.name))
                    .setDescription(context.getString(R.string.user_biometric_prompt_message))
                    .setNegativeButtonText(context.getString(R.string.no_thanks))
                    .setConfirmationRequired(true)
        } else {
            val builderInnerSdk = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(context.getString(R.string.sign_in))
                    .setDescription(context.getString(R.string.sign_in_to_your_account, BuildLevelInstitution.name))
            logMessage("authenticate for API ${VERSION.SDK_INT}")
            // When the SDK level matches the P/Q pair, the older setDeviceCredentialAllowed route
            // is used. Other levels use the authenticator bitmask combining strong biometrics with
            // device credential.
            if ((VERSION_CODES.P to VERSION_CODES.Q).contains(VERSION.SDK_INT)) {
                val shouldSetDeviceCredentialAllowed = shouldSetDeviceCredentialAllowed()
                logMessage("authenticate shouldSetDeviceCredentialAllowed: $shouldSetDeviceCredentialAllowed")
                // The builder rejects a negative button alongside device credential and requires
                // one without it. So exactly one of the two is set here.
                if (shouldSetDeviceCredentialAllowed) {
                    builderInnerSdk.setDeviceCredentialAllowed(true)
                } else {
                    builderInnerSdk.setNegativeButtonText(context.getString(R.string.dismiss))
                }
            } else {
                builderInnerSdk.setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            }
            // Sign-in skips confirmation, so a recognized passive biometric finishes without an
            // extra tap.
            builderInnerSdk.setConfirmationRequired(false)
        }

        biometricPrompt.authenticate(
            builder.build()
        )

    }

    @TargetApi(28)
    override fun createBiometricPrompt(
        callback: BiometricCallback,
        fragment: Fragment
    ): BiometricPrompt {
        return BiometricPrompt(fragment, toPromptCallbacks(callback))
    }

    @TargetApi(28)
    override fun createBiometricPrompt(
        callback: BiometricCallback,
        activity: FragmentActivity
    ): BiometricPrompt {
        return BiometricPrompt(activity, toPromptCallbacks(callback))
    }

    /**
     * Every error first calls onBiometricAuthenticationError, then at most one more specific
     * method.
     */
    private fun toPromptCallbacks(biometricCallback: BiometricCallback): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                logMessage("BiometricCallback onAuthenticationError: $errorCode $errString")
                biometricCallback.onBiometricAuthenticationError()

                // Unable-to-process, timeout and canceled get no further call. Lockout becomes
                // fatal with the app's own message. User cancel and the negative button become a
                // cancellation. Any other code is fatal with the library's text.
                when (errorCode) {
                    BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                    BiometricPrompt.ERROR_TIMEOUT,
                    BiometricPrompt.ERROR_CANCELED -> {/* ignore */
                    }
                    BiometricPrompt.ERROR_LOCKOUT -> {
                        biometricCallback.onBiometricFatalError(context.getString(R.string.too_many_biometric_attempts_message))
                    }
                    BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        biometricCallback.onBiometricNoEnrolledBiometricsError()
                    }
                    BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        biometricCallback.onBiometricAuthenticationCancelled()
                    }
                    else -> {
                        biometricCallback.onBiometricFatalError(errString.toString())
                    }
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                biometricCallback.onBiometricAuthenticationSucceeded()
            }

            /**
             * A readable but unrecognized biometric leaves the prompt open, so this can fire
             * several times before success or an error.
             */
            override fun onAuthenticationFailed() {
                logMessage("BiometricCallback onAuthenticationFailed")
                biometricCallback.onBiometricAuthenticationFailed()
            }
        }
    }

    /**
     * Case-insensitive substring match on the manufacturer name.
     */
    private fun isGoogleDevice() = Build.MANUFACTURER.contains("google", true)

    @TargetApi(30)
    override fun enrollBiometricsOnDevice(context: Context) {
        // ACTION_BIOMETRIC_ENROLL needs API 30, so it is used only there and only on matching
        // manufacturers. All other devices open security settings.
        val intent = if (isGoogleDevice() && VERSION.SDK_INT >= 30) {
            // Prompts the user to create credentials that your app accepts.
            Intent(ACTION_BIOMETRIC_ENROLL)
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        // This uses the context parameter, not the class field. NEW_TASK allows a non-activity
        // context to start the screen. If that screen is missing, general settings opens instead,
        // and a failure there is not caught.
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            val generalSettings = Intent(Settings.ACTION_SETTINGS)
            generalSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(generalSettings)
        }
    }
}
