/*
 * Shows the details of a single payment in a scrolling view. The constructor inflates the layout
 * once, caches its child views and sends clicks on the edit and ask-us buttons to callbacks.
 * render(state) then turns a SinglePaymentDetailViewState into text, colors and visibility. Each
 * optional value becomes a string through provideString, and its row or section is hidden when
 * that string is null or blank. The callbacks field must be set before the user can tap either
 * button.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil
import com.welnemex.android.payment.R

class SinglePaymentDetailView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ScrollView(
    context,
    attrs,
    defStyleAttr,
  ) {
  private val statusIcon: ImageView
  private val status: TextView
  private val payeeName: TextView
  private val payeeIcon: ImageView
  private val amount: TextView
  private val fromAccount: TextView
  private val deliveryOption: TextView
  private val processingDate: TextView
  private val processingDateLayout: ViewGroup
  private val estimatedArrival: TextView
  private val estimatedArrivalLayout: ViewGroup
  private val estimatedArrivalGraphic: View
  private val calendarGraphic: View
  private val feeContent: View
  private val servicingLayout: View
  private val servicingFee: TextView
  private val deliveryLayout: View
  private val deliveryFee: TextView
  private val notesContainer: ViewGroup
  private val memoLayout: ViewGroup
  private val memo: TextView
  private val commentLayout: ViewGroup
  private val comment: TextView
  private val edit: Button
  private val askUsAboutThisPayment: View

  /**
   * This is lateinit, so a click on edit or ask-us before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var callbacks: SinglePaymentDetailViewCallbacks

  init {
    // Because attachToRoot is true, the inflated views become children of this ScrollView, which
    // is why the findViewById lookups below can find them.
    LayoutInflater.from(context).inflate(R.layout.view_payment_single_details, this, true)
    statusIcon = findViewById(R.id.payment_status_icon)
    status = findViewById(R.id.payment_status)
    payeeName = findViewById(R.id.payee_name)
    payeeIcon = findViewById(R.id.payee_type_icon)
    amount = findViewById(R.id.amount)
    fromAccount = findViewById(R.id.from_account)
    deliveryOption = findViewById(R.id.delivery_option)
    processingDate = findViewById(R.id.processing_date)
    processingDateLayout = findViewById(R.id.processing_layout)
    estimatedArrival = findViewById(R.id.estimated_date)
    estimatedArrivalLayout = findViewById(R.id.estimated_layout)
    estimatedArrivalGraphic = findViewById(R.id.estimated_arrival_graphic)
    calendarGraphic = findViewById(R.id.calendar_graphic)
    feeContent = findViewById(R.id.fee_content)
    servicingLayout = findViewById(R.id.servicing_layout)
    servicingFee = findViewById(R.id.review_payment_servicing_fee)
    deliveryLayout = findViewById(R.id.delivery_layout)
    deliveryFee = findViewById(R.id.review_payment_delivery_fee)
    notesContainer = findViewById(R.id.notes_container)
    memoLayout = findViewById(R.id.memo_layout)
    memo = findViewById(R.id.memo)
    commentLayout = findViewById(R.id.comment_layout)
    comment = findViewById(R.id.comment)
    edit = findViewById(R.id.edit)
    askUsAboutThisPayment = findViewById(R.id.ask_us_about_this_payment_button)

    // The lambdas read callbacks at click time, not here, so the field can be assigned after
    // construction.
    edit.setOnClickListener { callbacks.onEditClicked() }
    askUsAboutThisPayment.setOnClickListener { callbacks.onAskUsAboutThisPaymentClicked() }

    AccessibilityUtil.setFocusableForAccessibilityOnly(payeeName)
    AccessibilityUtil.setFocusableForAccessibilityOnly(amount)
    AccessibilityUtil.setFocusableForAccessibilityOnly(fromAccount)
    AccessibilityUtil.setFocusableForAccessibilityOnly(processingDate)
    AccessibilityUtil.setFocusableForAccessibilityOnly(estimatedArrival)
  }

  /**
   * Every view's text or visibility is set on each call, so calling render again with a new state
   * leaves nothing from the previous one visible.
   */
  fun render(state: SinglePaymentDetailViewState) {
    // One color list tints both the status icon and the status text, so the two always match.
    val statusColor = AppCompatResources.getColorStateList(context, state.statusColorRes)
    val amountText = state.amount.provideString(context)
    // A null optional value resolves to null here, and the isNullOrBlank checks below treat null
    // and blank the same way.
    val processDateText = state.processDate?.provideString(context)
    val estimatedArrivalText = state.estimatedArrival?.provideString(context)
    val deliveryOptionText = state.deliveryOption?.provideString(context)
    val servicingFeeText = state.servicingFee?.provideString(context)
    val deliveryFeeText = state.deliveryFee?.provideString(context)
    val memoText = state.memo?.provideString(context)
    val commentText = state.comment?.provideString(context)

    statusIcon.setImageResource(state.statusIconRes)
    statusIcon.imageTintList = statusColor

    status.text = state.status.provideString(context)
    // The spoken description is the payment_status label, a space, and the status text, so a
    // screen reader announces the label before the value.
    status.contentDescription =
      context.getString(
        R.string.payment_status,
      ) + " " + state.status.provideString(context)
    status.setTextColor(statusColor)
    // A null typeface keeps the current font family and applies only the style from the state.
    status.setTypeface(null, state.statusTypeFaceStyle)
    payeeName.text = state.payeeName?.provideString(context)
    payeeIcon.setImageResource(state.payeeIconRes)
    amount.text = amountText
    fromAccount.text = state.accountName?.provideString(context)

    // The visibility is set from the same text that is assigned, so a blank option is hidden
    // instead of showing an empty line.
    deliveryOption.isVisible = !deliveryOptionText.isNullOrBlank()
    deliveryOption.text = deliveryOptionText

    processingDateLayout.isVisible = !processDateText.isNullOrBlank()
    processingDate.text = processDateText

    estimatedArrivalLayout.isVisible = !estimatedArrivalText.isNullOrBlank()
    estimatedArrival.text = estimatedArrivalText

    // Exactly one of the two graphics is visible. With both a processing date and an estimated
    // arrival, the arrival graphic shows. With only a processing date, or neither, the calendar
    // graphic shows instead.
    estimatedArrivalGraphic.isVisible =
      !processDateText.isNullOrBlank() && !estimatedArrivalText.isNullOrBlank()
    calendarGraphic.isVisible =
      !(!processDateText.isNullOrBlank() && !estimatedArrivalText.isNullOrBlank())

    askUsAboutThisPayment.isVisible = state.conversationsEnabled

    // The fee section shows if at least one fee has text, and each fee row is then toggled on its
    // own. For example, a servicing fee with no delivery fee shows the section and only the
    // servicing row.
    feeContent.isVisible = !servicingFeeText.isNullOrBlank() || !deliveryFeeText.isNullOrBlank()
    servicingLayout.isVisible = !servicingFeeText.isNullOrBlank()
    servicingFee.text = servicingFeeText

    deliveryLayout.isVisible = !deliveryFeeText.isNullOrBlank()
    deliveryFee.text = deliveryFeeText

    // The notes container follows the same rule as the fees: it is shown if the memo or the
    // comment has text.
    notesContainer.isVisible = !memoText.isNullOrBlank() || !commentText.isNullOrBlank()
    memoLayout.isVisible = !memoText.isNullOrBlank()
    memo.text = memoText

    commentLayout.isVisible = !commentText.isNullOrBlank()
    comment.text = commentText

    // When editEnabled is false the edit button is hidden, so onEditClicked cannot be triggered
    // from this view.
    edit.isVisible = state.editEnabled
  }
}
