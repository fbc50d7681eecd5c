package com.obbevio.messaging.empty_states;

import androidx.annotation.StringRes;

import com.obbevio.R;

/**
 * Starter messages offered by the empty state, each with its text and the name used for logging
 */
public enum MessageStates {
    /**
     * Each constant pairs a starter text resource with the name used for logging when that starter
     * is picked.
     */
    HI(
            R.string.message_phrase_hi,
            "conversation.starter.hi"
    ),

    NICE_TO_MEET_YOU(
            R.string.meetme_message_nice_to_meet_you,
            "conversation.starter.nice_to_meet_you"
    ),

    WHATS_GOOD(
            R.string.message_phrase_whats_good,
            "conversation.starter.whats_good"
    ),

    HOWS_YOUR_DAY(
            R.string.meetme_message_hows_your_day,
            "conversation.starter.how_is_your_day"
    );

    public final int mMessageId;
    public final String mLogName;

    /**
     * messageId must be a string resource id.
     */
    MessageStates(@StringRes int messageId, String logName) {
        mMessageId = messageId;
        mLogName = logName;
    }
}
