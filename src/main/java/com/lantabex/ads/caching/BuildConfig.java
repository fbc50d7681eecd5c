package com.lantabex.ads.caching;

public final class BuildConfig {
}
