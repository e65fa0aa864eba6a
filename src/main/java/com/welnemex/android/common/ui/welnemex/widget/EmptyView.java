/*
 * A centred vertical placeholder showing an optional image above a text line, both of which can be
 * set from XML or in code. Construction runs initialize, which calls the overridable
 * inflateLayout, looks up the image and text views, and applies any attributes. A null image hides
 * the image view rather than leaving an empty gap.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.welnemex.AccessibilityUtil;
import com.welnemex.android.common.ui.welnemex.R;

public class EmptyView extends LinearLayout {

    private ImageView mImageView;
    private TextView mTextView;

    public EmptyView(Context context) {
        super(context);
        initialize(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Called from every constructor. Subclasses that override it or inflateLayout run before their
     * own fields are set, and any replacement layout must still contain the ids image and text.
     */
    protected void initialize(Context context, AttributeSet attrs) {
        inflateLayout(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        mImageView = findViewById(R.id.image);
        mTextView = findViewById(R.id.text);
        // The text view is passed to AccessibilityUtil, so it can receive accessibility focus.
        AccessibilityUtil.setFocusableForAccessibilityOnly(mTextView);
        // Without attributes, both children keep what the layout gave them; a missing attribute
        // gives a null drawable or text.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
            Drawable image = array.getDrawable(R.styleable.EmptyView_empty_drawable);
            String text = array.getString(R.styleable.EmptyView_empty_text);
            setImage(image);
            setText(text);
            array.recycle();
        }
    }

    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_empty_view, this, true);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setText(int resId) {
        mTextView.setText(resId);
    }

    public void setImage(Drawable image) {
        mImageView.setImageDrawable(image);
        // A null image hides the view (GONE), so the text is centred alone.
        mImageView.setVisibility(image == null ? View.GONE : View.VISIBLE);
    }

}
