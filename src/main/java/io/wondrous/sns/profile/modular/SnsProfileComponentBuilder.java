/*
 * Gathers the dependencies of the modular profile screen through chained setters and builds a
 * ProfileComponent from them. Context, data source, image loader and formatters component are
 * required: their setters throw on null, and build throws IllegalStateException if any was never
 * set. The other ten fields are optional and pass through as null when unset. These are the
 * logger, module adapters, app definition, theme, emoji provider, and the report, photo, chat,
 * roadblock and edit-profile navigators. Setters can run in any order and can be repeated, and the
 * last value wins.
 */
package io.wondrous.sns.profile.modular;

import android.content.Context;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.chat.nav.SnsChatNavigator;
import io.wondrous.sns.data.model.AppDefinition;
import io.wondrous.sns.emoji.EmojiProvider;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.photo.SnsPhotoNavigator;
import io.wondrous.sns.profile.SnsEditProfileNavigator;
import io.wondrous.sns.profile.source.SnsProfileDataSourceComponent;
import io.wondrous.sns.report.SnsReportNavigator;
import io.wondrous.sns.roadblock.SnsRoadblockNavigator;
import io.wondrous.sns.theme.SnsTheme;

import java.util.List;
import java.util.Objects;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

import profile.ProfileComponent;

import dagger.internal.Preconditions;

public final class SnsProfileComponentBuilder implements SnsProfileComponent.Builder {
    public Context context;
    public SnsProfileDataSourceComponent dataSource;
    public ImageLoader imageLoader;
    public SnsLogger logger;
    /**
     * Raw List kept as the same object the caller passed, with no copy, element type or null check
     * in this builder.
     */
    public List moduleAdapters;
    public SnsReportNavigator reportNavigator;
    public SnsPhotoNavigator photoNavigator;
    public SnsChatNavigator chatNavigator;
    public SnsRoadblockNavigator roadblockNavigator;
    public SnsEditProfileNavigator editProfile;
    public AppDefinition appDefinition;
    public SnsProfileFormattersComponent formattersComponent;
    public SnsTheme snsTheme;
    public EmojiProvider emojiProvider;

    private SnsProfileComponentBuilder() {
    }

    /**
     * The int is never read; construction is the same as through the private constructor.
     */
    public SnsProfileComponentBuilder(int ignored) {
        this();
    }

    @Override
    public final SnsProfileComponent.Builder appDefinition(AppDefinition appDefinition) {
        // No null check, so appDefinition stays or becomes null unless a value is given.
        this.appDefinition = appDefinition;
        return this;
    }

    @Override
    public final SnsProfileComponent build() {
        // Checked in the order context, data source, image loader, formatters, so when several are
        // missing the error names Context first.
        Preconditions.checkBuilderRequirement(this.context, Context.class);
        Preconditions.checkBuilderRequirement(this.dataSource, SnsProfileDataSourceComponent.class);
        Preconditions.checkBuilderRequirement(this.imageLoader, ImageLoader.class);
        Preconditions.checkBuilderRequirement(this.formattersComponent, SnsProfileFormattersComponent.class);
        // Argument order follows the ProfileComponent constructor, not this class's field
        // order. Data source and formatters come first; context and image loader come third and
        // fourth.
        return new ProfileComponent(this.dataSource, this.formattersComponent, this.context, this.imageLoader, this.logger, this.moduleAdapters, this.reportNavigator, this.photoNavigator, this.chatNavigator, this.roadblockNavigator, this.editProfile, this.appDefinition, this.snsTheme, this.emojiProvider);
    }

    @Override
    public final SnsProfileComponent.Builder chatNavigator(SnsChatNavigator snsChatNavigator) {
        this.chatNavigator = snsChatNavigator;
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder context(Context context) {
        // Rejects null at once with NullPointerException, so build's check only fires when this
        // setter was never called.
        this.context = Objects.requireNonNull(context);
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder dataSource(SnsProfileDataSourceComponent snsProfileDataSourceComponent) {
        // Required like context; a null here throws immediately instead of being deferred to
        // build.
        this.dataSource = Objects.requireNonNull(snsProfileDataSourceComponent);
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder editProfile(SnsEditProfileNavigator snsEditProfileNavigator) {
        this.editProfile = snsEditProfileNavigator;
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder emojiProvider(EmojiProvider emojiProvider) {
        this.emojiProvider = emojiProvider;
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder formattersComponent(SnsProfileFormattersComponent snsProfileFormattersComponent) {
        // Required; the last non-null value set is the one build passes to ProfileComponent.
        this.formattersComponent = Objects.requireNonNull(snsProfileFormattersComponent);
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder imageLoader(ImageLoader imageLoader) {
        // Required; NullPointerException on null, IllegalStateException from build if never set.
        this.imageLoader = Objects.requireNonNull(imageLoader);
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder logger(SnsLogger snsLogger) {
        // Optional; a null logger is stored and passed on unchanged.
        this.logger = snsLogger;
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder moduleAdapters(List list) {
        // Replaces any earlier list; a null list is accepted and reaches ProfileComponent as null.
        this.moduleAdapters = list;
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder photoNavigator(SnsPhotoNavigator snsPhotoNavigator) {
        this.photoNavigator = snsPhotoNavigator;
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder reportNavigator(SnsReportNavigator snsReportNavigator) {
        this.reportNavigator = snsReportNavigator;
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder roadblockNavigator(SnsRoadblockNavigator snsRoadblockNavigator) {
        // Optional like the other navigators; no check is made here.
        this.roadblockNavigator = snsRoadblockNavigator;
        return this;
    }

    @Override
    public final SnsProfileComponent.Builder snsTheme(SnsTheme snsTheme) {
        // Optional; a theme left unset reaches ProfileComponent as null.
        this.snsTheme = snsTheme;
        return this;
    }
}
