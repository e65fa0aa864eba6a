package com.welnemex.android.common.ui.welnemex

import android.content.Context
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Biometric sign-in on this device: whether it can be used, enrolling, and prompting.
 */
interface BiometricUtil {

    /**
     * The outcomes of a biometric prompt.
     */
    interface BiometricCallback {
        fun onBiometricAuthenticationSucceeded()
        fun onBiometricAuthenticationFailed()
        fun onBiometricAuthenticationError()
        fun onBiometricAuthenticationCancelled()
        fun onBiometricNoEnrolledBiometricsError()
        fun onBiometricFatalError(errorString: String)
    }

    fun isBiometricAuthAvailableOnDevice(): Boolean

    fun hasEnrolledBiometricsOnDevice(): Boolean

    fun authenticate(biometricPrompt: BiometricPrompt, isEnablingBiometrics: Boolean)

    fun createBiometricPrompt(callback: BiometricCallback, fragment: Fragment): BiometricPrompt

    fun createBiometricPrompt(callback: BiometricCallback, activity: FragmentActivity): BiometricPrompt

    /**
     * Opens the system settings where the user enrolls a fingerprint or face.
     */
    fun enrollBiometricsOnDevice(context: Context)
}
