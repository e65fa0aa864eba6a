/*
 * Shows a bottom-sheet dialog for searching the accounts of one conversation and filtering them by
 * account type. Text typed in the search field and the spinner selection go to the view model. Its
 * view state then feeds the recycler controller and writes the query back into the field. The
 * sheet opens and closes with circular animations anchored at a point given by the hosting
 * activity. setArgs must run before the view model is first read, because its factory takes the
 * conversation id from the arguments.
 */
package com.welnemex.android.conversations.noun.account

import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.view.AccountTypeSpinnerAdapter
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.welnemex.setThemedDrawables
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.welnemex.widget.DynamicIconColorToolbar
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.conversations.R
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.conversation.model.ConversationId
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AccountNounSearchDialogFragment(
  factory: AccountNounSearchViewModelFactory,
) : BaseBottomSheetDialogFragment(), BottomSheetAnimator {
  override val expandBottomSheetIfNeeded: Boolean = false

  private lateinit var appBar: AppBarLayout
  private lateinit var toolbar: DynamicIconColorToolbar
  private lateinit var content: RecyclerView
  private lateinit var searchTextInputLayout: TextInputLayout
  private lateinit var accountTypes: AppCompatSpinner

  interface Callbacks {
    fun getSearchAccountAnimationStartingPoint(): Point
  }

  /**
   * Cast again on every access, so the hosting activity must implement Callbacks or any animation
   * call throws a ClassCastException.
   */
  private val callbacks get() = requireActivity() as Callbacks

  /**
   * Built lazily on first access; the !! throws if setArgs was never called and
   * KEY_CONVERSATION_ID is missing from the arguments.
   */
  private val viewModel: AccountNounSearchViewModel by viewModels {
    factory.create(arguments?.getString(KEY_CONVERSATION_ID)!!.let(::ConversationId))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in onCreate so the style is in place before the dialog itself is created.
    setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_BottomSheet_Transparent)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = layoutInflater.inflate(R.layout.fragment_account_noun_search, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    appBar = view.findViewById(R.id.app_bar)
    toolbar = view.findViewById(R.id.toolbar)
    content = view.findViewById(R.id.account_list)
    searchTextInputLayout = view.findViewById(R.id.search_input_layout)
    accountTypes = view.findViewById(R.id.spinner_filter)

    (view.findViewById<TextInputEditText>(R.id.search_input_text))
      ?.setThemedDrawables(
        themeAttr = R.attr.body_text_secondary_color,
        left = R.drawable.icon_search_24,
      )
    toolbar.setNavigationIcon(R.drawable.icon_chevron_down_24)
    toolbar.setNavigationIconColor(requireContext().getColorIntFromAttr(R.attr.body_text_secondary_color))
    // The toolbar chevron dismisses with the same circular animation as the back key, shrinking
    // toward the activity's starting point.
    toolbar.setNavigationOnClickListener {
      animateCircleDismiss(view, callbacks::getSearchAccountAnimationStartingPoint, requireDialog())
    }

    searchTextInputLayout.editText?.addAfterTextChangedListener { editable ->
      viewModel.onSearchTextChanged(editable.toString())
    }

    // Both the down and up events of the back key are consumed, so the dialog's own back handling
    // never dismisses it without the animation. The animation starts only on ACTION_UP, so it
    // fires once per press. Returning false for any other key lets it through.
    requireDialog().setOnKeyListener { di, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (event.action == KeyEvent.ACTION_UP) {
          animateCircleDismiss(view, callbacks::getSearchAccountAnimationStartingPoint, di)
        }
        true
      } else {
        false
      }
    }

    //head animation
    requireDialog().setOnShowListener { di ->
      if (savedInstanceState == null) {
        animateCircleReveal(view, callbacks::getSearchAccountAnimationStartingPoint)
      } else {
        view.visibility = View.VISIBLE
      }

      val peekHeight =
        resources.getDimensionPixelSize(R.dimen.transaction_search_sheet_peek_height)

      // view.parent is the sheet container that holds the inflated layout; it goes to the header
      // animator together with the peek height from resources.
      headerAnimatorBottomSheetBehaviorCallback(
        view.parent as View,
        appBar,
        di,
        peekHeight,
      )
    }

    //Spinners
    accountTypes.adapter = AccountTypeSpinnerAdapter(
      view.context,
      listOf(
        None,
        Some(DisplayAccountType.CASH),
        Some(DisplayAccountType.CREDIT),
        Some(DisplayAccountType.BORROWED),
        Some(DisplayAccountType.INVESTMENTS),
      )
    )

    accountTypes.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
      ) {
        @Suppress("UNCHECKED_CAST")
        val item = parent.adapter.getItem(position) as Option<DisplayAccountType>
        // orNull turns the None entry into null, which the view model gets as the no-filter value.
        viewModel.onAccountTypeChanged(item.orNull())
      }

      override fun onNothingSelected(parent: AdapterView<*>) {
      }
    }

    accountTypes.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
      ) {
        // The listener removes itself on its first call, so the -60dp offset, converted to pixels,
        // is set only once, after the spinner has been laid out.
        v.removeOnLayoutChangeListener(this)
        accountTypes.dropDownHorizontalOffset =
          ViewUtil.dipToPixels(context, -60f).toInt()
      }
    })

    content.layoutManager = LinearLayoutManager(requireContext())
    // The controller is a lazy fragment property, so it and its adapter outlive each view
    // instance.
    content.adapter = controller.adapter

    content.addItemDecoration(
      DividerDecorator(
        requireContext(),
        itemDividerResource = R.drawable.indented_divider_60dps
      )
    )

    // Observed with viewLifecycleOwner, so state updates stop when the view is destroyed and
    // resume on the new view.
    viewModel.viewState.observe(viewLifecycleOwner) { state ->
      controller.loading = state.isLoading
      controller.selectedAccounts = state.selectedAccounts
      controller.accounts = state.accounts
      searchTextInputLayout.editText?.setTextIfChanged(state.query)
    }
  }

  private val controller by lazy {
    AccountNounSearchRecyclerController { account -> viewModel.onAccountClicked(account) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaching the adapter drops this RecyclerView's hold on the controller's adapter, since that
    // adapter lives longer than the view.
    content.adapter = null
  }

  /**
   * Replaces the whole arguments bundle and returns the same fragment so the call can be chained.
   */
  fun setArgs(conversationId: ConversationId): AccountNounSearchDialogFragment = apply {
    arguments = bundleOf(KEY_CONVERSATION_ID to conversationId.id)
  }

  companion object {
    /**
     * The same key is written by setArgs and read by the view-model factory.
     */
    private const val KEY_CONVERSATION_ID = "CONVERSATION_ID"
  }
}
