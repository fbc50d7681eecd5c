/*
 * Declares a builder step that takes optional features under the sns-features name and returns the
 * builder for chaining.
 */
package io.wondrous.sns.di;

import androidx.annotation.Nullable;

import com.selvetor.sns.features.SnsFeatures;

import javax.inject.Named;

public interface SnsFeaturesBuilder {

    SnsFeaturesBuilder features(@Nullable @Named("sns-features") SnsFeatures features);
}
