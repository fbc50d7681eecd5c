package io.wondrous.sns.views;

/**
 * The contestant box of a next game (next date, next guest): what it shows at each step of a
 * contestant's turn.
 */
public interface NextGameContestantView {

    enum ContentState {
        /** No contestant yet: the box waits for one. */
        WAITING,
        /** A contestant was picked and their stream is loading. */
        LOADING,
        /** The contestant's stream is on screen. */
        CONTENT_SHOWN,
        /** The contestant's turn ended (next guest). */
        CONTESTANT_END_ANIMATION,
        /** The contestant's turn ended without a date (next date). */
        HEART_BREAK_ANIMATION,
        /** The live preview has no more contestants to show. */
        LIVE_PREVIEW_END_OF_LINE
    }

    void setContentState(ContentState contentState);
}
