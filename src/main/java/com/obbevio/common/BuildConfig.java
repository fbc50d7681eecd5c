package com.obbevio.common;

public final class BuildConfig {

}
