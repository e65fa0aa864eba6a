package com.welnemex.android.fscc.view.account_selection

import androidx.fragment.app.Fragment

/**
 * Reusable account switcher sheet. Open it from the destination's view with:
 *
 * ```
 * showFsccAccountSelection(args, tag)
 * ```
 */
fun <T> T.showFsccAccountSelection(
    args: FsccAccountSelectionArgs,
    tag: String,
) where T : Fragment, T : FsccAccountSelectionBottomSheetFragment.Callbacks {
    // Built through the child manager's factory, as recreation does; held by childFragmentManager
    // so the caller, a Callbacks, becomes its parent fragment.
    val sheet = childFragmentManager.fragmentFactory.instantiate(
        requireActivity().classLoader,
        FsccAccountSelectionBottomSheetFragment::class.java.name
    ) as FsccAccountSelectionBottomSheetFragment
    // Arguments go in before show() so they exist when the sheet is created.
    sheet.setArgs(args)
    sheet.show(childFragmentManager, tag)
}
