package com.fyber.requesters;

/**
 * Stand-in for the Fyber SDK's request error, handed to a request callback when a request
 * fails. No Fyber request runs here.
 */
public class RequestError {
}
