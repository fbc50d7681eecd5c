package io.wondrous.sns.push.fcm;

import injection.ValueFactory;

public final class FirebaseMessageConverterProvider implements ValueFactory {
    @Override
    public Object get() {
        // Returns a new converter on every call. No instance is shared between callers.
        return new FirebaseMessageConverter();
    }
}
