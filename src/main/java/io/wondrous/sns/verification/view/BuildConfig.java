package io.wondrous.sns.verification.view;

public final class BuildConfig {
}
