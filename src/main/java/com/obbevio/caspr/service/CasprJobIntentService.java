package com.obbevio.caspr.service;

import androidx.core.app.JobIntentService;

/**
 * Base of the caspr services. CasprJobIntentServiceStrategy enqueues the work intents through
 * JobIntentService, so they arrive in onHandleWork of the subclass.
 */
public abstract class CasprJobIntentService extends JobIntentService {
}
