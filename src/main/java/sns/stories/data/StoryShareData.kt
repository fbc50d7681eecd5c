package sns.stories.data

/**
 * Share data is read, updated and deleted in the repository by storyId alone.
 */
data class StoryShareData(
    val storyId: String,
    val type: String,
    val serializedData: String
)
