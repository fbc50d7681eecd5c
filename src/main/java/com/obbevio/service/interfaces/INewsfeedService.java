package com.obbevio.service.interfaces;

import com.obbevio.caspr.service.ICasprService;

/**
 * The newsfeed's background calls. The newsfeed post screen holds it; no call of it is made yet.
 */
public interface INewsfeedService extends ICasprService {
}
