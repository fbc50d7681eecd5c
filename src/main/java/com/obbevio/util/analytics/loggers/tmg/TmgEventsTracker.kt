package com.obbevio.util.analytics.loggers.tmg

import javax.inject.Inject

/**
 * The logged-in user's tracker of TMG events, injected into each logged-in activity.
 */
class TmgEventsTracker @Inject constructor()
