/*
 * Dagger module that hands out fragment-scoped view models built by the assisted factory, plus the
 * SocialMediaInfo that SocialMediaInputViewModel takes under the "social-media-info" name.
 */
package io.wondrous.sns.socialmedia

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.data.model.SocialMediaInfo
import javax.inject.Named

@Module
private object SocialMediaModule {

    @JvmStatic
    @ViewModel
    @Provides
    fun providesSocialMediaViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SocialMediaViewModel =
        ViewModelProvider(fragment, factory).get(SocialMediaViewModel::class.java)

    /**
     * ViewModelProvider keeps one instance per fragment, so repeated injections share the same
     * view model.
     */
    @JvmStatic
    @ViewModel
    @Provides
    fun providesSocialMediaInputViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SocialMediaInputViewModel = ViewModelProvider(fragment, factory).get(SocialMediaInputViewModel::class.java)

    /**
     * Throws if the fragment is detached or the activity intent lacks "arg_media_info".
     */
    @Named("social-media-info")
    @JvmStatic
    @Provides
    fun providesSocialMediaName(fragment: Fragment): SocialMediaInfo =
        fragment.requireActivity().intent.getParcelableExtra("arg_media_info")!!
}
