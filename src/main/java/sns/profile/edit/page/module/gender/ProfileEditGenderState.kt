package sns.profile.edit.page.module.gender

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import sns.option.Option

/**
 * What the gender page shows: the genders offered, the searched-for genders offered and the
 * choices made so far. [Simple] while the chosen gender is none or one of the main genders,
 * [Other] once it is one of the other genders.
 */
sealed class ProfileEditGenderState {
    abstract val searchGenders: List<SearchGender>
    abstract val gender: Gender?
    abstract val searchGender: SearchGender?

    /** A gender (a known one) and a searched-for gender are both chosen. */
    val readyToSubmit: Boolean
        get() = gender != null && gender != Gender.UNKNOWN && searchGender != null

    /** The gender and searched-for gender to save. */
    fun saveToRemoteGenders(): Pair<Gender?, SearchGender?> = gender to searchGender

    data class Simple(
        val genders: List<Gender>,
        override val searchGenders: List<SearchGender>,
        override val gender: Gender?,
        override val searchGender: SearchGender?
    ) : ProfileEditGenderState()

    data class Other(
        val otherGenders: List<Gender>,
        override val searchGenders: List<SearchGender>,
        override val gender: Gender?,
        override val searchGender: SearchGender?
    ) : ProfileEditGenderState()
}

/**
 * The page's state for the genders offered and the choices so far: [ProfileEditGenderState.Other]
 * when the chosen gender is one of [otherGenders] (and not a main one), else
 * [ProfileEditGenderState.Simple].
 */
fun currentStateOf(
    mainGenders: List<Gender>,
    otherGenders: List<Gender>,
    searchGenders: List<SearchGender>,
    gender: Option<Gender>,
    searchGender: Option<SearchGender>
): ProfileEditGenderState {
    val chosen = gender.orNull()
    return if (chosen != null && chosen !in mainGenders && chosen in otherGenders) {
        ProfileEditGenderState.Other(otherGenders, searchGenders, chosen, searchGender.orNull())
    } else {
        ProfileEditGenderState.Simple(mainGenders, searchGenders, chosen, searchGender.orNull())
    }
}
