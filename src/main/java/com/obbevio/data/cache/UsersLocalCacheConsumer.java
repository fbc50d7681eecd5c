/*
 * Reactive consumer that writes each received item into a UsersLocalCache, choosing a Profile or a
 * User save by the kind fixed at construction.
 */
package com.obbevio.data.cache;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.api.v1.model.User;

import io.reactivex.functions.Consumer;

public final class UsersLocalCacheConsumer implements Consumer {
    public final int kind;
    public final UsersLocalCache cache;

    public UsersLocalCacheConsumer(UsersLocalCache usersLocalCache, int n) {
        this.kind = n;
        this.cache = usersLocalCache;
    }

    // kind 0 stores a Profile, any other kind stores a User
    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                UsersLocalCache.saveUser(this.cache, (User)object);
                return;
            }
            // Case 0 has no statements, so control leaves the switch and reaches saveProfile
            // below.
            case 0: 
        }
        UsersLocalCache.saveProfile(this.cache, (Profile)object);
    }
}
