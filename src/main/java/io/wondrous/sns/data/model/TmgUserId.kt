package io.wondrous.sns.data.model

/**
 * A user id in its standard form "network:user:id", for example "tagged:user:42".
 */
data class TmgUserId(val network: String, val networkUserId: String) {

    /**
     * The user's id within its network.
     */
    val id: String
        get() = networkUserId

    val value: String
        get() = "$network$USER_SEPARATOR$networkUserId"

    override fun toString() = value

    companion object {

        private const val USER_SEPARATOR = ":user:"

        private val PATTERN = Regex("^([a-z]+):user:(.+)$")

        /**
         * Parses "network:user:id"; null when the id is null or not in that form.
         */
        @JvmStatic
        fun from(userId: String?): TmgUserId? =
            userId?.let { PATTERN.matchEntire(it) }?.let { TmgUserId(it.groupValues[1], it.groupValues[2]) }

        @JvmStatic
        fun toTmgUserId(userId: String?): TmgUserId? = from(userId)
    }
}
