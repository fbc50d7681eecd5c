/*
 * Routes one RxJava emission to one of five static handlers on `SnsRiveAnimationView`, chosen by a
 * fixed index. Each handler receives the emitted value and the stored callback. The five handlers
 * cover the download result, playback success, playback error, prefetch success and prefetch
 * error.
 */
package io.wondrous.sns.ui.views.anims.rive;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class RiveAnimationConsumer implements Consumer {

    /**
     * Index 4 and any value outside 0 to 3 both reach the prefetch error handler.
     */
    public final int actionType;
    public final Function1 callback;

    public RiveAnimationConsumer(int actionType, Function1 callback) {
        this.actionType = actionType;
        this.callback = callback;
    }

    @Override
    public final void accept(Object p) {
        switch (actionType) {
            case 0:
                SnsRiveAnimationView.AnimationLoader.acceptDownloadResult(p, callback);
                break;
            case 1:
                SnsRiveAnimationView.acceptPlaybackSuccess(p, callback);
                break;
            case 2:
                SnsRiveAnimationView.acceptPlaybackError(p, callback);
                break;
            case 3:
                SnsRiveAnimationView.acceptPrefetchSuccess(p, callback);
                break;
            case 4:
            default:
                SnsRiveAnimationView.acceptPrefetchError(p, callback);
                break;
        }
    }
}
