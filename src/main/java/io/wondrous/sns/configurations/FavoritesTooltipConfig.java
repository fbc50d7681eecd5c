package io.wondrous.sns.configurations;

/**
 * Settings of the tooltip that prompts a viewer to favorite the streamer being watched.
 */
public interface FavoritesTooltipConfig {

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
