package com.obbevio.meetme;

import com.obbevio.service.TaggedService;

/**
 * Meet Me's background service for data kept on the device.
 */
public class MeetmeLocalService extends TaggedService implements IMeetmeLocalService {

    public MeetmeLocalService() {
        super("MeetmeLocalService");
    }
}
