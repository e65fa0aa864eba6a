/*
 * Gives a bottom sheet dialog fragment its own dependency graph, built lazily on first lookup from
 * the closest enclosing graph plus a subclass-supplied module, with the activity's binding
 * overrides applied last. In onCreate it resolves a visibility provider and the "ui" scheduler,
 * which builds the graph, and ties the dialog's showing, hiding and dismissal to them for the
 * fragment's lifecycle. A view extension sets a background colour with the elevation overlay
 * applied.
 */
package com.welnemex.conversations.common.fragment

import android.os.Bundle
import android.view.View
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.di.BindingOverrider
import com.welnemex.conversations.di.DialogVisibilityProvider
import com.example.conversations.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.elevation.ElevationOverlayProvider
import io.reactivex.Scheduler
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 *  Kodein aware BottomSheetDialogFragment.
 *
 *  Provide a [kodeinFragmentModule] to bind 'per Fragment' dependencies.
 *
 *  This is deprecated in favor of a more consistent bottom sheet UX.
 */
@Deprecated(
    "This is deprecated in favor of a more consistent bottom sheet UX.",
    ReplaceWith("BaseBottomSheetDialogFragmentV2")
)
abstract class InjectedBottomSheetDialogFragment : BottomSheetDialogFragment(), KodeinAware {

    /**
     * Lazy because requireContext throws before the fragment is attached, so the first injected
     * lookup must happen after attach, as onCreate does.
     */
    override val kodein: Kodein = Kodein.lazy {
        val activityKodein by closestKodein(requireContext())
        extend(activityKodein)
        import(kodeinFragmentModule())
        val bindingOverrider: BindingOverrider by activityKodein.instance()
        // Runs last in the builder, after the fragment module has been imported.
        bindingOverrider.overrideBindings(this)
    }

    private val dialogVisibilityProvider: DialogVisibilityProvider by instance()

    private val uiScheduler: Scheduler by instance(tag = "ui")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindVisibility(dialogVisibilityProvider, uiScheduler)
    }

    /**
     * allowSilentOverride = false makes a binding here that repeats an existing one fail instead
     * of quietly replacing it.
     */
    open fun kodeinFragmentModule() = Kodein.Module(allowSilentOverride = false) {
        // Provide any Fragment dependencies for the graph here
    }

    fun View.setDarkModeOverlay() {
        val colorSurface = requireContext().getColorIntFromAttr(R.attr.secondary_content_background_color)
        val elevation = requireContext().resources.getDimensionPixelSize(R.dimen.bottom_sheet_elevation).toFloat()

        setBackgroundColor(
            ElevationOverlayProvider(requireContext()).compositeOverlayIfNeeded(
                colorSurface,
                elevation
            )
        )
    }
}
