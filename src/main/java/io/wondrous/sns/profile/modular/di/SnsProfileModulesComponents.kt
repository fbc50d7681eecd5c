package io.wondrous.sns.profile.modular.di

import androidx.fragment.app.Fragment
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.profile.modular.modules.aboutme.SnsProfileAboutMeComponent
import io.wondrous.sns.profile.modular.modules.addfriend.SnsProfileAddFriendComponent
import io.wondrous.sns.profile.modular.modules.info.SnsProfileBasicInfoComponent
import io.wondrous.sns.profile.modular.modules.interests.SnsProfileInterestsComponent
import io.wondrous.sns.profile.modular.modules.photo.single.SnsProfilePhotoSingleComponent
import io.wondrous.sns.profile.modular.modules.photoall.SnsProfilePhotoViewMoreComponent
import io.wondrous.sns.profile.modular.modules.privacy.SnsProfileFlaggedPrivateComponent

/**
 * The injectors of the profile's module fragments, all held by the fragment's SNS component.
 */
class SnsProfileModulesComponents(private val fragmentComponent: SnsFragmentComponentImpl) {

    fun aboutMe(): SnsProfileAboutMeComponent = fragmentComponent

    fun addFriend(): SnsProfileAddFriendComponent = fragmentComponent

    fun basicInfo(): SnsProfileBasicInfoComponent = fragmentComponent

    fun interests(): SnsProfileInterestsComponent = fragmentComponent

    fun photoSingle(): SnsProfilePhotoSingleComponent = fragmentComponent

    fun photoViewMore(): SnsProfilePhotoViewMoreComponent = fragmentComponent

    fun flaggedPrivate(): SnsProfileFlaggedPrivateComponent = fragmentComponent
}

/**
 * The profile module injectors for this fragment; it must be attached.
 */
fun Fragment.component(): SnsProfileModulesComponents =
    SnsProfileModulesComponents(snsFragmentComponent() as SnsFragmentComponentImpl)
