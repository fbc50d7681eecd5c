package com.selvetor.profile.data;

public final class BuildConfig {
}
