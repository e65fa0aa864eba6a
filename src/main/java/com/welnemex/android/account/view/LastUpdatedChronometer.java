/*
 * Shows how long ago data was last refreshed, joined with an optional prefix and suffix, and keeps
 * that text current while visible. render is the entry point: a Text state stops ticking and shows
 * fixed text, color and icon, while a ChronometerText state stores the pieces and a base time and
 * starts ticking. Each tick goes through TickHandler into dispatchUpdate, which redraws via the
 * SyncStatus visitor and posts the next tick. Ticking runs only while the window is visible and a
 * base has been set.
 */
package com.welnemex.android.account.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.welnemex.android.account.LastUpdatedUtil;
import com.welnemex.android.account.model.LastUpdatedChronometerViewState;
import com.welnemex.android.sync.model.SyncStatus;
import com.welnemex.android.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.time.Instant;

import kotlin.collections.CollectionsKt;

public class LastUpdatedChronometer extends AppCompatTextView {

    /**
     * One message code for all ticks, so removeMessages cancels every pending tick at once.
     */
    private static final int WHAT_TICK = 2;
    private static final int FIVE_SECONDS = 1000 * 5;
    private static final int THIRTY_SECONDS = 1000 * 30;
    private static final int ONE_MINUTE = 1000 * 60;

    /**
     * Instant the elapsed time is measured from; set to now at construction so text can be built
     * before render supplies a base.
     */
    private Instant mBase;
    private boolean mVisible;
    private boolean mStarted;
    private boolean mRunning;
    private String mPrefix;
    private String mSeparator = " - ";
    private String mSuffix;
    private boolean mShowLastUpdatedInErrorState;
    /**
     * Holds the view only weakly, so a queued tick does not keep a discarded view alive.
     */
    private final Handler mHandler = new TickHandler(this);
    private ColorStateList mDefaultColor;
    private SyncStatus mSyncStatus;
    private TextSyncStatusVisitor mTextVisitor;

    public LastUpdatedChronometer(Context context) {
        this(context, null, 0);
    }

