package com.obbevio.meetme;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.MeetMeApi;
import com.obbevio.api.v1.MessagesApi;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.service.TaggedService;
import com.obbevio.util.analytics.loggers.AppsFlyerLogger;

import javax.inject.Inject;

/**
 * Meet Me's matches. MeetMeApi holds no endpoint yet, so hiding a match ends in an error.
 */
public class MeetmeService extends TaggedService implements IMeetmeService {

    @Inject public MeetMeApi mMeetMeApi;
    @Inject public MessagesApi mMessagesApi;
    @Inject public AppsFlyerLogger mAppsFlyerLogger;

    public MeetmeService() {
        super("MeetmeService");
    }

    @Override
    public void hideMatch(String primaryUserId, String userId, @Nullable Callback<Boolean> callback) {
        throw new UnsupportedOperationException("MeetMeApi has no hide match endpoint");
    }
}
