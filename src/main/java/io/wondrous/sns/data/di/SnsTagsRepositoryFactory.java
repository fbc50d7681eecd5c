/*
 * Builds the tags repository as a CompositeTagsRepository over the data sources keyed by
 * TagsSource; a new one is made on every call.
 */
package io.wondrous.sns.data.di;

import io.wondrous.sns.data.CompositeTagsRepository;

import java.util.Map;

import sns.tags.data.SnsTagsDataSource;
import sns.tags.data.SnsTagsRepository;
import sns.tags.data.TagsSource;

public final class SnsTagsRepositoryFactory {

    public static SnsTagsRepository provideTagsRepository(Map<TagsSource, ? extends SnsTagsDataSource> tagsDataSources) {
        return new CompositeTagsRepository(tagsDataSources);
    }
}
