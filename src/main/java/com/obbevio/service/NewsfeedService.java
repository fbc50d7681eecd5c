package com.obbevio.service;

import com.obbevio.api.v1.NewsfeedApi;
import com.obbevio.api.v1.gson.TaggedApiConverter;
import com.obbevio.service.interfaces.INewsfeedService;

import javax.inject.Inject;

/**
 * The newsfeed's background service.
 */
public class NewsfeedService extends TaggedService implements INewsfeedService {

    @Inject public NewsfeedApi mNewsfeedApi;
    @Inject public TaggedApiConverter mApiConverter;

    public NewsfeedService() {
        super("NewsfeedService");
    }
}
