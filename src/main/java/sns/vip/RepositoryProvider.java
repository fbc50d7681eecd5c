/*
 * Supplies one of two profile repositories from the data component, chosen by id on every get
 * call. Nothing is cached, so each call asks the data component again.
 */
package sns.vip;

import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.di.SnsDataComponent;

import javax.inject.Provider;

public final class RepositoryProvider implements Provider {
    public final SnsDataComponent dataComponent;
    public final int id;

    public RepositoryProvider(SnsDataComponent dataComponent, int id) {
        this.id = id;
        this.dataComponent = dataComponent;
    }

    @Override // javax.inject.Provider
    public Object get() {
        int i = this.id;
        SnsDataComponent snsDataComponent = this.dataComponent;
        // Id 0 selects parseProfile(); any other id, such as 1, falls to profile(). In both cases
        // a null result throws NullPointerException instead of being returned.
        switch (i) {
            case 0:
                ProfileRepository parseProfile = snsDataComponent.parseProfile();
                dagger.internal.Preconditions.checkNotNullFromComponent(parseProfile);
                return parseProfile;
            default:
                SnsProfileRepository profile = snsDataComponent.profile();
                dagger.internal.Preconditions.checkNotNullFromComponent(profile);
                return profile;
        }
    }
}
