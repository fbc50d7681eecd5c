/*
 * Builds an SnsUserDetails from a Builder: the four constructor values are required, while names,
 * relations and a fetch function are optional, and build() copies them into read-only properties
 * once. Every other profile property is fixed as empty, null, zero or false, and fetchIfNeeded
 * hands the object to the stored fetch or returns it unchanged.
 */
package io.wondrous.sns.data.model

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * A user's details put together from the little the app already holds of them (ids, names,
 * relations), such as a profile screen's result. They count as not loaded, so callers fetch the
 * rest through [fetchIfNeeded].
 */
class DataSnsUserDetails private constructor(builder: Builder) : SnsUserDetails {

    override val networkUserId: String = builder.networkUserId

    override val objectId: String = builder.objectId

    override val user: SnsUser = builder.user

    /**
     * A null network name becomes an empty string, wrapped in NetworkName so the interface's name
     * getter is exposed to Java as name().
     */
    override val socialNetwork: SnsSocialNetwork = NetworkName(builder.network.name().orEmpty())

    /**
     * firstName falls back to an empty string, while displayName and fullName stay null when
     * unset.
     */
    override val firstName: String = builder.firstName.orEmpty()

    override val displayName: String? = builder.displayName

    override val fullName: String? = builder.fullName

    override val relations: SnsRelations? = builder.relations

    /**
     * Read only by fetchIfNeeded; it is null when the builder got no fetch function.
     */
    private val fetch: Function<SnsUserDetails, Single<SnsUserDetails>>? = builder.fetchIfNeeded

    override val bodyTypes: List<String> = emptyList()

    override val city: String? = null

    override val country: String? = null

    override val education: String? = null

    override val ethnicity: List<String> = emptyList()

    override val gender: Gender = Gender.UNKNOWN

    override val hasChildren: String? = null

    override val height: String? = null

    /**
     * Always false, since only the builder's few values are held.
     */
    override val isDataAvailable: Boolean = false

    override val isTopGifter: Boolean = false

    override val isTopStreamer: Boolean = false

    override val lastName: String? = null

    override val lookingFor: List<String> = emptyList()

    override val age: Int = 0

    override val profilePicLarge: String? = null

    override val profilePicSquare: String? = null

    override val relationshipStatus: String? = null

    /**
     * religion and smoker are non-null in the interface, so they are empty rather than null.
     */
    override val religion: String = ""

    override val smoker: String = ""

    override val state: String? = null

    override val userBroadcastDetails: SnsUserBroadcastDetails? = null

    override val verificationBadges: List<SnsVerificationBadge> = emptyList()

    override val viewerLevelId: String? = null

    /** Loads the full details through the builder's fetch; without one these details are all there is. */
    override fun fetchIfNeeded(): Single<SnsUserDetails> = fetch?.apply(this) ?: Single.just(this)

    /** The network as the result names it. */
    private data class NetworkName(
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("name")
        override val name: String
    ) : SnsSocialNetwork

    /**
     * The values are copied once by build(), so calling a setter afterwards leaves details already
     * built as they were; each setter returns the builder for chaining.
     */
    class Builder(
        internal val networkUserId: String,
        internal val objectId: String,
        internal val user: SnsUser,
        internal val network: SharedChatNetwork
    ) {
        internal var firstName: String? = null
        internal var displayName: String? = null
        internal var fullName: String? = null
        internal var relations: SnsRelations? = null
        internal var fetchIfNeeded: Function<SnsUserDetails, Single<SnsUserDetails>>? = null

        fun setFirstName(firstName: String?) = apply { this.firstName = firstName }

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }

        fun setFullName(fullName: String?) = apply { this.fullName = fullName }

        fun setRelations(relations: SnsRelations?) = apply { this.relations = relations }

        /**
         * This setter takes a non-null function, so a fetch once set cannot be cleared through it.
         */
        fun setFetchIfNeeded(fetch: Function<SnsUserDetails, Single<SnsUserDetails>>) = apply { this.fetchIfNeeded = fetch }

        fun build() = DataSnsUserDetails(this)
    }
}
