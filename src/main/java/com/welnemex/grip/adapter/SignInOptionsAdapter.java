/*
 * Lists login options by type label (SMS, voice or email) and details, tracking a single checked
 * position that is applied as each row's selected state. A check change in any row, or a call to
 * setCheckedItem, notifies the listener. setCheckedItem and setItemsFocusable both redraw the rows
 * so the new state reaches every visible row.
 */
package com.welnemex.grip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnemex.android.common.ui.welnemex.widget.BaseArrayAdapter;
import com.welnemex.android.common.ui.welnemex.widget.CheckableLinearLayout;
import com.welnemex.android.signin.model.LoginOption;
import com.welnemex.android.signin.model.LoginOptionType;
import com.welnemex.grip.R;
import com.welnemex.grip.util.ViewHolder;

import java.util.List;

public class SignInOptionsAdapter extends BaseArrayAdapter<LoginOption> {

    /**
     * -1 means no option is checked, since it matches no row position.
     */
    private int mCheckedPosition = -1;
    private boolean mItemsFocusable;
    private CallbackListener mListener;
    private List<LoginOption> mLoginOptions;

    public interface CallbackListener {
        public void onOptionSelectionStateChanged();
    }

    public SignInOptionsAdapter(Context context, CallbackListener listener, List<LoginOption> loginOptions) {
        super(context, 0, loginOptions);
        mListener = listener;
        mLoginOptions = loginOptions;
        mItemsFocusable = true;
    }

    /** {@inheritDoc} */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflatedView = getInflatedView(convertView, R.layout.row_view_sign_in_option, parent);
        CheckableLinearLayout checkableLayout = (CheckableLinearLayout) inflatedView;
        // Attached again on every bind because rows are recycled; the callback reports only that a
        // state changed, not which row.
        checkableLayout.setOnCheckedChangeListener((compoundButton, checked) -> mListener.onOptionSelectionStateChanged());
        // The checked position drives the selected state, so at most one row appears selected.
        checkableLayout.setSelected(position == mCheckedPosition);
        checkableLayout.setFocusable(mItemsFocusable);

        LoginOption loginOption = getItem(position);
        TextView type = (TextView) ViewHolder.getHeldView(inflatedView, R.id.type);
        type.setText(getTypeText(loginOption.getLoginOptionType()));

        TextView details = (TextView) ViewHolder.getHeldView(inflatedView, R.id.details);
        details.setText(loginOption.getDetails());

        return inflatedView;
    }

    public void setCheckedItem(int position) {
        mCheckedPosition = position;
        // The listener hears of the change before the rows are redrawn.
        mListener.onOptionSelectionStateChanged();
        notifyDataSetChanged();
    }

    public void setItemsFocusable(boolean itemsFocusable) {
        mItemsFocusable = itemsFocusable;
        notifyDataSetChanged();
    }

    public List<LoginOption> getLoginOptions() {
        return mLoginOptions;
    }

    /**
     * Returns a string resource id for the label; a type other than SMS, VOICE or EMAIL throws
     * IllegalArgumentException while the row is bound.
     */
    private int getTypeText(LoginOptionType type) {
        switch (type) {
            case SMS:   return R.string.sms;
            case VOICE: return R.string.voice;
            case EMAIL: return R.string.email;

            default: throw new IllegalArgumentException("Unknown login option type");

        }
    }
}
