/*
 * Hands every error it receives, cast to Throwable, to
 * MiniProfileViewModel$createUserLevelLiveData$1.ignoreError; the class holds no state.
 */
package io.wondrous.sns.miniprofile;

import androidx.core.util.Consumer;

public final class MiniProfileUserLevelErrorConsumer implements Consumer {
    @Override
    public final void accept(final Object o) {
        MiniProfileViewModel$createUserLevelLiveData$1.ignoreError((Throwable) o);
    }
}
