package sns.tags.data.model

/**
 * A tag with no image url is a text tag, shown by its name.
 */
data class Tag(
    val name: String,
    val imageUrl: String?
)
