package com.meetme.pixelation;

public final class BuildConfig {
}
