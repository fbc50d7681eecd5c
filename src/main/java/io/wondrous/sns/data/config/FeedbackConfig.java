/*
 * Groups deprecated getters for the live feedback module's switches and its non-null email
 * setting.
 */
package io.wondrous.sns.data.config;

import androidx.annotation.NonNull;

@Deprecated
public interface FeedbackConfig {

    @Deprecated
    boolean isLiveFeedbackModuleEnabled();

    @Deprecated
    boolean isLiveFeedbackModuleOnlyForEnglish();

    @Deprecated
    @NonNull String getLiveFeedbackModuleEmail();

}
