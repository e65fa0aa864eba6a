/*
 * Shows a checked circle when checked and hides it when unchecked, keeping the Checkable flag in
 * mChecked. When mShouldAnimate is set, a change in visibility plays an AnimatorUtil scale
 * animation over mAnimationDuration instead of switching at once. Every constructor inflates the
 * same root layout, which must contain checked_circle.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.welnemex.android.common.ui.welnemex.AnimatorUtil;
import com.welnemex.android.common.ui.welnemex.R;

public class CheckableIconView extends FrameLayout implements Checkable {
    private ThemableImageView mCheckedCircle;
    private int mAnimationDuration;
    private boolean mShouldAnimate;
    private boolean mChecked;

    public CheckableIconView(Context context) {
        super(context);
        initialize(context);
    }

    public CheckableIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CheckableIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_checkable_icon_root, this, true);
        mCheckedCircle = findViewById(R.id.checked_circle);
        // This value is passed as the duration to both AnimatorUtil scale animations.
        mAnimationDuration = 200;
    }
    public boolean getShouldAnimate() {
        return mShouldAnimate;
    }

    public void setShouldAnimate(boolean shouldAnimate) {
        this.mShouldAnimate = shouldAnimate;
    }

    private void showChecked() {
        // It animates only when the circle is not already visible, so checking a view that is
        // already checked does not replay the fly-in.
        if (mShouldAnimate && mCheckedCircle.getVisibility() != View.VISIBLE) {
            AnimatorUtil.buildScaleFlyIn(mCheckedCircle, mAnimationDuration, null, 0f, 1f)
                    .start();
        } else {
            mCheckedCircle.setVisibility(View.VISIBLE);
        }
    }

    private void showUnchecked() {
        // Likewise, it animates only when the circle is currently visible; otherwise it sets GONE
        // directly.
        if (mShouldAnimate && mCheckedCircle.getVisibility() == View.VISIBLE) {
            AnimatorUtil.buildScaleFlyOut(mCheckedCircle, mAnimationDuration, 1f, 0f)
                    .start();
        } else {
            mCheckedCircle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // No equality check is made, so calling this again with the same value reruns showChecked
        // or showUnchecked, which the visibility checks keep from animating.
        mChecked = checked;
        if (checked) {
            showChecked();
        } else {
            showUnchecked();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
