/*
 * Contract for selecting an institution theme by name, reading or observing it through RxJava or
 * Flow, and clearing it.
 */
package com.welnemex.android.common.ui.welnemex.theme

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface AppThemeManager {
    fun setThemeName(themeName: String?)
    fun observeTheme(): Observable<InstitutionTheme>
    fun observeThemeFlow(): Flow<InstitutionTheme?>
    fun getTheme(): InstitutionTheme?
    fun clear()
}
