package io.wondrous.sns.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.battles.BattlesViewModel
import io.wondrous.sns.broadcast.BroadcastViewModel
import io.wondrous.sns.broadcast.ads.VideoAdsViewModel

/**
 * The view models of the chat input. Its own view model belongs to the chat fragment; the
 * broadcast, video ads and battles ones are activity-scoped, so the chat shares them with the
 * live screen.
 */
@Module
object ChatViewModels {

    @ViewModel
    @JvmStatic
    @Provides
    fun provideChatInputViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): ChatInputViewModel {
        return ViewModelProvider(fragment, factory).get(ChatInputViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun provideBroadcastViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): BroadcastViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(BroadcastViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun provideVideoAdsViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): VideoAdsViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(VideoAdsViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    @Provides
    fun provideBattlesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): BattlesViewModel {
        return ViewModelProvider(fragment.requireActivity(), factory).get(BattlesViewModel::class.java)
    }
}
