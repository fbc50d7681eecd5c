package com.obbevio;

public final class BuildConfig {
}
