/*
 * Declares the builder the host app fills to make the profile screen's component: context, app
 * definition, data source, navigators for chat, edit profile, photo, report and roadblock, plus
 * the theme, logger, image loader, emoji provider, formatters and module adapters, then build().
 * When the profile module injectors look the component up in the SNS service locator they cast it
 * to ProfileComponent, so the object build() returns must also be a ProfileComponent or that
 * lookup throws ClassCastException.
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

import sns.profile.view.formatter.SnsProfileFormattersComponent;

/**
 * The profile screen's component, made by its {@link Builder} from what the host app supplies.
 */
public interface SnsProfileComponent {

    interface Builder {

        Builder appDefinition(AppDefinition appDefinition);

        SnsProfileComponent build();

        Builder chatNavigator(SnsChatNavigator chatNavigator);

        Builder context(Context context);

        Builder dataSource(SnsProfileDataSourceComponent dataSource);

        Builder editProfile(SnsEditProfileNavigator editProfile);

        Builder emojiProvider(EmojiProvider emojiProvider);

        Builder formattersComponent(SnsProfileFormattersComponent formattersComponent);

        Builder imageLoader(ImageLoader imageLoader);

        Builder logger(SnsLogger logger);

        /**
         * The list is raw, so the compiler checks none of its element types.
         */
        Builder moduleAdapters(List moduleAdapters);

        Builder photoNavigator(SnsPhotoNavigator photoNavigator);

        Builder reportNavigator(SnsReportNavigator reportNavigator);

        Builder roadblockNavigator(SnsRoadblockNavigator roadblockNavigator);

        Builder snsTheme(SnsTheme snsTheme);
    }
}
