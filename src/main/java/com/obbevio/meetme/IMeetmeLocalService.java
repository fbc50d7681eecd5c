package com.obbevio.meetme;

import com.obbevio.caspr.service.ICasprService;

/**
 * Meet Me's calls on data kept on the device. No call of it is made yet.
 */
public interface IMeetmeLocalService extends ICasprService {
}
