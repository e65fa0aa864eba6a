/*
 * Keeps the text typed for a new token in saved state and turns it into view state: the text as
 * PhoneUtil formats it, and whether it parses as a token. On submit the parsed token is written to
 * the shared registration repository first. Then the user's existing tokens are fetched to pick
 * the next step. Both the button state and the submit path parse through tokenOf, so they accept
 * the same input.
 */
package com.welnemex.zelle.ui.tokenregistration.addnewtoken

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.TokenRegistrationFlow.AddNewToken
import com.welnemex.zelle.core.common.persistence.UserIdStorage
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.core.token.network.ZelleTokensService
import com.welnemex.zelle.ui.common.extensions.TokenSyntax
import com.welnemex.zelle.ui.common.utils.PhoneUtil
import com.welnemex.zelle.ui.tokenregistration.TokenRegistrationRepository
import kotlinx.coroutines.launch
import org.kodein.di.DKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

/**
 * Adds a token the user types, a US mobile number or an email, to the registration flow. A token the user
 * already holds goes straight to choosing its account; a new one must first be proved with a code.
 */
class AddNewTokenViewModel(
    private val savedState: SavedStateHandle,
    private val data: TokenRegistrationRepository,
    private val tokenApi: ZelleTokensService,
    private val onRegistrationComplete: NavigationLiveEvent,
    private val currentAuthSession: UserIdStorage,
) : TokenRegistrationStepViewModel(), TokenSyntax {

    /** What the step's module reads from the flow's graph. */
    class DataFactory(kodein: DKodein) {
        /**
         * Uses the handle bound in the graph when there is one; otherwise a new empty handle, so
         * the typed text starts blank.
         */
        val savedState: SavedStateHandle = kodein.instanceOrNull() ?: SavedStateHandle()
        val data: TokenRegistrationRepository = kodein.instance()
    }

    /**
     * Starts as an empty string when nothing is saved; readers still call orEmpty because the
     * LiveData's value is nullable.
     */
    private val value = savedState.getLiveData(VALUE_KEY, "")

    val viewState: LiveData<AddNewTokenViewState> = value.map { typed ->
        object : AddNewTokenViewState {
            override val value: StringProvider = PhoneUtil.format(typed).asStringProvider()
            override val submitEnabled: Boolean = tokenOf(typed) != null
        }
    }

    override val navigation: NavigationLiveEvent get() = onRegistrationComplete

    fun onValueChanged(value: String) {
        // The view sends back the formatted text it was given. Input equal to the formatted stored
        // value is ignored, so that echo is not stored again as if typed.
        if (PhoneUtil.format(this.value.value.orEmpty()) != value) this.value.value = value
    }

    fun onSubmitClicked() {
        // Unparseable text returns silently. The token is stored before the lookup, so the next
        // step reads it whatever the lookup returns.
        val token = tokenOf(value.value.orEmpty()) ?: return
        data.token = token
        viewModelScope.launch {
            // Any result other than Success yields an empty list, which sends the user to code
            // validation.
            val held = (tokenApi.getTokens(currentAuthSession.getUserId()) as? GetTokensResult.Success)
                ?.let { tokens -> (tokens.enrolledTokens.map { it.token } + tokens.unenrolledTokens.map { it.token }) }
                .orEmpty()
            // A token already held, enrolled or not, skips validation and goes to account
            // selection.
            onRegistrationComplete.navigate(
                if (token in held) AddNewToken.toAccountSelection else AddNewToken.toTokenValidation,
                EmptyArgs,
            )
        }
    }

    /** A US mobile number, by its ten digits, or an email; nothing else. */
    private fun tokenOf(value: String): Token? = when (value.trim().toTokenType()) {
        // Keeps only the last ten digits, e.g. "+1 (555) 123-4567" gives 15551234567 and then
        // 5551234567.
        TokenType.PHONE -> Token(TokenType.PHONE, value.filter { it.isDigit() }.takeLast(10))
        TokenType.EMAIL -> Token(TokenType.EMAIL, value.trim())
        TokenType.UNKNOWN -> null
    }

    private companion object {
        const val VALUE_KEY = "value"
    }
}
