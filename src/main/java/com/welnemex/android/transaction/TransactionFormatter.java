/*
 * Fills TextViews for one transaction row in two phases. The with* methods queue closures, and
 * bind runs them in the order they were queued, then empties the queue. Each closure reads
 * mIsPending only when bind runs, so withStatus affects every binding queued before bind, whether
 * it was called earlier or later. Pending rows get italic text, a secondary color and the
 * list_pending wrapper on the date line. bind resets the status afterwards, so each row must set
 * it again.
 */
package com.welnemex.android.transaction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import arrow.core.Option;

import com.welnemex.android.account.model.Account;
import com.welnemex.android.transaction.model.DisplayTransaction;
import com.welnemex.android.transaction.model.Transaction;
import com.welnemex.android.transaction.model.TransactionPendingStatus;
import com.welnemex.android.utils.DateFormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Helper class for binding a view with {@link Transaction} data.
 * Binding order for multiple TextViews is done in the order called.
 */

public class TransactionFormatter {

    /**
     * Read only while bind() runs, by styleTextView, getAmountColor, getDefaultStatusColor and
     * accountNicknameText; bind() sets it back to false.
     */
    private boolean mIsPending;
    private Context mContext;

    private ColorStateList mSecondaryColorSelector;
    private ColorStateList mPrimaryColorSelector;
    private ColorStateList mWithdrawalColorSelector;
    private ColorStateList mDepositColorSelector;

    /**
     * All four color selectors are resolved once here and reused by every bind.
     */
    public TransactionFormatter(Context context) {
        mContext = context;
        mSecondaryColorSelector = AppCompatResources.getColorStateList(context, R.color.selector_secondary_text_to_primary_theme_text_color);
        mPrimaryColorSelector = AppCompatResources.getColorStateList(mContext, R.color.selector_primary_text_to_primary_theme_text_color);
        mWithdrawalColorSelector = AppCompatResources.getColorStateList(mContext, R.color.selector_transaction_list_withdrawal_to_primary_theme_text);
        mDepositColorSelector = AppCompatResources.getColorStateList(mContext, R.color.selector_transaction_list_deposit_to_primary_theme_text);
    }

    /**
     * Only WELNEMEX_PENDING and INSTITUTION_PENDING count as pending. Any other status, null
     * included, makes the next bind() non-pending.
     */
    public TransactionFormatter withStatus(TransactionPendingStatus status) {
        mIsPending = TransactionUtil.isTransactionPending(status);
        return this;
    }

    /**
     * The transaction is read now, not at bind time: its display name and memo are captured when
     * this is called, and a null transaction fails here.
     */
    public TransactionFormatter withTransactionName(TextView textView, Transaction transaction) {
        return withTransactionName(textView, transaction.getDisplayName(), transaction.getFilteredMemo());
    }

    public TransactionFormatter withTransactionName(TextView textView, Option<String> displayName, Option<String> filteredMemo) {
        mBindings.add(() -> {
            // The display name wins; if it is empty the memo is used, and if both are empty the
            // text is "".
            String value = TransactionUtil.getDisplayName(displayName, filteredMemo);
            textView.setText(value);
            styleTextView(textView, getDefaultStatusColor());
        });
        return this;
    }

    /**
     * The account and amount are read only when bind runs. The account type picks the formatter,
     * and the amount's sign picks the color.
     */
    public TransactionFormatter withAmountForTransaction(TextView textView, DisplayTransaction displayTransaction) {
        mBindings.add(() -> {
            Account account = displayTransaction.getAccount();
            BigDecimal amount = displayTransaction.getTransaction().getAmount();
            textView.setText(TransactionUtil.getAmountDecimalFormat(account.getType()).format(amount));
            styleTextView(textView, getAmountColor(amount));
        });
        return this;
    }

    public TransactionFormatter withDateAndAccount(TextView textView, long date, String accountNickname) {
        mBindings.add(() -> {
            // The date is formatted in UTC and joined with the nickname through the
            // comma_with_space resource.
            String dateAndAccount = mContext.getResources().getString(R.string.comma_with_space, DateFormatUtil.getSingleDateFormatUTC(date), accountNickname);
            textView.setText(accountNicknameText(dateAndAccount));
            styleTextView(textView, mSecondaryColorSelector);
        });
        return this;
    }

    /**
     * Runs bindings in insertion order, then clears them and the pending flag so that the next row
     * starts empty and non-pending. Calling bind with nothing queued only resets the flag.
     */
    public void bind() {
        for (Binding binding : mBindings) {
            binding.bind();
        }
        mBindings.clear();
        mIsPending = false;
    }

    private void styleTextView(TextView textView, ColorStateList color) {
        // Pending rows are italic; the same flag also chooses the color passed in by the caller.
        textView.setTypeface(null, mIsPending ? Typeface.ITALIC : Typeface.NORMAL);
        textView.setTextColor(color);
    }

    /** @return The correct color for credit or debits */
    private ColorStateList getAmountColor(BigDecimal amount) {
        // Pending status overrides the sign, so every pending amount uses the secondary color.
        if (mIsPending) {
            return mSecondaryColorSelector;
        }
        // compareTo ignores scale and returns -1, 0 or 1. For 12.50 it returns 1, giving the
        // deposit color; 0.00 returns 0 and -3.00 returns -1, and both give the withdrawal color.
        int direction = amount.compareTo(BigDecimal.ZERO);
        return direction == 1 ? mDepositColorSelector : mWithdrawalColorSelector;
    }

    private ColorStateList getDefaultStatusColor() {
        return mIsPending ? mSecondaryColorSelector : mPrimaryColorSelector;
    }

    private String accountNicknameText(String detailsText) {
        if (mIsPending) {
            Resources res = mContext.getResources();
            return res.getString(R.string.list_pending, detailsText);
        }
        return detailsText;
    }

    /**
     * The queue of pending bindings; it is filled by the with* methods and emptied by bind().
     */
    private ArrayList<Binding> mBindings = new ArrayList<>();

    private interface Binding {
        void bind();
    }

}
