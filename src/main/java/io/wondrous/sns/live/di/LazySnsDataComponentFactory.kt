package io.wondrous.sns.live.di

import com.meetme.broadcast.data.tokens.ChannelTokenManager
import internal.sns.core.data.tmg.TmgComponentBinder
import io.wondrous.sns.data.di.DaggerSnsDataComponent
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.di.TmgDataComponent
import io.wondrous.sns.data.parse.di.ParseDataComponent
import sns.tags.data.SnsTagsDataSource
import sns.tags.data.TagsSource

/**
 * Builds the data component from the Parse and TMG data components: each repository from the one
 * that serves it (Parse: bouncer, broadcast, chat, follow, leaderboard and its profile; TMG: the
 * rest), with the tag data sources and the channel token manager.
 */
object LazySnsDataComponentFactory {

    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder {
        private var parse: ParseDataComponent? = null
        private var tmg: TmgDataComponent? = null
        private var tagsDataSource: Map<TagsSource, SnsTagsDataSource>? = null
        private var tokenManager: ChannelTokenManager? = null

        fun parse(parse: ParseDataComponent) = apply { this.parse = parse }

        fun tmg(tmg: TmgDataComponent) = apply { this.tmg = tmg }

        fun tagsDataSource(tagsDataSource: Map<TagsSource, SnsTagsDataSource>) = apply { this.tagsDataSource = tagsDataSource }

        fun tokenManager(tokenManager: ChannelTokenManager) = apply { this.tokenManager = tokenManager }

        fun build(): SnsDataComponent {
            val parse = requireNotNull(parse) { "parse component not set" }
            val tmg = requireNotNull(tmg) { "tmg component not set" }
            // The TMG repositories as the TMG binder hands them on; Parse serves its own few.
            return TmgComponentBinder.bind(DaggerSnsDataComponent.newBuilder(), tmg)
                .bouncer(parse.bouncerRepo())
                .broadcast(parse.broadcastRepo())
                .chat(parse.chatRepo())
                .follow(parse.followRepo())
                .leaderboard(parse.leaderboardRepo())
                .profile(parse.parseProfileRepo())
                .tagsDataSource(tagsDataSource ?: emptyMap())
                .tokenManager(tokenManager)
                .build()
        }
    }
}
