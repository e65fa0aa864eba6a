/*
 * Registers AskUsAboutThisNounDialogFragment with the feature fragment factory by pairing its
 * class with a lambda that builds the fragment.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.conversations.noun.AskUsAboutThisNounDialogFragment
import com.welnemex.android.conversations.noun.AskUsAboutThisNounViewModelFactory

/**
 * Builds the "ask us about this" dialog for the app's fragment factory.
 */
class AskUsAboutThisNounDialogFragmentFactory(
    private val askUsAboutThisNounViewModelFactory: () -> AskUsAboutThisNounViewModelFactory
) : FeatureFragmentFactory {
    /**
     * Holds exactly one pair. The lambda defers construction until the fragment factory asks for
     * that class.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> = listOf(
        AskUsAboutThisNounDialogFragment::class.java to {
            // Passes the view-model factory function itself, not its result, so this code never
            // invokes it.
            AskUsAboutThisNounDialogFragment(askUsAboutThisNounViewModelFactory)
        },
    )
}
