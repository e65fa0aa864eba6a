/*
 * Registers the four documents screens with the shared fragment factory mechanism, pairing each
 * fragment class with a lambda that constructs it. The view model factories arrive as functions
 * rather than instances, and each fragment receives that function itself. As a result, building
 * this class creates no view model factory, and neither does the lambda; a factory is made only
 * when the function is invoked.
 */
package com.welnemex.android.document.di

import com.welnemex.android.common.ui.fragmentfactory.ClassToFragmentProvider
import com.welnemex.android.common.ui.fragmentfactory.FeatureFragmentFactory
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel
import com.welnemex.android.document.presentation.DocumentEnrollmentViewModel
import com.welnemex.android.document.presentation.DocumentListViewModel
import com.welnemex.android.document.presentation.DocumentRoutingViewModel
import com.welnemex.android.document.view.DocumentDisclosureFragment
import com.welnemex.android.document.view.DocumentEnrollmentFragment
import com.welnemex.android.document.view.DocumentListFragment
import com.welnemex.android.document.view.DocumentRoutingFragment

/**
 * Builds the documents screens, handing each the function that gives its view model factory.
 */
class DocumentFragmentFactory(
    documentRoutingViewModelFactory: () -> DocumentRoutingViewModel.Factory,
    documentEnrollmentViewModelFactory: () -> DocumentEnrollmentViewModel.Factory,
    documentDisclosureViewModelFactory: () -> DocumentDisclosureViewModel.Factory,
    documentListViewModelFactory: () -> DocumentListViewModel.Factory,
) : FeatureFragmentFactory {

    /**
     * The list is built once, when this factory is constructed, but each lambda creates a new
     * fragment every time it runs; a new documents screen needs its own entry here.
     */
    override val classToFragmentPairs: List<ClassToFragmentProvider<*>> =
        listOf(
            to(DocumentRoutingFragment::class.java) { DocumentRoutingFragment(documentRoutingViewModelFactory) },
            to(DocumentEnrollmentFragment::class.java) { DocumentEnrollmentFragment(documentEnrollmentViewModelFactory) },
            to(DocumentDisclosureFragment::class.java) { DocumentDisclosureFragment(documentDisclosureViewModelFactory) },
            to(DocumentListFragment::class.java) { DocumentListFragment(documentListViewModelFactory) },
        )
}
