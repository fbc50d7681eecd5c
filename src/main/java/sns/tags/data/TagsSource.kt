package sns.tags.data

/**
 * Where a list of tags comes from; each source is served by its own data source.
 */
enum class TagsSource {
    VIDEO
}
