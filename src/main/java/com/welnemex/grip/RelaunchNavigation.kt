package com.welnemex.grip

import com.welnemex.android.deeplink.MagicLinkId

/**
 * Where the app goes when it is relaunched for a (new) active user.
 */
sealed class RelaunchNavigation {
    /** Main screen behind the passcode prompt. */
    object Passcode : RelaunchNavigation()

    /** Main screen with the list of signed-in users to pick from. */
    object UserSelectionList : RelaunchNavigation()

    /** Main screen with the passcode prompt, without prompting for biometrics at once. */
    object PromptPasscode : RelaunchNavigation()

    /** Sign-in for a profile being added. */
    object AddUser : RelaunchNavigation()

    /** Sign-in when no user is signed in any more. */
    object FirstTimeSignIn : RelaunchNavigation()

    /** Account recovery (forgotten username or password). */
    object AccountRecovery : RelaunchNavigation()

    /** Account recovery through the magic link with this id. */
    data class AccountRecoveryMagicLink(val magicLinkId: MagicLinkId) : RelaunchNavigation()

    /** Startup routing for this in-app deep link. */
    data class DeepLink(val deepLink: com.welnemex.android.deeplink.DeepLink) : RelaunchNavigation()
}
