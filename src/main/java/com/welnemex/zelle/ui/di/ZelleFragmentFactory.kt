/*
 * Lets the host's fragment factory build each listed Zelle screen class with one shared Kodein
 * graph. zelleFragmentFactory assembles that graph. It derives a client from the host's Retrofit
 * with one extra interceptor and imports the core module built on that client. It then binds the
 * host's remaining storages, plus a device contact store made from the application.
 */
package com.welnemex.zelle.ui.di

import android.app.Application
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.zelle.core.common.persistence.InstitutionDataSource
import com.welnemex.zelle.core.common.persistence.RegDStorage
import com.welnemex.zelle.core.common.persistence.UserNameStorage
import com.welnemex.zelle.core.contact.persistence.DeviceContactStorage
import com.welnemex.zelle.core.enrollment.persistence.EnrollmentStatusStorage
import com.welnemex.zelle.ui.acceptrequest.loading.AcceptRequestLoadingStep
import com.welnemex.zelle.ui.activity.ActivityOverviewScreen
import com.welnemex.zelle.ui.activity.detail.ActivityDetailScreen
import com.welnemex.zelle.ui.contact.persistence.DeviceContactDatabaseStorage
import com.welnemex.zelle.ui.profile.tokenmanagement.TokenManagementStep
import com.welnemex.zelle.ui.requestmoney.loading.RequestMoneyLoadingStep
import com.welnemex.zelle.ui.requestmoney.reviewandsend.ReviewAndSendStep
import com.welnemex.zelle.ui.sendmoney.loading.SendMoneyLoadingStep
import com.welnemex.zelle.ui.tokenregistration.accountselection.AccountSelectionStep
import com.welnemex.zelle.ui.tokenregistration.addnewtoken.AddNewTokenStep
import com.welnemex.zelle.ui.tokenregistration.tokenselection.TokenSelectionStep
import com.welnemex.zelle.ui.tokenregistration.tokenvalidation.TokenValidationStep
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/** Builds the Zelle screens that take the Zelle graph. */
class ZelleFragmentFactory(private val kodein: Kodein) : FeatureFragmentFactory {

    /**
     * Every lambda passes the same kodein, so all these screens resolve from one graph and share
     * its singletons.
     */
    override val classToFragmentPairs = listOf(
        TokenManagementStep::class.java to { TokenManagementStep(kodein) },
        AccountSelectionStep::class.java to { AccountSelectionStep(kodein) },
        ActivityOverviewScreen::class.java to { ActivityOverviewScreen(kodein) },
        ActivityDetailScreen::class.java to { ActivityDetailScreen(kodein) },
        AcceptRequestLoadingStep::class.java to { AcceptRequestLoadingStep(kodein) },
        RequestMoneyLoadingStep::class.java to { RequestMoneyLoadingStep(kodein) },
        SendMoneyLoadingStep::class.java to { SendMoneyLoadingStep(kodein) },
        ReviewAndSendStep::class.java to { ReviewAndSendStep(kodein) },
        TokenSelectionStep::class.java to { TokenSelectionStep(kodein) },
        AddNewTokenStep::class.java to { AddNewTokenStep(kodein) },
        TokenValidationStep::class.java to { TokenValidationStep(kodein) },
    )
}

/**
 * The Zelle graph over the host app's [dependencies], built on first use. The client hands every
 * response to the dependencies' token saver.
 */
fun zelleFragmentFactory(application: Application, dependencies: () -> ZelleDependencies) =
    ZelleFragmentFactory(
        Kodein.lazy {
            // dependencies is called inside the lazy block, so the host's objects are read when
            // the graph is first needed, not when the factory is created.
            val zelle = dependencies()
            // newBuilder copies the host's Retrofit setup and swaps in a derived OkHttp client, so
            // the host's own Retrofit and OkHttpClient stay as they were. The cast throws
            // ClassCastException if the host's call factory isn't an OkHttpClient. The interceptor
            // takes the time only after the response has returned. The response passes on
            // unchanged whatever the saver returns.
            val client = zelle.client.newBuilder()
                .client(
                    (zelle.client.callFactory() as OkHttpClient).newBuilder()
                        .addInterceptor { chain ->
                            chain.proceed(chain.request())
                                .also { zelle.tokenSaver(zelle.timeProvider.currentTime(), it) }
                        }
                        .build()
                )
                .build()
            import(zelleCoreModule(client, zelle.dispatcherProvider, zelle.userIdStorage, zelle.accountDataSource, zelle.syncUtil))
            // These host storages are bound here rather than in zelleCoreModule, next to the
            // imported core bindings in the same graph.
            bind<EnrollmentStatusStorage>() with instance(zelle.enrollmentStatusStorage)
            bind<RegDStorage>() with instance(zelle.regDStorage)
            bind<InstitutionDataSource>() with instance(zelle.institutionDataSource)
            bind<UserNameStorage>() with instance(zelle.userNameStorage)
            // Created once per graph on first request, from the application and its content
            // resolver.
            bind<DeviceContactStorage>() with singleton {
                DeviceContactDatabaseStorage(application, application.contentResolver)
            }
        }
    )
