/*
 * Shows one row per challenge question with an editable answer, and writes each edit back into the
 * challenge list so getChallenges holds the current answers. After every edit, every bind and
 * every enable change, validation tells the listener whether all answers are non-empty. On the
 * last row the keyboard's done action submits, but only when every answer is filled; the other
 * rows move to the next field. setEnabled redraws the rows so the fields become editable or
 * locked.
 */
package com.welnemex.grip.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnemex.android.common.ui.welnemex.AccessibilityUtil;
import com.welnemex.android.common.ui.welnemex.widget.BaseArrayAdapter;
import com.welnemex.android.verification.model.ChallengeVo;
import com.welnemex.grip.R;
import com.welnemex.grip.util.ViewHolder;
import com.welnemex.grip.widget.FloatingLabelEditText;

import java.util.List;

public class SignInAnswerQuestionsAdapter extends BaseArrayAdapter<ChallengeVo> {

    private boolean mEnabled;
    private CallbackListener mListener;
    /**
     * The list passed to the constructor; answers are written into this same list by replacing its
     * elements.
     */
    private List<ChallengeVo> mChallenges;

    public interface CallbackListener {
        public void onAllQuestionsAnswered();
        public void onAnswersStillRequired();
        public void submitAnswers();
    }

    public SignInAnswerQuestionsAdapter(Context context, CallbackListener listener, List<ChallengeVo> challengeVos) {
        super(context, 0, challengeVos);

        mChallenges = challengeVos;
        mListener = listener;
        mEnabled = true;
    }

    /** {@inheritDoc} */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflatedView = getInflatedView(convertView, R.layout.row_view_sign_in_verification_question_answer, parent);
        TextView questionTextView = (TextView) ViewHolder.getHeldView(inflatedView, R.id.question);
        questionTextView.setText(getItem(position).question);
        initializeAnswerEditText(inflatedView, position);
        return inflatedView;
    }

    private void initializeAnswerEditText(View inflatedView, final int position) {
        TextView questionText = (TextView) inflatedView.findViewById(R.id.question);
        FloatingLabelEditText answerText = (FloatingLabelEditText) inflatedView.findViewById(R.id.answer);

        // Rows are recycled, so handlers left from an earlier position are cleared before setText.
        // Otherwise filling in this row's stored answer could run a stale handler that writes into
        // another challenge.
        answerText.clearTextChangedListeners();
        answerText.setText(mChallenges.get(position).answer);
        answerText.setEnabled(mEnabled);
        answerText.setFocusable(mEnabled);

        AccessibilityUtil.setFocusableForAccessibilityOnly(questionText);

        addAfterTextChangedHandler(answerText, new AfterTextChangedHandler() {
            @Override public void afterTextChanged(String answer) {
                String question = mChallenges.get(position).question;
                // Removing and re-adding at the same index keeps the list's size and order; only
                // the answer at that position changes, and the question is kept.
                mChallenges.remove(position);
                mChallenges.add(position, new ChallengeVo(question, answer));

                validateInput();
            }
        });

        // Validating on bind as well means the listener sees the state of answers that are already
        // filled, before any typing.
        validateInput();

        // Only position getCount() - 1 gets the submit action; for three questions, position 2
        // does.
        clearEditTextFocusWhenDone(answerText, (position == getCount() - 1));
    }

    protected void clearEditTextFocusWhenDone(final EditText editText, boolean isLastItem) {
        if (isLastItem) {
            editText.setImeActionLabel(getContext().getResources().getString(R.string.submit), EditorInfo.IME_ACTION_DONE);
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    boolean processed = false;

                    // Submits only on the done action with every answer filled. Otherwise it
                    // returns false, leaving the action to the editor's default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE && areInputsValid()) {
                        mListener.onAllQuestionsAnswered();
                        mListener.submitAnswers();
                        editText.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        processed = true;
                    }

                    return processed;
                }
            });
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    public void validateInput() {
        if (areInputsValid()) {
            mListener.onAllQuestionsAnswered();
        } else {
            mListener.onAnswersStillRequired();
        }
    }

    private boolean areInputsValid() {
        for (ChallengeVo vo : mChallenges) {
            // Only the empty string counts as unanswered, so an answer of spaces passes.
            if (vo.answer.equals("")) {
                return false;
            }
        }
        return true;
    }

    public void setEnabled(boolean enabled) {
        // Acts only on a real change: it redraws rows so each field picks up the new enabled and
        // focusable state, then reports validity again.
        if (mEnabled != enabled) {
            mEnabled = enabled;
            notifyDataSetChanged();
            validateInput();
        }
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public List<ChallengeVo> getChallenges() {
        return mChallenges;
    }
}
