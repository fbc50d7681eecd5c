/*
 * Hands each profile module fragment its injector component. Every method builds a new
 * SnsFragmentComponentImpl over the shared profile component and this fragment, and returns it as
 * the interface that module's fragment injects through; nothing is cached, so each call gives a
 * fresh object. The Fragment.component() extension finds the profile component through the service
 * locator reached from the fragment's context, which requireContext() only gives while the
 * fragment is attached, and casts it to ProfileComponent.
 */
package io.wondrous.sns.profile.modular.di

import androidx.fragment.app.Fragment
import dagger.internal.InstanceFactory
import io.wondrous.sns.di.BasicInfoComponentKey
import io.wondrous.sns.di.FlaggedPrivateComponentKey
import io.wondrous.sns.di.InterestsComponentKey
import io.wondrous.sns.di.PhotoSingleComponentKey
import io.wondrous.sns.di.PhotoViewMoreComponentKey
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.profile.modular.SnsProfileComponent
import io.wondrous.sns.profile.modular.modules.criminalcheck.SnsProfileCriminalCheckComponent
import io.wondrous.sns.profile.modular.modules.fixed.SnsProfileFixedComponent
import io.wondrous.sns.profile.modular.modules.aboutme.SnsProfileAboutMeComponent
import io.wondrous.sns.profile.modular.modules.addfriend.SnsProfileAddFriendComponent
import io.wondrous.sns.profile.modular.modules.info.SnsProfileBasicInfoComponent
import io.wondrous.sns.profile.modular.modules.interests.SnsProfileInterestsComponent
import io.wondrous.sns.profile.modular.modules.photo.single.SnsProfilePhotoSingleComponent
import io.wondrous.sns.profile.modular.modules.photoall.SnsProfilePhotoViewMoreComponent
import io.wondrous.sns.profile.modular.modules.privacy.SnsProfileFlaggedPrivateComponent
import io.wondrous.sns.services.AndroidServiceLocator
import profile.ProfileComponent

/**
 * The injectors of the profile's module fragments: each is the profile's component for the module
 * fragment, chosen by the module's key.
 */
class SnsProfileModulesComponents(
    private val profileComponent: ProfileComponent,
    private val fragment: Fragment
) {

    /**
     * Wraps the same fragment in a new dagger InstanceFactory on every call; the cast narrows the
     * Factory type that create() returns.
     */
    private fun holder() = InstanceFactory.create(fragment) as InstanceFactory<Fragment>

    fun aboutMe(): SnsProfileAboutMeComponent = SnsFragmentComponentImpl(profileComponent, holder())

    /**
     * Unlike the keyed modules below, the third argument here is a new bare Object rather than a
     * component key.
     */
    fun addFriend(): SnsProfileAddFriendComponent = SnsFragmentComponentImpl(profileComponent, holder(), Any())

    /**
     * The modules from here to flaggedPrivate each pass a new key object of their own type as the
     * third argument, while aboutMe, fixed and criminalCheck pass none.
     */
    fun basicInfo(): SnsProfileBasicInfoComponent =
        SnsFragmentComponentImpl(profileComponent, holder(), BasicInfoComponentKey())

    fun interests(): SnsProfileInterestsComponent =
        SnsFragmentComponentImpl(profileComponent, holder(), InterestsComponentKey())

    fun photoSingle(): SnsProfilePhotoSingleComponent =
        SnsFragmentComponentImpl(profileComponent, holder(), PhotoSingleComponentKey())

    fun photoViewMore(): SnsProfilePhotoViewMoreComponent =
        SnsFragmentComponentImpl(profileComponent, holder(), PhotoViewMoreComponentKey())

    fun flaggedPrivate(): SnsProfileFlaggedPrivateComponent =
        SnsFragmentComponentImpl(profileComponent, holder(), FlaggedPrivateComponentKey())

    /** The fixed and criminal check modules inject only the profile's theme. */
    fun fixed(): SnsProfileFixedComponent = SnsFragmentComponentImpl(profileComponent, holder())

    /**
     * Same two-argument form as aboutMe and fixed.
     */
    fun criminalCheck(): SnsProfileCriminalCheckComponent = SnsFragmentComponentImpl(profileComponent, holder())
}

/**
 * The profile module injectors for this fragment, over the profile component that the host app
 * registered with the SNS services; the fragment must be attached.
 */
fun Fragment.component(): SnsProfileModulesComponents =
    SnsProfileModulesComponents(
        AndroidServiceLocator.requireSnsLocator(requireContext())
            .requireService(SnsProfileComponent::class.java) as ProfileComponent,
        this
    )
