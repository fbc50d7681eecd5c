package sns.tags.di

/**
 * The tags feature's component, registered as a service provider at startup.
 */
interface TagsComponent
