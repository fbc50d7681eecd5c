/*
 * When socials are enabled in the config, this loads the social media list via SocialMediaLoader
 * for each distinct user details emission. When they are disabled, it emits one empty list.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.wondrous.sns.data.config.SocialsConfig
import io.wondrous.sns.data.model.SocialMediaInfo

internal class SocialMediaInfoMapper(private val model: MiniProfileViewModel)
    : Function1<SocialsConfig, ObservableSource<List<SocialMediaInfo>>> by ({
    when {
        // distinctUntilChanged skips reloading when equal details are emitted again.
        it.enabled -> model.userDetailsSubject
                .distinctUntilChanged()
                .flatMap(SocialMediaLoader(model))
        else -> Observable.just(emptyList())
    }
})
