/*
 * Turns a pending item choice into the parcelable dialog state, with titles and subtitles kept in
 * item order so their indexes line up.
 */
package com.welnemex.zelle.ui.itemselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The choices a selection dialog shows under [header]; -1 when none is selected. */
@Parcelize
data class ItemSelectionDialogViewState(
    val header: String,
    val titles: List<String>,
    val subtitles: List<String?>,
    val selectedIndex: Int,
) : Parcelable

/**
 * indexOfFirst gives -1 when no item is selected and the first selected index when several are;
 * for example, flags [false, true, true] give 1.
 */
fun ItemSelectionViewState.toDialogViewState(header: String): ItemSelectionDialogViewState =
    when (this) {
        is ItemSelectionViewState.Items -> ItemSelectionDialogViewState(
            header = header,
            titles = items.map { it.title },
            subtitles = items.map { it.subtitle },
            selectedIndex = items.indexOfFirst { it.isSelected },
        )
    }
