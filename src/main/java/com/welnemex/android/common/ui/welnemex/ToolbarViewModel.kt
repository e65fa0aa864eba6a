/*
 * Holds three LiveData streams: the toolbar state, the search text and the spinner position.
 * Fragments push values here, and the activity observes them. The toolbar state starts as a
 * Standard toolbar with an empty title, so observers get a state before any screen sets one.
 */
package com.welnemex.android.common.ui.welnemex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.StringProvider

/**
 * Shared by the host activity and its fragments: fragments set the toolbar's configuration, the
 * activity renders it and reports the search text and spinner choice back.
 */
class ToolbarViewModel : ViewModel() {

    private val _toolbarState = MutableLiveData(
        ToolbarState(ToolbarConfiguration.Standard(StringProvider.stringProviderForString("")))
    )
    val toolbarState: LiveData<ToolbarState> = _toolbarState

    private val _searchText = MutableLiveData<String>()
    val searchText: LiveData<String> = _searchText

    private val _spinnerPositionSelected = MutableLiveData<Int>()
    val spinnerPositionSelected: LiveData<Int> = _spinnerPositionSelected

    @JvmOverloads
    fun updateToolbarConfiguration(
        configuration: ToolbarConfiguration,
        statusBarBackground: StatusBarBackground = StatusBarBackground.TRANSPARENT,
    ) {
        // Replaces the whole state, so a caller that omits statusBarBackground gets TRANSPARENT
        // again. This assignment must run on the main thread.
        _toolbarState.value = ToolbarState(configuration, statusBarBackground)
    }

    fun onSearchTextChanged(text: String) {
        // Skips repeats, so typing that yields the same text does not re-run observers.
        if (_searchText.value != text) {
            _searchText.value = text
        }
    }

    fun resetQuery() {
        // Unlike onSearchTextChanged, this emits "" even when the text is already empty.
        _searchText.value = ""
    }

    fun onSpinnerSelectionChanged(position: Int) {
        // Emits even when the position is unchanged, so observers see a reselection too.
        _spinnerPositionSelected.value = position
    }
}
