/*
 * Creates a new FirebaseMessageConverter on every get() call and caches nothing.
 */
package io.wondrous.sns.push.fcm;

import dagger.internal.Factory;

public final class FirebaseMessageConverterProvider implements Factory {
    @Override
    public Object get() {
        return new FirebaseMessageConverter();
    }
}
