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
}
