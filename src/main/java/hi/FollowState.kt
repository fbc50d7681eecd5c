package hi

/**
 * Whether the viewer follows a broadcaster at the moment a screen about that broadcaster opens.
 */
enum class FollowState(private val following: Boolean) {
    FOLLOWING(true),
    NOT_FOLLOWING(false);

    fun value(): Boolean = following

    companion object {
        @JvmStatic
        fun of(following: Boolean): FollowState = if (following) FOLLOWING else NOT_FOLLOWING
    }
}
