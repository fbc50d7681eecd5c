/*
 * Dagger members-injector class bound to AlertsService through Dagger's MembersInjector interface.
 */
package com.obbevio.service;

import dagger.MembersInjector;

public final class AlertsService_MembersInjector implements MembersInjector<AlertsService> {
    @Override
    public void injectMembers(AlertsService instance) {
        throw null;
    }
}
