/*
 * Turns the live config stream into LiveData of the chat list marquee config: each emitted
 * LiveConfig is mapped to its marquee part, which is read on the io scheduler and delivered on the
 * main thread for observers of the conversations list.
 */
package com.obbevio.conversations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.meetme.util.androidx.lifecycle.LiveDataUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.config.ChatListMarqueeConfig;
import io.wondrous.sns.data.config.LiveConfig;

/**
 * The configuration of the live marquee over the conversations list, read from the live config.
 */
public class ConversationsMarqueeViewModel extends ViewModel {

    public final LiveData<ChatListMarqueeConfig> marqueeConfig;

    public ConversationsMarqueeViewModel(ConfigRepository configRepository) {
        // Built once in the constructor, so every caller of getMarqueeConfig receives this same
        // LiveData.
        marqueeConfig = LiveDataUtils.toLiveData(
                configRepository.getLiveConfig()
                        .map(LiveConfig::getChatListMarqueeConfig)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    public LiveData<ChatListMarqueeConfig> getMarqueeConfig() {
        return marqueeConfig;
    }
}
