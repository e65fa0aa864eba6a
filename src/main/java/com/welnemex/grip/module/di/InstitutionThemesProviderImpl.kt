/*
 * Implements the institution themes provider by forwarding to the app's InstitutionThemes set.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.common.ui.welnemex.theme.InstitutionTheme
import com.welnemex.android.common.ui.welnemex.theme.InstitutionThemesProvider
import com.welnemex.grip.theme.InstitutionThemes

/**
 * The internal constructor keeps creation of this class inside the module.
 */
class InstitutionThemesProviderImpl internal constructor() : InstitutionThemesProvider {
    /**
     * A getter is used rather than a stored value, so the set is read from InstitutionThemes on
     * each access.
     */
    override val allThemes: Set<InstitutionTheme> get() = InstitutionThemes.allThemes
}
