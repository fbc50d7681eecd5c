package io.wondrous.sns.profile.source;

/**
 * Gives the profile component its data source.
 */
public interface SnsProfileDataSourceComponent {

    SnsProfileDataSource profileSource();
}
