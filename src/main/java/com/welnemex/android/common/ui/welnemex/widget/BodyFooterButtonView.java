/*
 * A footer that shows either a call-to-action button or a progress row with a label, never both
 * once an update finishes. The single flag mShowingProgress decides which one is shown.
 * showProgress stores the flag and then applies it, either at once or as a cross-fade built from
 * two alpha animators. The flag is also written into a SavedState on save, and on restore it is
 * reapplied without animation. Button text, enabled state and the click listener are passed
 * through to the inner CallToActionButton.
 */
package com.welnemex.android.common.ui.welnemex.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.welnemex.AccessibilityUtil;
import com.welnemex.android.common.ui.welnemex.AnimatorUtil;
import com.welnemex.android.common.ui.welnemex.R;
import com.welnemex.android.common.ui.widget.ProgressBar;

public class BodyFooterButtonView extends FrameLayout {
    private LinearLayout mProgressView;
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private CallToActionButton mActionButton;
    /**
     * Holds which child should be visible, progress or button. Both update paths read it, and
     * instance state saves and restores it.
     */
    private boolean mShowingProgress;

    public BodyFooterButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyFooterButtonView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        // The inflated layout is attached to this view and must contain progress_view, progress,
        // progress_label and action_button, or the lookups below return null.
        LayoutInflater.from(context).inflate(R.layout.view_body_button_footer,
                this, true);
        mProgressView = (LinearLayout) findViewById(R.id.progress_view);
        mProgressBar = findViewById(R.id.progress);
        mProgressText = (TextView) findViewById(R.id.progress_label);
        mActionButton = findViewById(R.id.action_button);

        // A missing progressText or buttonText gives null text, while buttonEnabled defaults to
        // true.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BodyFooterButtonView, defStyle, 0);
        mProgressText.setText(a.getString(R.styleable.BodyFooterButtonView_progressText));
        mActionButton.setText(a.getString(R.styleable.BodyFooterButtonView_buttonText));
        setButtonEnabled(a.getBoolean(R.styleable.BodyFooterButtonView_buttonEnabled, true));
        a.recycle();

        // The flag is still false here, so the view starts with the button visible and the
        // progress row gone.
        updateViewStateInstantly();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.mShowingProgress = this.mShowingProgress;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state that is not a SavedState is passed to the superclass unchanged, and the
        // progress flag keeps its current value.
        if (!(state instanceof SavedState)){
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.mShowingProgress = savedState.mShowingProgress;
        // Restored state is applied without animation, so the view appears already in its final
        // layout.
        updateViewStateInstantly();
    }

    public void setButtonText(int resid) {
        mActionButton.setText(resid);
    }
    public void setButtonText(String text) {
        mActionButton.setText(text);
    }

    public CharSequence getButtonText() {
        return mActionButton.getText();
    }

    public void clickButton() {
        mActionButton.performClick();
    }

    public void setButtonEnabled(boolean enabled) {
        mActionButton.setEnabled(enabled);
    }

    /**
     * Only the progress label and the button are passed, so the progress bar's accessibility is
     * left as the layout set it.
     */
    public void setChildrenFocusable(boolean focusable) {
        ViewUtil.setViewAccessibility(mProgressText, focusable);
        ViewUtil.setViewAccessibility(mActionButton, focusable);
    }

    public boolean isButtonEnabled() {
        return mActionButton.isEnabled();
    }

    public void showProgress(boolean show) {
        showProgress(show, false);
    }
    /**
     * The flag must be set before either update runs, because both read it rather than taking a
     * parameter.
     */
    public void showProgress(boolean show, boolean animate) {
        this.mShowingProgress = show;
        if (animate) {
            animateUpdateViewState();
        } else {
            updateViewStateInstantly();
        }
        // Accessibility focus moves to the progress label only when progress is being shown;
        // hiding it moves no focus.
        if (isShowingProgress()) {
            AccessibilityUtil.delayedEventFocusForAccessibility(mProgressText);
        }
    }

    public boolean isShowingProgress() {
        return mShowingProgress;
    }

    /**
     * Alpha is reset to 1 because an earlier fade can leave a view at 0, and a view shown again at
     * alpha 0 would be invisible.
     */
    private void updateViewStateInstantly() {
        mProgressView.setAlpha(1f);
        mActionButton.setAlpha(1f);
        mProgressView.setVisibility(mShowingProgress ? View.VISIBLE : View.GONE);
        mActionButton.setVisibility(mShowingProgress ? View.GONE : View.VISIBLE);
    }

    private void animateUpdateViewState() {
        int duration = 250;
        updateViewState(duration);
    }

    /**
     * When showing progress, to is VISIBLE and from is GONE, so fromAlpha is 0 and toAlpha is 1.
     * The progress row fades 0 to 1 while the button fades 1 to 0 and ends GONE. Hiding progress
     * reverses every value.
     */
    private void updateViewState(int duration) {
        final int to = mShowingProgress ? View.VISIBLE : View.GONE;
        final int from = to == View.VISIBLE ? View.GONE : View.VISIBLE;
        float fromAlpha = from == View.VISIBLE ? 1f : 0f;
        float toAlpha = to == View.VISIBLE ? 1f : 0f;

        ObjectAnimator progressAnimator = new AnimatorUtil.ObjectAnimatorBuilder(mProgressView, "alpha")
                .withValues(fromAlpha, toAlpha)
                .withDuration(duration)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The starting alpha and visibility are set when the animation starts, so
                        // a row that was GONE becomes visible at its starting alpha rather than
                        // jumping in.
                        mProgressView.setAlpha(fromAlpha);
                        mProgressView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The flag is read when the fade ends rather than when it starts, so the
                        // row is hidden only if progress is still off at that moment.
                        if (!mShowingProgress) {
                            mProgressView.setVisibility(View.GONE);
                        }
                    }
                })
                .withInterpolator(new AccelerateInterpolator())
                .build();
        // The button's values are the reverse of the progress row's, so one fades out while the
        // other fades in.
        ObjectAnimator actionButtonAnimator = new AnimatorUtil.ObjectAnimatorBuilder(mActionButton, "alpha")
                .withValues(toAlpha, fromAlpha)
                .withDuration(duration)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mActionButton.setAlpha(toAlpha);
                        mActionButton.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mShowingProgress) {
                            mActionButton.setVisibility(View.GONE);
                        }
                    }
                })
                .withInterpolator(new AccelerateInterpolator())
                .build();
        AnimatorSet set = new AnimatorSet();
        // Both fades start together and share the same duration and interpolator, so they cross
        // over at the same rate.
        set.playTogether(progressAnimator, actionButtonAnimator);
        set.start();
    }

    public void setOnButtonClickListener(final View.OnClickListener listener) {
        // The caller's listener runs first and the keyboard is hidden after it, on each click.
        mActionButton.setOnClickListener(v -> {
            listener.onClick(v);
            ViewUtil.hideKeyboard(v);
        });
    }

    /**
     * Carries the progress flag with the superclass's view state through a Parcel.
     */
    static class SavedState extends BaseSavedState{
        boolean mShowingProgress;

        public SavedState(Parcelable superState){
            super(superState);
        }
        private SavedState(Parcel in) {
            super(in);
            // Fields must be read after super(in) and in the same order writeToParcel wrote them,
            // with 1 meaning true.
            this.mShowingProgress = in.readInt() == 1;
        }
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.mShowingProgress ? 1 : 0);
        }
        /**
         * Used by the platform to rebuild SavedState objects and arrays from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in){
                return new SavedState(in);
            }

            public SavedState[] newArray(int size){
                return new SavedState[size];
            }
        };
    }
}
