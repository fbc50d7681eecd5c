package io.wondrous.sns.polls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.polls.Option;
import io.wondrous.sns.data.model.polls.Poll;

/**
 * The live screen's poll: its title and its two options with their votes. A viewer votes by
 * tapping an option; the streamer only watches the votes.
 */
public class SnsPollWidget extends FrameLayout {

    /**
     * The options in the order the widget shows them; the ordinal is the option's index in the
     * poll.
     */
    public enum VoteOption {
        FIRST, SECOND
    }

    public interface VoteCallback {
        void onVoteOptionClicked(@NonNull VoteOption option);
    }

    private final TextView titleView;
    private final View firstOptionView;
    private final View secondOptionView;
    private final TextView firstTextView;
    private final TextView secondTextView;
    private final TextView firstCountView;
    private final TextView secondCountView;

    @Nullable
    private VoteCallback callback;

    @Nullable
    private Poll poll;

    private boolean canVote;

    public SnsPollWidget(Context context) {
        this(context, null);
    }

    public SnsPollWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sns_polls_widget, this, true);
        titleView = findViewById(R.id.sns_poll_title);
        firstOptionView = findViewById(R.id.sns_poll_option_a);
        secondOptionView = findViewById(R.id.sns_poll_option_b);
        firstTextView = findViewById(R.id.sns_poll_option_a_text);
        secondTextView = findViewById(R.id.sns_poll_option_b_text);
        firstCountView = findViewById(R.id.sns_poll_count_option_a);
        secondCountView = findViewById(R.id.sns_poll_count_option_b);
        firstOptionView.setOnClickListener(v -> onOptionClicked(VoteOption.FIRST));
        secondOptionView.setOnClickListener(v -> onOptionClicked(VoteOption.SECOND));
    }

    public void setCallback(@Nullable VoteCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows the poll. Returns false, showing nothing, when the poll has fewer than two options.
     */
    public boolean setup(@NonNull Poll poll, boolean canVote) {
        if (poll.getOptions().size() < 2) {
            return false;
        }
        this.canVote = canVote;
        firstOptionView.setSelected(false);
        secondOptionView.setSelected(false);
        titleView.setText(poll.getTitle());
        update(poll);
        setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Shows the options and votes of the poll's latest state.
     */
    public void update(@NonNull Poll poll) {
        this.poll = poll;
        List<Option> options = poll.getOptions();
        bindOption(options.get(0), firstTextView, firstCountView);
        bindOption(options.get(1), secondTextView, secondCountView);
    }

    private void bindOption(Option option, TextView textView, TextView countView) {
        textView.setText(option.getName());
        countView.setText(getResources().getQuantityString(R.plurals.sns_polls_votes,
                option.getScore(), option.getScore()));
    }

    /**
     * Marks the option with the most votes as the winner; a tie marks none.
     */
    public void playWinningAnimation(@NonNull Poll poll) {
        update(poll);
        int first = poll.getOptions().get(0).getScore();
        int second = poll.getOptions().get(1).getScore();
        if (first == second) {
            return;
        }
        View winner = first > second ? firstOptionView : secondOptionView;
        winner.setSelected(true);
        winner.setScaleX(0.8f);
        winner.setScaleY(0.8f);
        winner.animate().scaleX(1f).scaleY(1f).start();
    }

    /**
     * Clears the poll and hides the widget.
     */
    public void reset() {
        poll = null;
        titleView.setText(null);
        firstTextView.setText(null);
        secondTextView.setText(null);
        firstCountView.setText(null);
        secondCountView.setText(null);
        firstOptionView.setSelected(false);
        secondOptionView.setSelected(false);
        setVisibility(View.GONE);
    }

    private void onOptionClicked(VoteOption option) {
        Poll current = poll;
        // The streamer, or a poll that takes no votes from this user, can't be voted on.
        if (!canVote || current == null || Boolean.FALSE.equals(current.getCanVote()) || callback == null) {
            return;
        }
        callback.onVoteOptionClicked(option);
    }
}
