/*
 * Builds a bank seed in which the profile is required and bob is unverified, signs bob in through
 * the profile form, and checks what the bank then holds for him. The seed is edited once in the
 * class rule, so it is the bank state for every test in the class. After the first sign-in, the
 * test opens the completed profile from the dashboard avatar and goes back. It then removes bob's
 * profile from the device and signs in again, and that second pass fails if the profile screen
 * comes back.
 */
package com.welnemex.grip.shell

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import bankserver.BankServer
import bankserver.bool
import bankserver.list
import bankserver.text
import com.welnemex.android.settings.tap
import com.welnemex.android.settings.view.SettingsAggregationUserProfileFragment
import com.welnemex.grip.R
import com.welnemex.grip.StandInBank
import com.welnemex.grip.clickDrawerItem
import com.welnemex.grip.clickWhenShown
import com.welnemex.grip.currentScreen
import com.welnemex.grip.idleUntil
import com.welnemex.grip.nextStartedActivity
import com.welnemex.grip.openMain
import com.welnemex.grip.signInThrough
import com.welnemex.grip.startSignIn
import com.welnemex.grip.user.profile.SignInAggregationUserProfileFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * At an institution that requires a user profile, a user whom the bank hasn't verified completes it at
 * sign-in, and the bank keeps it (the new number as the primary phone's) and verifies him: the next sign-in doesn't ask it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFromStartTest {

    companion object {
        /**
         * The default seed is edited as text first, so only the exact form `"requiresUserProfile":
         * false`, with one space after the colon, is flipped to true. The users array is then
         * rebuilt so that only bob's entry gets userVerified false. The `+` on a JsonObject
         * replaces an existing key rather than adding a second one.
         */
        @JvmField @ClassRule val standIn = StandInBank.rule(Json.parseToJsonElement(BankServer.defaultSeed().replace("\"requiresUserProfile\": false", "\"requiresUserProfile\": true")).jsonObject.let { seed ->
            val users = seed.getValue("users").jsonArray.map { user ->
                if (user.jsonObject.text("username") != "bob") user
                else JsonObject(user.jsonObject + ("userVerified" to JsonPrimitive(false)))
            }
            // Putting the rebuilt array under the same "users" key replaces the original one, and
            // the whole seed goes back to a string for the rule.
            JsonObject(seed + ("users" to JsonArray(users))).toString()
        })
    }

    @Test
    fun anUnverifiedUserCompletesTheProfile() {
        // signInThrough is given this list, and it is checked below for the profile fragment.
        val passed = mutableListOf<Fragment>()
        // The step lambda answers true only on the profile screen, after filling and submitting
        // it. On every other screen it answers false and types nothing.
        val main = openMain(
            signInThrough(startSignIn(), "bob", "bob-pass-2", passed) { screen ->
                val view = screen.requireView()
                (screen is SignInAggregationUserProfileFragment).also { profile ->
                    if (profile) {
                        view.findViewById<EditText>(R.id.first_name).setText("Robert")
                        view.findViewById<EditText>(R.id.last_name).setText("Baker")
                        view.findViewById<EditText>(R.id.email).setText("robert@mail.example")
                        view.findViewById<EditText>(R.id.phone).setText("5550102")
                        // The submit id names a container, so the click goes to the action_button
                        // inside it.
                        view.findViewById<View>(R.id.submit).findViewById<View>(R.id.action_button).performClick()
                    }
                }
            }
        ).get()
        assertTrue(passed.any { it is SignInAggregationUserProfileFragment })
        // The bank's record is read directly, and `single` fails unless exactly one of bob's
        // phones is marked primary.
        val bob = StandInBank.bank.users.values.first { it.text("username") == "bob" }
        assertEquals("Robert", bob.text("firstName"))
        assertEquals("5550102", bob.list("phones").single { it.bool("primary") == true }.text("number"))
        // the dashboard's avatar opens the profile he completed
        com.welnemex.grip.tap(main.findViewById(R.id.userAvatar))
        idleUntil { currentScreen(main) is SettingsAggregationUserProfileFragment }
        // The current screen's toString is the failure message, so a wrong screen is named.
        assertTrue(currentScreen(main).toString(), currentScreen(main) is SettingsAggregationUserProfileFragment)
        main.onBackPressedDispatcher.onBackPressed()
        // The test waits for the profile to leave before the drawer is opened; otherwise the
        // drawer click could land on the settings profile.
        idleUntil { currentScreen(main) !is SettingsAggregationUserProfileFragment }
        // the profile is asked once: bob removes his profile from the device and signs in again
        clickDrawerItem(main, main.getString(R.string.settings))
        tap(main, main.getString(R.string.remove_profile))
        // Removal takes two taps: the settings item, then its confirmation.
        clickWhenShown(main.getString(R.string.remove_profile))
        nextStartedActivity()
        // Here the step lambda never answers true, and check throws as soon as the profile screen
        // is reported.
        openMain(signInThrough(startSignIn(), "bob", "bob-pass-2") { screen ->
            check(screen !is SignInAggregationUserProfileFragment) { "the second sign-in asks for the profile again" }
            false
        })
    }
}