    public LastUpdatedChronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastUpdatedChronometer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        // Captures the color from XML before render can change it, so a Text state with no color
        // falls back to it.
        mDefaultColor = getTextColors();
        mTextVisitor = new TextSyncStatusVisitor();
        mBase = Instant.now();
        mSyncStatus = SyncStatus.UPDATED;
        updateText(mBase);
    }

    /**
     * Set the time that the count-up timer is in reference to
     *
     * @param base represents the last updated time
     */
    private void setBase(Instant base) {
        mBase = base;
        mStarted = true;
        updateRunning();
    }

    /**
     * Restores the chronometer formatting defaults and stops ticking; the text already shown stays
     * until the next render.
     */
    public void reset() {
        mBase = Instant.now();
        mStarted = false;
        mPrefix = null;
        mSeparator = " - ";
        mSuffix = null;
        mShowLastUpdatedInErrorState = false;
        updateRunning();
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mVisible = false;
        updateRunning();
    }

    @Override protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mVisible = visibility == VISIBLE;
        updateRunning();
    }

    private synchronized void updateText(Instant now) {
        // In layout preview the text is left as declared instead of formatting a sync state.
        if (isInEditMode()) {
            return;
        }

        setText(mSyncStatus.accept(mTextVisitor, now));
    }

    private void updateRunning() {
        // Ticks need both a visible window and a base from render; either one alone keeps the
        // timer stopped.
        boolean running = mVisible && mStarted;
        if (running != mRunning) {
            if (running) {
                dispatchUpdate(Instant.now(), mHandler);
            } else {
                mHandler.removeMessages(WHAT_TICK);
            }
            mRunning = running;
        } else {
            // Running state is unchanged: clear any pending tick messages
            // and immediately trigger a new update.
            mHandler.removeMessages(WHAT_TICK);
            // dispatchUpdate returns at once when not started, so this only redraws and
            // reschedules when a base is set.
            dispatchUpdate(Instant.now(), mHandler);
        }
    }

    /**
     * Stored first so both branches and all later ticks format text for the new status.
     */
    public void render(LastUpdatedChronometerViewState state, SyncStatus syncStatus) {
        mSyncStatus = syncStatus;

        if (state instanceof LastUpdatedChronometerViewState.Text) {
            LastUpdatedChronometerViewState.Text textState = (LastUpdatedChronometerViewState.Text) state;
            // Fixed text must not be overwritten by ticks, so the timer is stopped before the text
            // is set.
            mStarted = false;
            updateRunning();

            ColorStateList textColor = mDefaultColor;

            if (textState.getColor() != null) {
                textColor = AppCompatResources.getColorStateList(getContext(), textState.getColor());
            }

            Drawable leftIcon = null;

            if (textState.getLeftIcon() != null) {
                leftIcon = ContextCompat.getDrawable(getContext(), textState.getLeftIcon());
            }

            // The tint uses the resolved text color, so the icon matches the text, including the
            // default color when the state gives none.
            if (textState.getApplyColorToLeftIcon()) {
                TextViewCompat.setCompoundDrawableTintList(this, textColor);
            }

            setText(textState.getText().provideString(getContext()));
            setTextColor(textColor);
            setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        } else if (state instanceof LastUpdatedChronometerViewState.ChronometerText) {
            LastUpdatedChronometerViewState.ChronometerText chronometerState = (LastUpdatedChronometerViewState.ChronometerText) state;
            mPrefix = chronometerState.getPrefix() != null ? chronometerState.getPrefix().provideString(getContext()) : null;
            mSeparator = chronometerState.getSeparator();
            mSuffix = chronometerState.getSuffix() != null ? chronometerState.getSuffix().provideString(getContext()) : null;
            mShowLastUpdatedInErrorState = chronometerState.getShowLastUpdatedInErrorState();

            // setBase marks the timer started and triggers an immediate redraw with the new
            // formatting.
            setBase(chronometerState.getBase());
        }
    }

    private void dispatchUpdate(Instant updated, Handler callback) {
        if (!mStarted) {
            return;
        }

        updateText(updated);

        // Update every 5 seconds if within 1 minute; otherwise every 30 seconds
        long interval = updated.minusMillis(mBase.toEpochMilli()).toEpochMilli() > ONE_MINUTE ? THIRTY_SECONDS : FIVE_SECONDS;
        // The message targets callback, whose handleMessage calls dispatchUpdate again, so each
        // tick schedules the next.
        Message m = Message.obtain(callback, WHAT_TICK);
        callback.sendMessageDelayed(m, interval);
    }

    /**
     * Chooses text per sync status: updated shows elapsed time, error shows it only when the state
     * asked for that, running shows only prefix and suffix.
     */
    private class TextSyncStatusVisitor implements SyncStatus.Visitor<String, Instant> {

        @Override
        public String visitUpdated(Instant now) {
            return join(mPrefix, LastUpdatedUtil.getLastUpdatedText(mBase, now).provideString(getContext()), mSuffix, mSeparator);
        }

        @Override
        public String visitError(Instant now) {
            return join(mPrefix, mShowLastUpdatedInErrorState ? LastUpdatedUtil.getLastUpdatedText(mBase, now).provideString(getContext()) : null, mSuffix, mSeparator);
        }

        @Override
        public String visitRunning(Instant now) {
            return join(mPrefix, null, mSuffix, mSeparator);
        }

        private String join(String prefix, String text, String suffix, String separator) {
            // listOfNotNull drops null parts, so a missing prefix, text or suffix adds no entry to
            // the joined list.
            return StringUtil.buildDelimitedString(CollectionsKt.listOfNotNull(new String[]{prefix, text, suffix}), separator, null);
        }
    }

    private static class TickHandler extends Handler {
        private final WeakReference<LastUpdatedChronometer> mCallbacks;

        public TickHandler(LastUpdatedChronometer callbacks) {
            mCallbacks = new WeakReference<>(callbacks);
        }

        @Override
        public void handleMessage(Message m) {
            // Once the view has been collected the tick is dropped and no further tick is posted,
            // which ends the loop.
            LastUpdatedChronometer chronometer = mCallbacks.get();
            if (chronometer != null) {
                chronometer.dispatchUpdate(Instant.now(), this);
            }
        }
    }
}
