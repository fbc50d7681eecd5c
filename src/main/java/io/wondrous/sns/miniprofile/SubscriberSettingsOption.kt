/*
 * Wraps subscriber settings in an Option so they match streams typed as Option of
 * SubscriberSettings.
 */
package io.wondrous.sns.miniprofile

import sns.live.subs.data.SubscriberSettings
import sns.option.Option
import sns.option.toOption

internal object SubscriberSettingsOption : Function1<SubscriberSettings, Option<SubscriberSettings>> by { settings ->
    settings.toOption()
}
