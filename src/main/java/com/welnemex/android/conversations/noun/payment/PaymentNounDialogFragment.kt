/*
 * Shows a conversation's payments as a list in a bottom sheet that opens and closes with a
 * circular animation. The view model is created on first use from the conversation id that setArgs
 * stores in the arguments. Its view state sets the loading flag, the selected payments and the
 * payments on the recycler controller. Clicks go back to viewModel.onPaymentClicked.
 */
package com.welnemex.android.conversations.noun.payment

import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.welnemex.widget.DividerDecorator
import com.welnemex.android.common.ui.welnemex.widget.DynamicIconColorToolbar
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.conversations.R
import com.welnemex.conversations.common.util.BottomSheetAnimator
import com.welnemex.conversations.conversation.model.ConversationId
import com.google.android.material.appbar.AppBarLayout

class PaymentNounDialogFragment(factory: PaymentNounViewModelFactory) :
    BaseBottomSheetDialogFragment(), BottomSheetAnimator {

  interface Callbacks {
    fun getPaymentAnimationStartingPoint(): Point
  }

  /**
   * The hosting activity must implement Callbacks; the cast throws if it doesn't. The animations
   * use its point as their centre.
   */
  private val callbacks: Callbacks
    get() = requireActivity() as Callbacks

  override val expandBottomSheetIfNeeded: Boolean = false

  private val viewModel: PaymentNounViewModel by viewModels {
    // setArgs must have been called before the view model is first read, or the !! throws.
    factory.create(ConversationId(arguments?.getString(KEY_CONVERSATION_ID)!!))
  }

  private lateinit var appBar: AppBarLayout
  private lateinit var toolbar: DynamicIconColorToolbar
  private lateinit var content: RecyclerView

  /**
   * Lazy, so the view model is first touched when the adapter is attached in onViewCreated.
   */
  private val controller: PaymentNounRecyclerController by lazy {
    PaymentNounRecyclerController(viewModel::onPaymentClicked)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
        STYLE_NO_TITLE,
        R.style.AppTheme_Dialog_BottomSheet_Transparent,
    )
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? =
      layoutInflater.inflate(R.layout.fragment_payment_noun_search, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    appBar = view.findViewById(R.id.app_bar)
    toolbar = view.findViewById(R.id.toolbar)
    content = view.findViewById(R.id.content)
    toolbar.setNavigationIcon(R.drawable.icon_chevron_down_24)
    toolbar.setNavigationIconColor(
        getColorIntFromAttr(requireContext(), R.attr.body_text_secondary_color)
    )
    toolbar.setNavigationOnClickListener {
      animateCircleDismiss(view, callbacks::getPaymentAnimationStartingPoint, requireDialog())
    }

    // Returning true for both key-down and key-up of BACK stops the dialog's default cancel.
    // Dismissing only on key-up makes one press run the animation once.
    requireDialog().setOnKeyListener { dialog, keyCode, event ->
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        if (event.action == KeyEvent.ACTION_UP) {
          animateCircleDismiss(view, callbacks::getPaymentAnimationStartingPoint, dialog)
        }

        true
      } else false
    }

    requireDialog().setOnShowListener { dialog ->
      if (savedInstanceState == null) {
        animateCircleReveal(view, callbacks::getPaymentAnimationStartingPoint)
      } else {
        view.isVisible = true
      }

      val toolbarHeight =
          resources
              .getDimension(R.dimen.transaction_search_sheet_peek_height)
              .toInt()
      // The inflated view's parent is the bottom sheet container, which the header callback tracks
      // along with the app bar.
      val designBottomSheetView = view.parent as View
      headerAnimatorBottomSheetBehaviorCallback(
          designBottomSheetView,
          appBar,
          dialog,
          toolbarHeight,
      )
    }

    content.layoutManager = LinearLayoutManager(requireContext())
    content.adapter = controller.adapter
    content.addItemDecoration(
        DividerDecorator(
            context = requireContext(),
            itemDividerResource = R.drawable.indented_divider_60dps,
        )
    )

    viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      controller.isLoading = viewState.isLoading
      controller.selectedPayments = viewState.selectedPayments
      controller.payments = viewState.payments
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The controller lives as long as the fragment, so its adapter is detached here. This stops it
    // from keeping the destroyed RecyclerView referenced.
    content.adapter = null
  }

  /**
   * Returns the fragment itself, so it can be chained right after construction.
   */
  fun setArgs(conversationId: ConversationId): PaymentNounDialogFragment {
    arguments = bundleOf(KEY_CONVERSATION_ID to conversationId.id)
    return this
  }

  companion object {
    private const val KEY_CONVERSATION_ID = "CONVERSATION_ID"
  }
}
