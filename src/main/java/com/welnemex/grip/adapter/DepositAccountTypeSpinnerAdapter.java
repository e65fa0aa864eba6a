/*
 * Feeds every DepositAccountType constant, in declaration order, to a floating-label spinner. Each
 * constant is shown as its network string from toNetwork, and a type can be mapped back to its row
 * position.
 */
package com.welnemex.grip.adapter;

import android.content.Context;
import android.widget.TextView;

import com.welnemex.android.common.ui.welnemex.widget.FloatingLabelSpinnerAdapter;
import com.welnemex.android.depositaccount.model.DepositAccountType;
import com.welnemex.android.depositaccount.network.mappers.DepositAccountTypeMappersKt;
import com.welnemex.grip.R;

import java.util.Arrays;

/**
 * This adapter makes it simple to display
 * the network name for a DepositAccountType
 */
public class DepositAccountTypeSpinnerAdapter extends FloatingLabelSpinnerAdapter<DepositAccountType> {

    public DepositAccountTypeSpinnerAdapter(Context context) {
        super(context, Arrays.asList(DepositAccountType.values()));
    }

    /**
     * A null type gives -1, the same "no selection" value that getAccessibilityText reads as
     * "none".
     */
    public int getSelectionIndexForType(DepositAccountType accountType) {
        if (accountType == null) {
            return -1;
        }
        // Enum constants compare by ordinal and values() is in ordinal order, so the array is
        // sorted and the search returns the ordinal, which is also the row position.
        return Arrays.binarySearch(DepositAccountType.values(), accountType);
    }

    /** {@inheritDoc} */
    @Override
    public void populateText(DepositAccountType type, TextView textView) {
       textView.setText(DepositAccountTypeMappersKt.toNetwork(type));
    }

    /** {@inheritDoc} */
    @Override
    public String getAccessibilityText(int position) {
        // A negative position means nothing is selected, so the text falls back to the "none"
        // string resource.
        if (position >= 0) {
            return DepositAccountTypeMappersKt.toNetwork(getItem(position));
        } else {
            return getContext().getString(R.string.none);
        }
    }

}
