package com.fyber.ads;

/**
 * Stand-in for the Fyber SDK's ad format, which a request callback hears when no ad of the
 * asked format is available. No Fyber request runs here.
 */
public enum AdFormat {
}
