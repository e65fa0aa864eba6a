package com.welnemex.android.multiauth.twofactor.model

/**
 * Each recognised variant maps to one network string through toNetwork.
 */
public enum class AuthMethod {
    /**
     * Enroll and use Authy
     */
    AUTHY,

    /**
     * Enroll and use the Welnemex OTP delivery method
     */
    WELNEMEX_OTP,

    /**
     * Enroll and use the email OTP delivery method
     */
    EMAIL,

    /**
     * Enroll and use TOTP via an authenticator app.
     */
    TOTP,

    /**
     * Enroll and use Symantec
     */
    SYMANTEC_VIP,

    /**
     * Enroll and use Fido
     */
    FIDO,

    /**
     * If the client doesn't recognize an auth method we'll fall back to this value,
     * It's only used in client-app code, it will never be exposed to the network.
     */
    NOT_RECOGNIZED_BY_CLIENT,
    ;

    /**
     * Converts the enum variant to a [String] appropriate
     * to be sent to the network layer.
     */
    public fun toNetwork(): String = when (this) {
        AUTHY -> "authy"
        WELNEMEX_OTP -> "welnemex-otp"
        EMAIL -> "email"
        TOTP -> "totp"
        SYMANTEC_VIP -> "symantec-vip"
        FIDO -> "fido"
        // Throws instead of sending a placeholder, so callers must filter this variant out before
        // any network call.
        NOT_RECOGNIZED_BY_CLIENT -> throw IllegalStateException("Unrecognized Auth Method")
    }
}
