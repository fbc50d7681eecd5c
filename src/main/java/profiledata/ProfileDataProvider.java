package profiledata;

import io.wondrous.sns.profile.source.SnsProfileDataSourceComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The profile data source, asked anew from the data source component on every get().
 */
public final class ProfileDataProvider implements Factory {
    public final SnsProfileDataSourceComponent dataSource;

    public ProfileDataProvider(SnsProfileDataSourceComponent dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final Object get() {
        Object source = dataSource.profileSource();
        Preconditions.checkNotNullFromComponent(source);
        return source;
    }
}
