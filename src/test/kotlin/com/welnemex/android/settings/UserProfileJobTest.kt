/*
 * Builds SettingsCoreUserProfileViewModel on a SignedInAccounts session. The current user comes
 * from the session, the primary institution is stored with changePhone on and changeEmail off, and
 * phone numbers are fetched through KtorUserProfileNetworkService on the session's HTTP client.
 * The organization source holds nothing, and photo info comes from SharedPreferences. The test
 * stores the institution first, builds the view model, waits until phone numbers arrive, then
 * checks how each ability and data source shows in the state. The session is closed after the
 * test.
 */
package com.welnemex.android.settings

import android.content.Context
import com.welnemex.android.account.SignedInAccounts
import com.welnemex.android.account.primaryInstitutionWithBalances
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource
import com.welnemex.android.organization.usecase.ObserveOrganizationSummaryUseCase
import com.welnemex.android.payment.settleUntil
import com.welnemex.android.settings.presentation.coreuserprofile.OrganizationSummaryViewState
import com.welnemex.android.settings.presentation.coreuserprofile.PhoneNumberViewState
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModel
import com.welnemex.android.settings.presentation.coreuserprofile.helpText
import com.welnemex.android.sharedpreferences.SharedPreferencesUserManager
import com.welnemex.android.user.KtorUserProfileNetworkService
import com.welnemex.android.user.model.OrganizationId
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.ProfilePhotoInfoUseCase
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The core user profile: SettingsCoreUserProfileViewModel -> the current user, the primary
 * institution's abilities and the phone numbers from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileJobTest {

    private val signedIn = SignedInAccounts("user-profile-test")
    private val session = signedIn.session
    /**
     * Returns null, ignores writes and emits a single null, so no organization summary is ever
     * found.
     */
    private val noOrganizations = object : OrganizationSummaryLocalDataSource {
        override suspend fun getOrganizationSummary(organizationId: OrganizationId): OrganizationSummary? = null
        override suspend fun setOrganizationSummary(organizationSummary: OrganizationSummary) = Unit
        override fun observeOrganizationSummary(organizationId: OrganizationId) = flowOf<OrganizationSummary?>(null)
    }

    /**
     * Closes the signed-in session after the test.
     */
    @After
    fun stop() = signedIn.close()

    @Test
    fun theProfileShowsTheServersPhoneNumbersAndWhatTheInstitutionLetsTheUserChange() {
        val institution = primaryInstitutionWithBalances()
        // Runs inside runBlocking so the institution is stored before the view model is built.
        runBlocking {
            signedIn.institutions.updatePrimaryInstitution(
                institution.copy(abilities = institution.abilities.copy(changePhone = true, changeEmail = false))
            )
        }
        val context = RuntimeEnvironment.getApplication()
        // Profile-photo info reads the private "users" preferences file.
        val userManager = SharedPreferencesUserManager(context.getSharedPreferences("users", Context.MODE_PRIVATE))
        val viewModel = SettingsCoreUserProfileViewModel(
            session.requireCurrentUser,
            ObservePrimaryInstitutionUseCase(signedIn.institutions),
            GetUserPhoneNumbersUseCase(
                session.requireCurrentUser,
                KtorUserProfileNetworkService(session.httpClient, session.errorHandler),
                signedIn.dispatchers,
            ),
            ObserveOrganizationSummaryUseCase(noOrganizations),
            ProfilePhotoInfoUseCase(session.requireCurrentUser, userManager),
            signedIn.dispatchers,
        )
        // Waits until the numbers have loaded. The editable variant is expected because the
        // institution allows changePhone.
        settleUntil { viewModel.viewState.value.phoneNumberViewState is PhoneNumberViewState.EditablePhoneNumbers }

        val state = viewModel.viewState.value
        assertNotNull(state.user)
        // The single number the server returns for this user.
        assertEquals(
            listOf(UserPhoneNumber("Mobile", "555-0101")),
            (state.phoneNumberViewState as PhoneNumberViewState.EditablePhoneNumbers).numbers.toList(),
        )
        // Follows from the organization source that holds nothing.
        assertEquals(OrganizationSummaryViewState.NotAvailable, state.organizationSummaryViewState)
        // Follows from changeEmail = false above.
        assertFalse(state.canEditEmail)
        assertNotNull(state.helpText(context))
    }
}
