/*
 * Holds what the host app supplies to the profile screens as public final fields, each set once in
 * the constructor and never changed. The only value it derives is profileDataProvider, built over
 * the data source component. That provider asks the component for the profile source on each
 * get(), so the answer is not fixed when this object is made. theme() and the static
 * photoNavigator(...) hand back stored fields for callers that use accessors rather than the
 * fields.
 */
package profile;

import android.content.Context;

import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.chat.nav.SnsChatNavigator;
import io.wondrous.sns.data.model.AppDefinition;
import io.wondrous.sns.emoji.EmojiProvider;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.photo.SnsPhotoNavigator;
import io.wondrous.sns.profile.SnsEditProfileNavigator;
import io.wondrous.sns.profile.modular.SnsProfileComponent;
import io.wondrous.sns.profile.source.SnsProfileDataSourceComponent;
import io.wondrous.sns.report.SnsReportNavigator;
import io.wondrous.sns.roadblock.SnsRoadblockNavigator;
import io.wondrous.sns.theme.SnsTheme;

import java.util.List;

import profiledata.ProfileDataProvider;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

/**
 * The profile component that SnsProfileComponentBuilder builds: it holds what the host app
 * supplied, and the profile module components (SnsFragmentComponentImpl ids 2 to 8) read it.
 */
public final class ProfileComponent implements SnsProfileComponent {
    public final SnsProfileDataSourceComponent dataSource;
    public final SnsProfileFormattersComponent formatters;
    public final Context context;
    public final ImageLoader imageLoader;
    public final SnsLogger logger;
    /**
     * The list is raw, so nothing here fixes the type of its elements.
     */
    public final List moduleAdapters;
    public final SnsReportNavigator reportNavigator;
    public final SnsPhotoNavigator photoNavigator;
    public final SnsChatNavigator chatNavigator;
    public final SnsRoadblockNavigator roadblockNavigator;
    public final SnsEditProfileNavigator editProfile;
    public final AppDefinition appDefinition;
    public final SnsTheme snsTheme;
    public final EmojiProvider emojiProvider;

    /**
     * The data source of every profile module view model, taken from the data source component.
     */
    public final ProfileDataProvider profileDataProvider;

    public ProfileComponent(SnsProfileDataSourceComponent dataSource, SnsProfileFormattersComponent formatters,
            Context context, ImageLoader imageLoader, SnsLogger logger, List moduleAdapters,
            SnsReportNavigator reportNavigator, SnsPhotoNavigator photoNavigator, SnsChatNavigator chatNavigator,
            SnsRoadblockNavigator roadblockNavigator, SnsEditProfileNavigator editProfile,
            AppDefinition appDefinition, SnsTheme snsTheme, EmojiProvider emojiProvider) {
        this.dataSource = dataSource;
        this.formatters = formatters;
        this.context = context;
        this.imageLoader = imageLoader;
        this.logger = logger;
        this.moduleAdapters = moduleAdapters;
        this.reportNavigator = reportNavigator;
        this.photoNavigator = photoNavigator;
        this.chatNavigator = chatNavigator;
        this.roadblockNavigator = roadblockNavigator;
        this.editProfile = editProfile;
        this.appDefinition = appDefinition;
        this.snsTheme = snsTheme;
        this.emojiProvider = emojiProvider;
        // Built last, from the same data source stored above, so both fields share one data source
        // component. A null profile source makes the provider's get() throw, not this constructor.
        this.profileDataProvider = new ProfileDataProvider(dataSource);
    }

    public final SnsTheme theme() {
        return snsTheme;
    }

    /**
     * Reads the field of the component it is given, so a null profile ends in a
     * NullPointerException.
     */
    public static SnsPhotoNavigator photoNavigator(ProfileComponent profile) {
        return profile.photoNavigator;
    }
}
