/*
 * Shows the developer theme screen in Compose. It passes through the theme manager and institution
 * theme provider given to the constructor, and the fragment keeps no state or view model of its
 * own.
 */
package com.welnemex.android.developeroptions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider
import com.welnemex.android.common.ui.compose.composeContent

class DeveloperInstitutionThemeFragment(
    private val appThemeManager: AppThemeManager,
    private val themesProvider: InstitutionThemesProvider,
) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The saved instance state is not read. Everything the screen needs comes from the two
        // injected collaborators, and a new Compose view is built each time the view is created.
        return composeContent {
            DeveloperOptionsThemeScreen(
                appThemeManager = appThemeManager,
                themesProvider = themesProvider,
            )
        }
    }

}
