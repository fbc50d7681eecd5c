/*
 * Holds the for-you preview's dependencies as lateinit fields that injection fills before use.
 * Reading any of them earlier throws UninitializedPropertyAccessException, so the fragment must be
 * injected before it touches them.
 */
package io.wondrous.sns.livepreview.foryou

import androidx.lifecycle.ViewModelProvider
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.service.StreamingServiceProviderFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.tracker.SnsTracker
import io.wondrous.sns.util.navigation.LiveBroadcastNavigator
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject

/**
 * The live preview of the "for you" feed tab.
 */
class ForYouPreviewFragment : SnsFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var configRepository: ConfigRepository

    @Inject
    lateinit var tracker: SnsTracker

    @Inject
    lateinit var serviceProviderFactory: StreamingServiceProviderFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * A factory rather than a controller: a navigation controller is made from it per fragment by
     * calling create.
     */
    @Inject
    lateinit var navFactory: NavigationController.Factory

    @Inject
    lateinit var liveBroadcastNavigator: LiveBroadcastNavigator

    @Inject
    lateinit var snsProfileRepository: SnsProfileRepository
}
