/*
 * Declares the challenges feature's component. A builder takes the context, the config, challenges
 * and profile repositories and the image loader, and build() yields the component. From the
 * component a caller gets the navigator or a per-fragment component. The per-fragment component
 * hands out the overlay injector and the two toast injectors, and each toast injector takes the
 * toast's arguments. The companion looks up the component that the service locator holds for a
 * context, so that component must be registered before requireFragmentComponent is called.
 */
package io.wondrous.sns.challenges

import android.content.Context
import androidx.fragment.app.Fragment
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayServiceFragment
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedComponent
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedComponent
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.services.AndroidServiceLocator
import sns.challenges.nav.SnsChallengesNavigator

abstract class SnsChallengesComponent {

    /**
     * Interface used to create a [SnsChallengesComponent] instance
     */
    interface Builder {

        fun context(context: Context): Builder

        fun configRepository(configRepository: ConfigRepository): Builder

        fun challengesRepository(challengesRepository: ChallengesRepository): Builder

        fun profileRepository(profileRepository: ProfileRepository): Builder

        fun imageLoader(imageLoader: ImageLoader): Builder

        /**
         * With the builder from builder(), this throws IllegalStateException if any of the five
         * setters was skipped.
         */
        fun build(): SnsChallengesComponent
    }

    abstract fun challengesNavigator(): SnsChallengesNavigator

    abstract fun fragmentComponent(fragment: Fragment): FragmentComponent

    /**
     * Fragment-level subcomponent that hands out the overlay and toast injectors.
     */
    interface FragmentComponent {

        fun realtimeComponent(): RealtimeComponent

        fun challengeCompletedComponent(arguments: ChallengeToastArguments): ChallengeCompletedComponent

        fun challengesProgressChangedComponent(arguments: ChallengeToastArguments): ChallengesProgressChangedComponent
    }

    interface RealtimeComponent {

        fun inject(fragment: ChallengesOverlayServiceFragment)
    }

    companion object {

        /**
         * Returns a new [Builder]
         */
        @JvmStatic
        fun builder(): Builder = SnsChallengesComponentImpl.BuilderImpl()

        /**
         * Finds the component registered with the service locator for this context.
         */
        private fun requireComponent(context: Context): SnsChallengesComponent {
            // The lookup is by the component's class, so the registration must use
            // SnsChallengesComponent as its type.
            return AndroidServiceLocator.requireSnsLocator(context)
                .requireService(SnsChallengesComponent::class.java)
        }

        /**
         * Each call builds a component bound to the given fragment.
         */
        @JvmStatic
        fun requireFragmentComponent(fragment: Fragment, context: Context): FragmentComponent {
            // Nothing is cached here: the implementation builds a new fragment component on every
            // call, so two calls give two objects.
            return requireComponent(context).fragmentComponent(fragment)
        }
    }
}
