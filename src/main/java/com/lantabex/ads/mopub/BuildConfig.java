package com.lantabex.ads.mopub;

public final class BuildConfig {
}
