/*
 * Holds the metadata and chat repositories behind customizable gift data. It also has two static
 * helpers that apply a given function to a value and return the result.
 */
package io.wondrous.sns.customizable;

import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.customizable.CustomizableGiftDataSource;

import kotlin.jvm.functions.Function1;

/**
 * Customizable gift data over the metadata and chat repositories.
 */
public final class CustomizableGiftDataSourceImpl implements CustomizableGiftDataSource {
    public final MetadataRepository metadataRepository;
    public final ChatRepository chatRepository;

    public CustomizableGiftDataSourceImpl(MetadataRepository metadataRepository, ChatRepository chatRepository) {
        this.metadataRepository = metadataRepository;
        this.chatRepository = chatRepository;
    }

    /**
     * Returns function.invoke(arg) as is, with no cast or null check, so the function alone
     * decides what null or any other input gives.
     */
    public static Object mapKafkaGiftMeta(Object arg, Function1 function) {
        return function.invoke(arg);
    }

    /**
     * Works the same way as mapKafkaGiftMeta: it applies function to arg.
     */
    public static Object mapGiftResponse(Object arg, Function1 function) {
        return function.invoke(arg);
    }
}
