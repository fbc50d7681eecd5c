/*
 * Builds an SnsUserDetails from server data. Missing inputs become defaults when the object is
 * built: an empty first name, age 0, empty lists and a default SnsRelations. Enum choices are
 * stored as their names. Location, photo and badge values are worked out on each read from
 * location, profileImages and badges. The two secondary constructors fill only the fields that a
 * summary or leaderboard entry carries, and leave the rest at their defaults. The data is already
 * loaded, so isDataAvailable is true and fetchIfNeeded hands back this same profile.
 */
package io.wondrous.sns.data.model

import io.reactivex.Single
import java.util.Date
import java.util.Locale

/**
 * A user's profile as the server gives it. Only the network user id and the network are required;
 * a profile made from those two alone stands for a user whose details are not known.
 */
class Profile @JvmOverloads constructor(
    userId: String,
    val network: String,
    val lastSeen: Long = 0L,
    firstName: String? = null,
    lastName: String? = null,
    override val displayName: String? = null,
    age: Int? = null,
    override val gender: Gender = Gender.UNKNOWN,
    val searchGender: SearchGender? = null,
    profilePhotos: List<ProfilePhoto>? = null,
    val location: SnsLocation? = null,
    val about: String? = null,
    val liveAbout: String? = null,
    val interests: List<Interest> = emptyList(),
    val badges: List<SnsBadge> = emptyList(),
    val counters: Counters? = null,
    relations: SnsRelations? = null,
    override val userBroadcastDetails: SnsUserBroadcastDetails? = null,
    override val verificationBadges: List<SnsVerificationBadge> = emptyList(),
    ethnicity: List<Ethnicity> = emptyList(),
    bodyTypes: List<BodyType> = emptyList(),
    lookingFor: List<LookingFor> = emptyList(),
    override val relationshipStatus: String? = null,
    height: Int? = null,
    religion: Religion? = null,
    hasChildren: HasChildren? = null,
    education: Education? = null,
    smoker: Smoker? = null,
    val interestedIn: InterestedIn? = null,
    val meetPreference: MeetPreference? = null,
    val covidVaccinationStatus: CovidVaccinationStatus? = null,
    val orientation: Orientation? = null,
    val isOfficial: Boolean = false,
    val birthDateTimestamp: Date? = null,
    val privateInfo: ProfilePrivateInfo? = null,
    val languages: List<Locale>? = null,
    val online: Boolean? = null,
    val friendRelations: SnsFriendRelations? = null
) : SnsUserDetails {

    /**
     * The profile's counts as the server gives them.
     */
    data class Counters(
        val lifeTimeDiamonds: Long,
        val totalFollowers: Int
    )

    /**
     * A profile from the few fields a profile summary carries.
     */
    constructor(
        id: String,
        network: String,
        firstName: String?,
        lastName: String?,
        age: Int?,
        gender: Gender,
        photos: List<ProfilePhoto>,
        location: SnsLocation?,
        verificationBadges: List<SnsVerificationBadge>
    ) : this(
        userId = id, network = network, firstName = firstName, lastName = lastName, age = age,
        gender = gender, profilePhotos = photos, location = location, verificationBadges = verificationBadges
    )

    /**
     * A profile from the fields a leaderboard entry carries.
     */
    constructor(
        id: String,
        userNetwork: String,
        firstName: String?,
        lastName: String?,
        photos: List<ProfilePhoto>,
        location: SnsLocation?,
        broadcast: SnsUserBroadcastDetails?,
        relations: SnsRelations?,
        verificationBadges: List<SnsVerificationBadge>
    ) : this(
        userId = id, network = userNetwork, firstName = firstName, lastName = lastName, profilePhotos = photos,
        location = location, relations = relations, userBroadcastDetails = broadcast,
        verificationBadges = verificationBadges
    )

    override val networkUserId: String = userId

    // A null first name becomes "", so firstName is never null. lastName, by contrast, keeps its
    // null.
    override val firstName: String = firstName ?: ""

    override val lastName: String? = lastName

    // An unknown age reads as 0, so callers cannot tell it apart from a real 0.
    override val age: Int = age ?: 0

    // Never null, which lets isFollowing and isBlocked read it directly.
    override val relations: SnsRelations = relations ?: SnsRelations()

    // toMutableList makes a new list, so changes here do not reach the caller's list. A null input
    // stays null.
    val profileImages: MutableList<ProfilePhoto>? = profilePhotos?.toMutableList()

    val photos: List<ProfilePhoto>
        get() = profileImages ?: emptyList()

    // Stored as text, so 180 reads as "180", and a null height stays null.
    override val height: String? = height?.toString()

    // Unlike hasChildren and education, which keep null, a missing religion reads as "".
    override val religion: String = religion?.name ?: ""

    override val hasChildren: String? = hasChildren?.name

    override val education: String? = education?.name

    // A missing smoker choice reads as "", the same as religion.
    override val smoker: String = smoker?.name ?: ""

    // Each enum value is stored by its name, keeping the input order.
    override val ethnicity: List<String> = ethnicity.map { it.name }

    override val bodyTypes: List<String> = bodyTypes.map { it.name }

    override val lookingFor: List<String> = lookingFor.map { it.name }

    // Wraps the network string so that it can serve as an SnsSocialNetwork.
    override val socialNetwork: SnsSocialNetwork = NetworkName(network)

    /**
     * A server profile has no object id of its own: the user's tmg id stands for it.
     */
    override val objectId: String
        get() = tmgUserId

    // A new DataSnsUser is made on every read.
    override val user: SnsUser
        get() = DataSnsUser(objectId)

    // Built from firstName, which may be "", and lastName, which may be null.
    override val fullName: String?
        get() = Profiles.formatFullName(firstName, lastName)

    // Null whenever location is null, and the same holds for state and country.
    override val city: String?
        get() = location?.city

    override val state: String?
        get() = location?.state

    override val country: String?
        get() = location?.country

    // Uses the first photo. It is null when there are no photos or the list is empty.
    override val profilePicSquare: String?
        get() = profileImages?.firstOrNull()?.square

    override val profilePicLarge: String?
        get() = profileImages?.firstOrNull()?.large

    override val isDataAvailable: Boolean
        get() = true

    // True when any badge's type equals "topStreamer". A badge with a null type never matches.
    override val isTopStreamer: Boolean
        get() = badges.any { it.type == BADGE_TOP_STREAMER }

    override val isTopGifter: Boolean
        get() = badges.any { it.type == BADGE_TOP_GIFTER }

    override val viewerLevelId: String?
        get() = null

    val isFollowing: Boolean
        get() = relations.following

    val isBlocked: Boolean
        get() = relations.blocked

    /**
     * The about-me text the profile's about-me module shows.
     */
    val story: String?
        get() = about

    // Null when privateInfo is absent, or when the server gave no choice.
    val showLocation: Boolean?
        get() = privateInfo?.privacySettings?.showLocation

    // Uses the tier of the first topGifter badge. For example, with badges [topStreamer TIER_2,
    // topGifter TIER_3] the result is TIER_3. With no topGifter badge, it is TIER_NONE.
    override fun getBadgeTier(): SnsBadgeTier =
        badges.firstOrNull { it.type == BADGE_TOP_GIFTER }?.tier ?: SnsBadgeTier.TIER_NONE

    /**
     * The profile is already loaded from the server.
     */
    override fun fetchIfNeeded(): Single<SnsUserDetails> = Single.just(this)

    // JvmName makes the getter name() on the JVM, instead of getName().
    private data class NetworkName(
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("name")
        override val name: String
    ) : SnsSocialNetwork

    // These are compared against SnsBadge.type by plain string equality.
    private companion object {
        const val BADGE_TOP_STREAMER = "topStreamer"
        const val BADGE_TOP_GIFTER = "topGifter"
    }
}
