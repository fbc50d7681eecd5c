/*
 * Adapts allowPresenter on SnsNotificationModule.Companion to an androidx Predicate by casting
 * each tested object to SnsPushMessage. Any other type throws ClassCastException.
 */
package io.wondrous.sns.push.di;

import androidx.core.util.Predicate;

import io.wondrous.sns.push.router.SnsPushMessage;

public final class SnsPushMessagePredicate implements Predicate {
    @Override
    public boolean test(Object snsPushMessage) {
        // invoked through a typed null receiver
        return ((SnsNotificationModule.Companion) null).allowPresenter((SnsPushMessage) snsPushMessage);
    }
}
