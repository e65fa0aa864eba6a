/*
 * Chooses the first two-factor screen from the routing arguments during init and emits it as a
 * navigation event; it holds no other state. Enrollment goes to the intro screen. A returning user
 * with a known method goes to the verification screen for that method. A returning user with no
 * method, or one who entered for method selection, goes to the enrolled-methods list. Methods the
 * client cannot route throw instead of navigating. Because the choice is made in init, it runs
 * once per view model instance.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.multiauth.twofactor.model.AuthMethod

class TwoFactorRoutingViewModel(
  args: TwoFactorDestinations.TwoFactorRoutingScreen.Args
): ViewModel() {

  val navigation = NavigationLiveEvent()

  init {
    // The when is exhaustive over entry points, so a new entry point will not compile until it is
    // routed here.
    when(args.entryPoint) {
      TwoFactorEntryPoint.ENROLLMENT -> navigation.navigate(
        NavDslDirection(
          route = TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorIntro,
          args = TwoFactorDestinations.TwoFactorIntro.Args
        )
      )
      // For a returning user with a known method, AUTHY, WELNEMEX_OTP and EMAIL share the
      // verification route and differ only in verificationType.
      TwoFactorEntryPoint.RETURNING_USER -> when (args.authMethod) {
        // Enrollment id, delivery method, email, phone and entry point are passed through from
        // args unchanged.
        AuthMethod.AUTHY -> navigation.navigate(
          NavDslDirection(
            route = TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorVerification,
            args = TwoFactorDestinations.TwoFactorVerificationScreen.Args(
              enrollmentId = args.enrollmentId,
              verificationType = VerificationType.AUTHY,
              deliveryMethod = args.deliveryMethod,
              email = args.email,
              phone = args.phone,
              entryPoint = args.entryPoint,
            )
          )
        )
        // WELNEMEX_OTP is verified as a PHONE type.
        AuthMethod.WELNEMEX_OTP -> navigation.navigate(
          NavDslDirection(
            route = TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorVerification,
            args = TwoFactorDestinations.TwoFactorVerificationScreen.Args(
              enrollmentId = args.enrollmentId,
              verificationType = VerificationType.PHONE,
              deliveryMethod = args.deliveryMethod,
              email = args.email,
              phone = args.phone,
              entryPoint = args.entryPoint,
            )
          )
        )
        // Same route and pass-through fields as AUTHY; only verificationType differs.
        AuthMethod.EMAIL -> navigation.navigate(
          NavDslDirection(
            route = TwoFactorDestinations.TwoFactorRoutingScreen.toTwoFactorVerification,
            args = TwoFactorDestinations.TwoFactorVerificationScreen.Args(
              enrollmentId = args.enrollmentId,
              verificationType = VerificationType.EMAIL,
              deliveryMethod = args.deliveryMethod,
              email = args.email,
              phone = args.phone,
              entryPoint = args.entryPoint,
            )
          )
        )
        // TOTP goes to the external authenticator route with the code from args. A null nickname
        // here makes the !! throw during construction.
        AuthMethod.TOTP -> navigation.navigate(
          NavDslDirection(
            route = TwoFactorDestinations.TwoFactorRoutingScreen.toExternalAuthVerification,
            args = TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args(
              authenticationCode = args.authenticationCode,
              nickname = args.nickname!!,
              isSymantec = false,
              entryPoint = args.entryPoint,
            )
          )
        )
        // Reuses the authenticator args class but on its own route, with no code or nickname and
        // isSymantec set to true.
        AuthMethod.SYMANTEC_VIP -> navigation.navigate(
          NavDslDirection(
            route = TwoFactorDestinations.TwoFactorRoutingScreen.toSymantecVerification,
            args = TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args(
              authenticationCode = null,
              nickname = null,
              isSymantec = true,
              entryPoint = args.entryPoint,
            )
          )
        )
        // Throws IllegalStateException from init, so building the view model fails for these
        // methods.
        AuthMethod.NOT_RECOGNIZED_BY_CLIENT, AuthMethod.FIDO -> error("Not able to navigate to unknown method")
        // A returning user without a chosen method gets the same enrolled-methods destination as
        // RETURNING_USER_METHOD_SELECTION.
        null -> navigation.navigate(
          NavDslDirection(
            route = TwoFactorDestinations.TwoFactorRoutingScreen.toEnrolledMethodSelection,
            args = TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.Args
          )
        )
      }
      TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION -> navigation.navigate(
        NavDslDirection(
          route = TwoFactorDestinations.TwoFactorRoutingScreen.toEnrolledMethodSelection,
          args = TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.Args
        )
      )
    }
  }

  /**
   * The lambda captures the args passed to create, so each view model built by the returned
   * factory routes from those args.
   */
  class Factory {
    fun create(
      args: TwoFactorDestinations.TwoFactorRoutingScreen.Args,
    ): ViewModelProvider.Factory = viewModelFactory {
      TwoFactorRoutingViewModel(
        args = args,
      )
    }
  }

}
