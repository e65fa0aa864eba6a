/*
 * Wires the enter-amount screen's collaborators into Kodein. Each binding except the last is a
 * provider, so every lookup builds a fresh object whose constructor arguments are resolved by
 * type. FundingAccountSelector gathers eight of those dependencies by named argument. The screen's
 * state machine is the one tagged singleton that consumers share.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

import com.welnemex.android.common.ui.UserInputStateMachine
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

internal val enterAmountModule = Kodein.Module(name = "Enter Amount") {

    bind<ContactDownloader>() with provider {
        MapContactDownloader(instance())
    }

    bind<AccountDownloader>() with provider {
        AccountDownloaderImpl(instance())
    }

    bind<AccountDisplay>() with provider {
        AccountDisplayImpl(instance())
    }

    bind<AccountSelectedTracker>() with provider {
        AccountSelectedTrackerImpl(instance())
    }

    bind<CurrentZelleProfileProvider>() with provider {
        CurrentZelleProfileProviderImpl(instance())
    }

    bind<DefaultAccountsDelegate>() with provider {
        DefaultAccountsDelegateImpl(instance())
    }

    bind<IsRegDGenericMessageEnabledDelegate>() with provider {
        IsRegDGenericMessageEnabledDelegateImpl(instance())
    }

    bind<InstantPreference>() with provider {
        InstantPreferenceImpl(instance())
    }

    // Named arguments keep each resolved dependency matched to its parameter. A missing binding
    // for any of these types fails when the selector is first requested.
    bind<FundingAccountSelector>() with provider {
        FundingAccountSelectorImpl(
            accountDownloader = instance(),
            accountDisplay = instance(),
            accountSelectedTracker = instance(),
            currentZelleProfileProvider = instance(),
            defaultAccountsDelegate = instance(),
            globalPreferenceManager = instance(),
            isRegDGenericMessageEnabledDelegate = instance(),
            instantPreference = instance(),
        )
    }

    bind<EnterAmountResultSetter>() with provider {
        EnterAmountResultSetterImpl(instance())
    }

    bind<CancelRequestDelegate>() with provider {
        CancelRequestDelegateImpl(instance())
    }

    // Because this is a provider, each injection gets its own input state machine, so typed text
    // is never shared between holders.
    bind<UserInputStateMachine>() with provider {
        UserInputStateMachine()
    }

    // One shared instance per scope, looked up by the step tag
    bind<EnterAmountStateMachine>(tag = "StepQualifier") with singleton {
        // Callers must request this type with the same tag, because an untagged lookup finds no
        // binding. Its three arguments are resolved the first time the singleton is built.
        EnterAmountStateMachine(instance(), instance(), instance())
    }
}
