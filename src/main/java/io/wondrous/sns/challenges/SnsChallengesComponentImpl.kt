/*
 * Implements the challenges component by hand. Each injector is an anonymous object that
 * constructs its objects from the shared ChallengesDependencies and the profile repository. The
 * navigator opens the challenges bottom sheet for every group and for the signed-in user. The
 * fragment component returns the overlay injector, which builds the overlay view model through a
 * Provider, and the two toast injectors, which fill the theme, base view model, toast view model
 * and image loader. BuilderImpl gathers the five inputs and checks them in build().
 */
package io.wondrous.sns.challenges

import android.content.Context
import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.challenges.bottomsheet.ChallengesBottomSheetDialogFragment
import io.wondrous.sns.challenges.main.data.UserInfo
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayModule
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayServiceFragment
import io.wondrous.sns.challenges.realtime.overlayservice.ChallengesOverlayServiceViewModel
import io.wondrous.sns.challenges.realtime.toast.ChallengesBaseToastViewModel
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastFragment
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastViewModel
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedArgsModule
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedComponent
import io.wondrous.sns.challenges.realtime.toast.completed.di.ChallengeCompletedThemeModule
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedToastFragment
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedViewModel
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedArgsModule
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedComponent
import io.wondrous.sns.challenges.realtime.toast.progress.di.ChallengesProgressChangedThemeModule
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import javax.inject.Provider
import sns.challenges.nav.ChallengesParams
import sns.challenges.nav.SnsChallengesNavigator

/**
 * The challenges component: the toasts get the shared [ChallengesDependencies], the overlay its
 * view model and the navigator opens the challenges sheet.
 */
internal class SnsChallengesComponentImpl(
    private val dependencies: ChallengesDependencies,
    private val profileRepository: ProfileRepository
) : SnsChallengesComponent() {

    /**
     * Each call returns a new, stateless navigator object.
     */
    override fun challengesNavigator(): SnsChallengesNavigator = object : SnsChallengesNavigator {
        // The fragment must be attached, since requireActivity throws IllegalStateException
        // otherwise.
        override fun navigateToChallenges(fragment: Fragment, params: ChallengesParams) {
            // Always shows group ALL with a DEFAULT-role UserInfo whose null id stands for the
            // signed-in user. When params.tag is null, the sheet is added under the tag
            // "ChallengesBottomSheetDialogFragment".
            ChallengesBottomSheetDialogFragment.show(
                fragment.requireActivity(),
                ChallengeGroup.ALL,
                params.source,
                UserInfo(null, UserInfo.Role.DEFAULT),
                params.tag ?: ChallengesBottomSheetDialogFragment.TAG
            )
        }
    }

    /**
     * Each call returns a fresh object, and each of its three methods returns a fresh injector.
     */
    override fun fragmentComponent(fragment: Fragment): FragmentComponent = object : FragmentComponent {

        override fun realtimeComponent(): RealtimeComponent = object : RealtimeComponent {
            // This parameter shadows the outer fragment, so the view model below is bound to the
            // overlay fragment passed here.
            override fun inject(fragment: ChallengesOverlayServiceFragment) {
                // The lambda runs on each get() of the Provider, not here, so the view model is
                // built only when the factory asks for one.
                val provider = Provider {
                    ChallengesOverlayServiceViewModel(dependencies.repository, profileRepository)
                }
                // The factory wraps the provider; how the view model is obtained for the fragment
                // is left to ChallengesOverlayModule.
                fragment.viewModel = ChallengesOverlayModule.providesViewModel(fragment, ViewModelAssistedFactory(provider))
            }
        }

        // The arguments wrap the toast fragment itself, so the challenge id is read from its
        // Bundle at inject time. inject throws NullPointerException when ARG_CHALLENGE_ID is
        // absent.
        override fun challengeCompletedComponent(arguments: ChallengeToastArguments): ChallengeCompletedComponent =
            object : ChallengeCompletedComponent {
                override fun inject(fragment: ChallengeCompletedToastFragment) {
                    fragment.snsTheme = ChallengeCompletedThemeModule.provideTheme()
                    // The base and toast view models are built directly with their constructors,
                    // not through a ViewModelProvider, so every inject creates new ones.
                    fragment.baseViewModel = ChallengesBaseToastViewModel(dependencies.repository)
                    fragment.viewModel = ChallengeCompletedToastViewModel(
                        dependencies.config,
                        ChallengeCompletedArgsModule.provideArgs(arguments.arguments),
                        dependencies.repository
                    )
                    // Every toast filled by this component gets the same image loader instance
                    // from the dependencies.
                    fragment.imageLoader = dependencies.imageLoader
                }
            }

        // Same steps as the completed toast, but the arguments also carry the previous and current
        // amounts.
        override fun challengesProgressChangedComponent(arguments: ChallengeToastArguments): ChallengesProgressChangedComponent =
            object : ChallengesProgressChangedComponent {
                override fun inject(fragment: ChallengesProgressChangedToastFragment) {
                    fragment.snsTheme = ChallengesProgressChangedThemeModule.provideTheme()
                    fragment.baseViewModel = ChallengesBaseToastViewModel(dependencies.repository)
                    // A missing amount key reads as 0, because Bundle.getLong defaults to 0, while
                    // a missing id throws.
                    fragment.viewModel = ChallengesProgressChangedViewModel(
                        dependencies.config,
                        ChallengesProgressChangedArgsModule.provideArgs(arguments.arguments),
                        dependencies.repository
                    )
                    fragment.imageLoader = dependencies.imageLoader
                }
            }
    }

    /**
     * Collects the builder inputs. The setters may be called in any order, and a later call
     * replaces the earlier value.
     */
    class BuilderImpl : Builder {
        private var context: Context? = null
        private var configRepository: ConfigRepository? = null
        private var challengesRepository: ChallengesRepository? = null
        private var profileRepository: ProfileRepository? = null
        private var imageLoader: ImageLoader? = null

        override fun context(context: Context): Builder = apply { this.context = context }

        override fun configRepository(configRepository: ConfigRepository): Builder =
            apply { this.configRepository = configRepository }

        override fun challengesRepository(challengesRepository: ChallengesRepository): Builder =
            apply { this.challengesRepository = challengesRepository }

        override fun profileRepository(profileRepository: ProfileRepository): Builder =
            apply { this.profileRepository = profileRepository }

        override fun imageLoader(imageLoader: ImageLoader): Builder = apply { this.imageLoader = imageLoader }

        override fun build(): SnsChallengesComponent {
            // checkNotNull throws IllegalStateException with the given message. The context is
            // checked first, so if several inputs are missing, the error names the context.
            checkNotNull(context) { "context must be set" }
            // The remaining checks run in argument order: challengesRepository, configRepository,
            // imageLoader, then profileRepository. For example, with only imageLoader and
            // profileRepository missing, the message names imageLoader.
            return SnsChallengesComponentImpl(
                ChallengesDependencies(
                    checkNotNull(challengesRepository) { "challengesRepository must be set" },
                    checkNotNull(configRepository) { "configRepository must be set" },
                    checkNotNull(imageLoader) { "imageLoader must be set" }
                ),
                checkNotNull(profileRepository) { "profileRepository must be set" }
            )
        }
    }
}
