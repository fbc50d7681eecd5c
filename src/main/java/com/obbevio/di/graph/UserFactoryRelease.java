/*
 * Holds the release user component builder that UserFactory.get locks on and calls to build each
 * cached user component.
 */
package com.obbevio.di.graph;

import com.obbevio.di.graph.user.UserComponentRelease;

public class UserFactoryRelease extends UserFactory<UserComponentRelease> {

    public final UserComponentRelease.Builder builder;

    public UserFactoryRelease(UserComponentRelease.Builder builder) {

        this.builder = builder;
    }
}
