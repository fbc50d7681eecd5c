package com.fyber.requesters;

/**
 * Stand-in for the Fyber SDK's request errors, handed to a request callback when a request
 * fails. No Fyber request runs here.
 */
public enum RequestError {
    NULL_CONTEXT_REFERENCE,
    DEVICE_NOT_SUPPORTED
}
