package io.wondrous.sns.configurations;

/**
 * Settings of the tooltip that prompts a viewer to favorite the streamer being watched.
 */
public interface FavoritesTooltipConfig {

    /** The prompt switched off, with no limits or triggers set: the host's default. */
    FavoritesTooltipConfig OFF = new FavoritesTooltipConfig() {
        @Override public boolean isPromptEnabled() { return false; }
        @Override public int getMaximumPrompts() { return 0; }
        @Override public long getMaximumPromptsInterval() { return 0L; }
        @Override public int getLongWatchingShowDuration() { return 0; }
        @Override public int getWatchingDurationChanceTrigger() { return 0; }
        @Override public int getWatchingDurationLengthTrigger() { return 0; }
        @Override public int getLikesChanceTrigger() { return 0; }
        @Override public int getLikesCountTrigger() { return 0; }
        @Override public int getLikesShowDuration() { return 0; }
        @Override public int getGiftChanceTrigger() { return 0; }
        @Override public int getGiftShowDuration() { return 0; }
    };

    boolean isPromptEnabled();

    int getMaximumPrompts();

    long getMaximumPromptsInterval();

    int getLongWatchingShowDuration();

    int getWatchingDurationChanceTrigger();

    int getWatchingDurationLengthTrigger();

    /** The chance, in percent, that likes bring up the prompt. */
    int getLikesChanceTrigger();

    /** How many likes the viewer sends before the prompt may show. */
    int getLikesCountTrigger();

    int getLikesShowDuration();

    /** The chance, in percent, that a sent gift brings up the prompt. */
    int getGiftChanceTrigger();

    int getGiftShowDuration();
}
