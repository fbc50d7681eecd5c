package com.obbevio.api.v1.response;

/**
 * The answer to ILocationService.getLocationInfo: the place a latitude/longitude resolves to.
 */
public class ResolveCoordinatesResponse {
}
