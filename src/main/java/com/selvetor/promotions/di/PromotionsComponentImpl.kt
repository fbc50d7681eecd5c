/*
 * Every inject method fills one promotion fragment's four members the same way: the image loader,
 * the app specifics and the tracker come straight from the library component, and the single
 * viewModelFactory below is handed to all three fragments. The factory holds no state of its own;
 * each create call asks the data component for the profile and config repositories again and
 * builds a new model over them.
 */
package com.selvetor.promotions.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvetor.promotions.LovooPromoBannerFragment
import com.selvetor.promotions.LovooPromoBannerFragment_MembersInjector
import com.selvetor.promotions.LovooPromoFragment
import com.selvetor.promotions.LovooPromoFragment_MembersInjector
import com.selvetor.promotions.PodcoinPromoFragment
import com.selvetor.promotions.PodcoinPromoFragment_MembersInjector
import com.selvetor.promotions.model.LovooPromoBannerViewModel
import com.selvetor.promotions.model.LovooPromoTabViewModel
import com.selvetor.promotions.model.PodcoinPromoViewModel
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.di.SnsDiComponent

/**
 * The promotions graph over the live library's component: each fragment gets the library's image
 * loader, specifics and tracker, and a view-model factory that builds the promotion view models
 * over the library's profile and config repositories.
 */
class PromotionsComponentImpl(private val component: SnsDiComponent) : PromotionsComponent {

    /**
     * The component's loader is cast to SnsImageLoader on every read, so a component whose loader
     * is of another type makes each inject call throw ClassCastException.
     */
    private val imageLoader: SnsImageLoader
        get() = component.imageLoader as SnsImageLoader

    /**
     * Built once with the component and shared by the three fragments; because it keeps nothing
     * between calls, each ViewModelProvider that uses it gets a fresh model for each new store.
     */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Both repositories are fetched before the class is matched, so they are read even
            // when the class is unknown and the call then throws.
            val profile = component.dataComponent.parseProfile()
            val config = component.dataComponent.config()
            // The match is on exact class equality, so a subclass of one of these models falls
            // through to the else branch and throws IllegalArgumentException.
            val model: ViewModel = when (modelClass) {
                LovooPromoTabViewModel::class.java -> LovooPromoTabViewModel(component.appSpecifics, profile, config)
                LovooPromoBannerViewModel::class.java -> LovooPromoBannerViewModel(component.appSpecifics, profile, config)
                // Unlike the two Lovoo models, this one takes the config before the profile and
                // gets no app specifics.
                PodcoinPromoViewModel::class.java -> PodcoinPromoViewModel(config, profile)
                else -> throw IllegalArgumentException("Unknown view model $modelClass")
            }
            // Each branch builds exactly the requested class, so the cast succeeds for every class
            // that reaches it.
            return modelClass.cast(model)!!
        }
    }

    /**
     * The tracker is fetched from the component anew on each injection, while the factory is the
     * same instance every time.
     */
    override fun injectLovooPromoFragment(lovooPromoFragment: LovooPromoFragment) {
        LovooPromoFragment_MembersInjector.injectImageLoader(lovooPromoFragment, imageLoader)
        LovooPromoFragment_MembersInjector.injectAppSpecifics(lovooPromoFragment, component.appSpecifics)
        LovooPromoFragment_MembersInjector.injectViewModelFactory(lovooPromoFragment, viewModelFactory)
        LovooPromoFragment_MembersInjector.injectTracker(lovooPromoFragment, component.tracker())
    }

    override fun injectLovooPromoBannerFragment(lovooPromoBannerFragment: LovooPromoBannerFragment) {
        LovooPromoBannerFragment_MembersInjector.injectImageLoader(lovooPromoBannerFragment, imageLoader)
        LovooPromoBannerFragment_MembersInjector.injectAppSpecifics(lovooPromoBannerFragment, component.appSpecifics)
        LovooPromoBannerFragment_MembersInjector.injectViewModelFactory(lovooPromoBannerFragment, viewModelFactory)
        LovooPromoBannerFragment_MembersInjector.injectTracker(lovooPromoBannerFragment, component.tracker())
    }

    override fun injectPodcoinPromoFragment(podcoinPromoFragment: PodcoinPromoFragment) {
        PodcoinPromoFragment_MembersInjector.injectImageLoader(podcoinPromoFragment, imageLoader)
        PodcoinPromoFragment_MembersInjector.injectAppSpecifics(podcoinPromoFragment, component.appSpecifics)
        PodcoinPromoFragment_MembersInjector.injectViewModelFactory(podcoinPromoFragment, viewModelFactory)
        PodcoinPromoFragment_MembersInjector.injectTracker(podcoinPromoFragment, component.tracker())
    }
}
