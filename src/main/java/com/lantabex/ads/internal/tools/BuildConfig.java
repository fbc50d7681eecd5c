package com.lantabex.ads.internal.tools;

public final class BuildConfig {
}
