package com.meetme.faceunity;

public final class BuildConfig {
}
