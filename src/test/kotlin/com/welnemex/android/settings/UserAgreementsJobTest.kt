package com.welnemex.android.settings

import android.os.Looper
import arrow.core.Some
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.DocumentDisclosureId
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payment.testPrimaryInstitution
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.UserAgreementViewModel
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase
import com.welnemex.android.sharedpreferences.DocumentDisclosureSharedPreferencesManager
import com.welnemex.android.useragreement.model.InstitutionEulaVo
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * User agreements: the list and agreement view models with their use cases -> the EULA and the
 * documents disclosure stored on the device for the user, and the institution's privacy policy.
 */
@RunWith(RobolectricTestRunner::class)
class UserAgreementsJobTest {

    private val dispatchers = object : DispatcherProvider {}
    private val context = RuntimeEnvironment.getApplication()
    private val localUserId = UUID.randomUUID()
    private val eulaManager = EulaManager(context, localUserId)
    private val disclosures = DocumentDisclosureSharedPreferencesManager(context, localUserId)

    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private inline fun <reified T> unsupported(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    private fun listViewModel(institution: PrimaryInstitution) = UserAgreementListViewModel(
        ObserveUserAgreementListViewStateUseCase(
            object : DocumentSettingsLocalDataSource by unsupported() {
                override fun observeInstitutionDocumentSettings() = flowOf<InstitutionDocumentsSettings?>(null)
            },
            disclosures,
            ObservePrimaryInstitutionUseCase(object : InstitutionLocalDataSource by unsupported() {
                override fun observePrimaryInstitution() = flowOf<PrimaryInstitution?>(institution)
            }),
        ),
        dispatchers,
    )

    @Test
    fun theAcceptedAgreementsAreListedAndOpenWithTheirStoredText() {
        eulaManager.updateEula(InstitutionEulaVo(id = "eula-7", text = "You agree to the terms.", postedDate = 1L))
        disclosures.setDocumentDisclosure(DocumentDisclosure(DocumentDisclosureId("d-1"), "Statements come by email.", 2L))
        val institution = testPrimaryInstitution().copy(privacyPolicyUrl = Some("https://bank.example/privacy"))

        val list = listViewModel(institution)
        settle()
        val types = list.viewState.value.renderableItems.map { it.type }
        assertEquals(3, types.size)
        assertEquals(UserAgreementType.Eula, types[0])
        assertEquals(true, types[1] is UserAgreementType.DocumentDisclosure)
        assertEquals(UserAgreementType.PrivacyPolicy("https://bank.example/privacy"), types[2])

        var navigation: NavigationLiveEvent.Navigation? = null
        list.navigation.observeForever { navigation = it }
        list.onItemClicked(UserAgreementType.Eula)
        val toAgreement = (navigation as NavigationLiveEvent.Navigation.To).direction
        assertEquals(SettingsDestinations.UserAgreementList.toUserAgreement, toAgreement.route)
        assertEquals(UserAgreementType.Eula, (toAgreement.args as SettingsDestinations.UserAgreement.Args).type)
        list.onItemClicked(types[2])
        assertEquals(CommonDestinations.CustomTab.Args("https://bank.example/privacy"),
            (navigation as NavigationLiveEvent.Navigation.To).direction.args)

        val texts = UserAgreementViewStateUseCase(dispatchers, eulaManager, disclosures)
        val eula = UserAgreementViewModel(texts, UserAgreementType.Eula)
        val disclosure = UserAgreementViewModel(texts, types[1])
        settle()
        assertEquals("You agree to the terms.", eula.viewState.value.userAgreementString)
        assertEquals("Statements come by email.", disclosure.viewState.value.userAgreementString)
    }

    @Test
    fun withoutADisclosureOrAPrivacyPolicyOnlyTheEulaIsListed() {
        val list = listViewModel(testPrimaryInstitution())
        settle()
        assertEquals(listOf<UserAgreementType>(UserAgreementType.Eula), list.viewState.value.renderableItems.map { it.type })
    }
}
