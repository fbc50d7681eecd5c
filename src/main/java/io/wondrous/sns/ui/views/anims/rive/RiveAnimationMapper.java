/*
 * Acts as an RxJava map step: each emitted value and the stored transform go to
 * `AnimationLoader.mapAnimationBytes`, whose result becomes the mapped value.
 */
package io.wondrous.sns.ui.views.anims.rive;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class RiveAnimationMapper implements Function {
    public final Function1 transform;

    public RiveAnimationMapper(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public final Object apply(Object p) {
        return SnsRiveAnimationView.AnimationLoader.mapAnimationBytes(p, transform);
    }
}
