package com.welnemex.grip.widget.deposit

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.utils.formatAsCurrency
import com.welnemex.grip.R
import com.welnemex.grip.util.deposit.CheckSide
import java.math.BigDecimal

/**
 * The last step of a check deposit: the amount, the account it goes to and both check images.
 * Submit is offered once all four are filled in.
 */
class FinalizeDepositView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Callbacks {
        fun onSubmitClicked(account: DisplayDepositAccount, amount: BigDecimal)
        fun onToAccountClicked()
        fun onCheckImageClicked(checkSide: CheckSide)
    }

    private val amountText: TextView
    private val toAccountText: TextView
    private val frontImage: UriImageView
    private val backImage: UriImageView
    private val submitButton: Button

    private var callbacks: Callbacks? = null
    private var amount: BigDecimal? = null
    private var account: DisplayDepositAccount? = null

    val isFullyPopulated: Boolean
        get() = amount != null && account != null && frontImage.uri != null && backImage.uri != null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_finalize_deposit, this)
        amountText = findViewById(R.id.finalize_deposit_amount)
        toAccountText = findViewById(R.id.finalize_deposit_to_account)
        frontImage = findViewById(R.id.finalize_deposit_front_image)
        backImage = findViewById(R.id.finalize_deposit_back_image)
        submitButton = findViewById(R.id.finalize_deposit_submit)
        toAccountText.setOnClickListener { callbacks?.onToAccountClicked() }
        frontImage.setOnClickListener { callbacks?.onCheckImageClicked(CheckSide.FRONT) }
        backImage.setOnClickListener { callbacks?.onCheckImageClicked(CheckSide.BACK) }
        submitButton.setOnClickListener {
            val account = account
            val amount = amount
            if (account != null && amount != null && isFullyPopulated) {
                callbacks?.onSubmitClicked(account, amount)
            }
        }
        updateSubmitButton()
    }

    fun setCallbacks(callbacks: Callbacks) {
        this.callbacks = callbacks
    }

    fun populateAmount(amount: BigDecimal) {
        this.amount = amount
        amountText.text = amount.formatAsCurrency()
        updateSubmitButton()
    }

    fun populateToAccount(account: DisplayDepositAccount) {
        this.account = account
        toAccountText.text = account.linkedAccountInfo
            ?.let { "${it.accountName} ${it.accountNumbers}" }
            ?: account.depositAccount.name
        updateSubmitButton()
    }

    fun populateFrontImage(image: Uri?) {
        frontImage.uri = image
        updateSubmitButton()
    }

    fun populateBackImage(image: Uri?) {
        backImage.uri = image
        updateSubmitButton()
    }

    /** Empties every field, for the next deposit. */
    fun clear() {
        amount = null
        account = null
        amountText.text = null
        toAccountText.text = null
        frontImage.uri = null
        backImage.uri = null
        updateSubmitButton()
    }

    private fun updateSubmitButton() {
        submitButton.isEnabled = isFullyPopulated
    }
}
