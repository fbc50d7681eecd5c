/*
 * Dagger members-injector class for ChangePasswordActivity, implementing Dagger's MembersInjector
 * interface for that activity type.
 */
package com.obbevio.settings;

import dagger.MembersInjector;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        throw null;
    }
}
