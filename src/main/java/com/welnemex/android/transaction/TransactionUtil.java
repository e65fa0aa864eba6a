/*
 * Static helpers for transaction display. getDisplayName picks a name from two optional strings.
 * getAmountDecimalFormat chooses between two lazily built, shared DecimalFormat instances by
 * account type. getAmountText wraps the formatted amount in ThemedText with a sign-based color
 * attribute. isTransactionPending decides which statuses count as pending for
 * TransactionFormatter.
 */
package com.welnemex.android.transaction;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.welnemex.android.account.model.AccountType;
import com.welnemex.android.common.ui.DecimalFormatUtil;
import com.welnemex.android.common.ui.StringProvider;
import com.welnemex.android.common.ui.welnemex.ThemedText;
import com.welnemex.android.transaction.model.TransactionPendingStatus;
import com.welnemex.conversations.noun.model.TransactionAmount;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TransactionUtil {

    /**
     * Both are null until their getter first runs; after that, every caller shares the same
     * instance.
     */
    private static DecimalFormat mAmountDecimalFormatter = null;
    private static DecimalFormat mCreditAndDebtAccountAmountFormatter = null;

    public static String getTransactionDisplayName(final Option<String> pendingMemo, final Option<String> filteredMemo) {
        return getDisplayName(pendingMemo, filteredMemo);
    }

    /**
     * Maps the amount's account type to the domain AccountType before choosing the formatter.
     */
    public static String formatTransactionAmount(final TransactionAmount transaction) {
        return getAmountDecimalFormat(AccountTypeMapperKt.toDomain(transaction.getAccountType())).format(transaction.getAmount());
    }

    public static String getDisplayName(final Option<String> pendingMemo, final Option<String> filteredMemo) {
        // The first option with a value wins. Some("A") with Some("B") gives "A", None with
        // Some("B") gives "B", and None with None gives "".
        return OptionKt.getOrElse(OptionKt.orElse(pendingMemo, () -> filteredMemo), () -> "");
    }

    private static DecimalFormat getAmountDecimalFormatter() {
        if (mAmountDecimalFormatter == null) {
            mAmountDecimalFormatter = DecimalFormatUtil.getCurrencyAmountFormatter();
        }

        return mAmountDecimalFormatter;
    }

    private static DecimalFormat getCreditAndDebtAccountAmountFormatter() {
        if (mCreditAndDebtAccountAmountFormatter == null) {
            mCreditAndDebtAccountAmountFormatter = DecimalFormatUtil.getCurrencyAmountFormatter();
            // DecimalFormat uses the positive prefix for zero and positive values. So for these
            // account types, 12.50 and 0.00 both show a leading minus before the currency symbol,
            // while negative amounts show the currency symbol with no minus.
            mCreditAndDebtAccountAmountFormatter.setPositivePrefix("-" + DecimalFormatUtil.getCurrencySymbol());
            mCreditAndDebtAccountAmountFormatter.setNegativePrefix(DecimalFormatUtil.getCurrencySymbol());
        }
        return mCreditAndDebtAccountAmountFormatter;
    }

    /**
     * Only LINE_OF_CREDIT and DEBT get the inverted-prefix formatter. DEPOSIT and every other type
     * use the plain currency format. A null type fails on equals.
     */
    public static DecimalFormat getAmountDecimalFormat(AccountType accountType) {
        if (accountType.equals(AccountType.DEPOSIT)) {
            return getAmountDecimalFormatter();
        } else if (accountType.equals(AccountType.LINE_OF_CREDIT) || accountType.equals(AccountType.DEBT)) {
            return getCreditAndDebtAccountAmountFormatter();
        }
        return getAmountDecimalFormatter();
    }

    /**
     * Only amounts above zero use the deposit color attribute; zero and negative amounts use the
     * primary text color. Both cases format the amount with the type-based formatter above.
     */
    public static ThemedText getAmountText(AccountType type, BigDecimal amount) {
        if(amount.compareTo(BigDecimal.ZERO) > 0) {
            return new ThemedText(StringProvider.stringProviderForString(getAmountDecimalFormat(type).format(amount)), R.attr.body_text_deposit_color, "sans-serif-medium", 0);
        } else {
            return new ThemedText(StringProvider.stringProviderForString(getAmountDecimalFormat(type).format(amount)), R.attr.body_text_primary_color, "sans-serif-medium", 0);
        }
    }

    public static boolean isTransactionPending(TransactionPendingStatus status) {
        // Exactly these two statuses count as pending; any other value, including null, gives
        // false.
        return status == TransactionPendingStatus.WELNEMEX_PENDING || status == TransactionPendingStatus.INSTITUTION_PENDING;
    }
}
