/*
 * A dialog fragment that lets the user pick how often a scheduled transfer repeats, with a second
 * screen for choosing days of the month. It keeps no selection state of its own. Clicks from its
 * two controllers and from the confirm button go to the parent fragment through Callbacks, and the
 * parent sends back a FrequencySelectionViewState through render. If a state arrives before the
 * view exists, it is cached and replayed once onViewCreated has wired up the views and adapters.
 */
package com.welnemex.grip.transfer.scheduled

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.welnemex.widget.CallToActionButton
import com.welnemex.grip.R
import com.welnemex.grip.dialog.BackPressInterceptingDialog
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class ScheduledTransferFrequencyDialogFragment : DeprecatedBaseDialogFragment() {

  lateinit var frequencyContainer: ViewGroup
  lateinit var frequencyList: RecyclerView
  lateinit var daySelectionContainer: ViewGroup
  lateinit var daySelectionConfirmationContainer: ViewGroup
  lateinit var daySelectionList: RecyclerView
  lateinit var daySelectionPreviewText: TextView
  lateinit var daySelectionConfirmationButton: CallToActionButton

  lateinit var frequencyController: TransferFrequencyController
  lateinit var daysOfMonthSelectionController: DaysOfMonthSelectionController

  /**
   * Holds only the most recent state received while the view is null, so earlier states from that
   * period are dropped.
   */
  private var cachedViewState: FrequencySelectionViewState? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog)
  }

  override fun buildDialog(savedInstanceState: Bundle?): Dialog {
    // Back presses are passed to the parent through onDialogBackPressed rather than handled here.
    return BackPressInterceptingDialog(requireActivity(), theme) {
      callbacks.onDialogBackPressed()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view =
      inflater.inflate(R.layout.fragment_scheduled_transfer_frequency, container, false)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The controllers must exist before their adapters are attached below and before render runs,
    // because render reads these lateinit fields directly.
    frequencyController = TransferFrequencyController(
      { callbacks.onFrequencySelected(it) },
      { callbacks.onTwiceAMonth1stAnd15thSelected() },
      { callbacks.onTwiceAMonth15thAndLastDaySelected() },
      { callbacks.onTwiceAMonthOtherSelected() },
    )
    daysOfMonthSelectionController = DaysOfMonthSelectionController {
      callbacks.onTwiceAMonthDaySelected(it)
    }

    frequencyContainer = view.findViewById(R.id.frequency_list_container)
    frequencyList = view.findViewById(R.id.frequency_list)
    daySelectionContainer = view.findViewById(R.id.day_selection_container)
    daySelectionConfirmationContainer =
      view.findViewById(R.id.day_selection_confirmation_container)
    daySelectionList = view.findViewById(R.id.day_selection_list)
    daySelectionPreviewText = view.findViewById(R.id.day_selection_preview_text)
    daySelectionConfirmationButton = view.findViewById(R.id.day_selection_confirmation_button)
    frequencyList.layoutManager = LinearLayoutManager(context)
    frequencyList.adapter = frequencyController.adapter
    // Seven columns per row, so the days of the month wrap into a grid.
    daySelectionList.layoutManager = GridLayoutManager(context, 7)
    daySelectionList.adapter = daysOfMonthSelectionController.adapter

    daySelectionConfirmationButton.setOnClickListener {
      callbacks.onTwiceAMonthConfirmed()
    }

    // The cached state is replayed only after every field above is assigned. It is then cleared so
    // the same state is not applied again when the view is created a second time.
    cachedViewState?.let(::render)
    cachedViewState = null
  }

  fun render(viewState: FrequencySelectionViewState) {
    if (view == null) {
      cachedViewState = viewState
      return
    }

    frequencyController.setTwiceAMonthOptions(viewState.twiceAMonthOptions)
    frequencyController.setSelectedFrequency(viewState.selectedFrequency)
    frequencyController.setFrequencies(viewState.frequencies)

    // Either selector day may be null. For example, a first day of 1 and a null second day gives a
    // list of just [1].
    daysOfMonthSelectionController.daysOfMonth =
      listOfNotNull(
        viewState.firstDaySelectorDay,
        viewState.secondDaySelectorDay,
      )

    // The transition is started before any visibility change so that the container swap and the
    // confirmation toggle below are animated.
    TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition().apply {
      // Exclude RecyclerView children from the transition; only the surrounding layout animates
      excludeChildren(RecyclerView::class.java, true)
    })
    // Any other screen value leaves both containers as they already were.
    when (viewState.screen) {
      FrequencyScreen.LIST -> {
        frequencyContainer.isVisible = true
        daySelectionContainer.isVisible = false
      }
      FrequencyScreen.MONTH_DAY_SELECTION -> {
        frequencyContainer.isVisible = false
        daySelectionContainer.isVisible = true
      }
      else -> Unit
    }

    if (viewState.dayPreviewText != null) {
      // INVISIBLE rather than GONE keeps the confirmation area's space reserved, so the layout
      // does not shift when preview text appears or disappears.
      daySelectionConfirmationContainer.visibility = View.VISIBLE
    } else {
      daySelectionConfirmationContainer.visibility = View.INVISIBLE
    }
    daySelectionPreviewText.text = viewState.dayPreviewText?.provideString(requireContext())
  }

  /**
   * This is read on every use. The parent fragment must implement Callbacks, or the cast fails
   * when the first callback fires.
   */
  private val callbacks: Callbacks
    get() = parentFragment as Callbacks

  override fun onCancel(dialog: DialogInterface) {
    callbacks.onDialogCancelled()
  }

  /**
   * Does nothing if the view has not been created yet.
   */
  override fun setContentElevation(elevation: Int) {
    view?.let { ViewCompat.setElevation(it, elevation.toFloat()) }
  }

  /**
   * Implemented by the parent fragment, which owns the selection logic and produces the next view
   * state.
   */
  interface Callbacks {
    fun onFrequencySelected(frequency: DisplayFrequency)
    fun onTwiceAMonth1stAnd15thSelected()
    fun onTwiceAMonth15thAndLastDaySelected()
    fun onTwiceAMonthOtherSelected()
    fun onTwiceAMonthDaySelected(day: Int)
    fun onTwiceAMonthConfirmed()
    fun onDialogCancelled()
    fun onDialogBackPressed()
  }

  companion object {
    @JvmStatic
    fun newInstance(): ScheduledTransferFrequencyDialogFragment {
      return ScheduledTransferFrequencyDialogFragment()
    }
  }
}
