/*
 * Result type holding a gift message with its chat options, next to the VideoGiftProduct data or
 * the error kept by DataOrError.
 */
package io.wondrous.sns.data.rx;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import io.wondrous.sns.data.model.ChatMessageOptions;
import io.wondrous.sns.data.model.SnsGiftMessage;
import io.wondrous.sns.data.model.VideoGiftProduct;

public class VideoGiftProductResult extends DataOrError<VideoGiftProduct> {

    public final Pair<SnsGiftMessage, ChatMessageOptions> messagePair;

    public VideoGiftProductResult(@NonNull Pair<SnsGiftMessage, ChatMessageOptions> messagePair, VideoGiftProduct data, Throwable error) {
        super(data, error);

        // The pair is required even when there is only an error: null throws a
        // NullPointerException.
        if (messagePair == null) throw new NullPointerException();
        this.messagePair = messagePair;
    }
}
