/*
 * Persists the chosen theme name in a shared-preferences entry scoped to the local user and turns
 * it back into an InstitutionTheme through InstitutionThemes.withNameOrDefault. The entry's
 * default is the default theme's name, and null or unknown names resolve to that same theme, so
 * every read and every emission yields a usable theme.
 */
package com.welnemex.grip.theme

import android.content.Context
import com.welnemex.android.common.ui.welnemex.theme.AppThemeManager
import com.welnemex.android.common.ui.welnemex.theme.InstitutionTheme
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import io.reactivex.Observable
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AppThemeSharedPreferencesManager(
    context: Context,
    localUserId: UUID,
) : UserScopedSharedPreferencesManager(context, localUserId), AppThemeManager {

    private val themeNameEntry = createEntry(THEME_NAME_KEY, InstitutionThemes.default.name)

    override fun setThemeName(themeName: String?) {
        themeNameEntry.set(themeName)
    }

    override fun getTheme() = InstitutionThemes.withNameOrDefault(themeNameEntry.get())

    /**
     * Repeated names are dropped before mapping, so writing the same name twice emits once; the
     * Flow variant below does the same.
     */
    override fun observeTheme(): Observable<InstitutionTheme> = themeNameEntry.observe()
        .distinctUntilChanged()
        .map(InstitutionThemes::withNameOrDefault)

    override fun observeThemeFlow(): Flow<InstitutionTheme> {
        return themeNameEntry
            .observeFlow()
            .distinctUntilChanged()
            .map { InstitutionThemes.withNameOrDefault(it) }
    }

    companion object {
        private const val THEME_NAME_KEY = "appThemeManager.themeName"
    }
}
