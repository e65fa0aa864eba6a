/*
 * A centred vertical loading view whose layout holds an EmptyView with the id progress_empty_view.
 * It forwards its text to that view, taking the starting text from the loadingProgressText
 * attribute.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welnemex.android.common.ui.welnemex.R;

public class ProgressView extends LinearLayout {
    private EmptyView mEmptyView;

    public ProgressView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs,
                            int defStyle) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_loading_progress,
                this, true);
        mEmptyView = findViewById(R.id.progress_empty_view);
        // With no attributes the EmptyView keeps its own text; with attributes but no
        // loadingProgressText, null is passed to setText.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyle, 0);
            mEmptyView.setText(getProgressText(a));
            a.recycle();
        }
    }

    public void setText(String text) {
        mEmptyView.setText(text);
    }

    private String getProgressText(TypedArray a) {
        return a.getString(R.styleable.ProgressView_loadingProgressText);
    }
}
