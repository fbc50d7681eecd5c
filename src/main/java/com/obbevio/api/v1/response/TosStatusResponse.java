package com.obbevio.api.v1.response;

/**
 * Whether the user has accepted the current terms of service.
 */
public class TosStatusResponse {
    public boolean accepted;
}
