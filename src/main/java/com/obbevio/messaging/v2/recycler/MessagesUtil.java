/*
 * Static helpers that classify a message into a MessagesType from its numeric type code, its text
 * and its direction. Explicit codes win; other messages fall back to URL sniffing of the text.
 * Also formats timestamps and collapses gift types into text types.
 */
package com.obbevio.messaging.v2.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.Nullable;

import com.obbevio.api.v1.model.Message;
import com.obbevio.giphy.GiphyUtils;
import com.obbevio.messaging.MessagesType;
import com.obbevio.util.TaggedTextUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

public abstract class MessagesUtil {

    public static final String[] IMAGE_EXTENSIONS = {"png", "gif", "bmp", "jpg", "jpeg"};
    /**
     * Matched against a lowercased extension, so entries must stay lowercase.
     */
    public static final List<String> IMAGE_EXTENSION_LIST = Collections.unmodifiableList(Arrays.asList(IMAGE_EXTENSIONS));

    /**
     * Checked in order: known codes, then image URL, then Giphy URL, then plain text. The text
     * must not be null because it is trimmed.
     */
    public static MessagesType resolveMessageType(int msgType, String text, boolean incoming) {
        if (msgType == 5) {
            return incoming ? MessagesType.STICKER_IN : MessagesType.STICKER_OUT;
        }
        if (msgType == 8) {
            return incoming ? MessagesType.IMAGE_IN : MessagesType.IMAGE_OUT;
        }
        if (msgType == 9) {
            return incoming ? MessagesType.GIPHY_IN : MessagesType.GIPHY_OUT;
        }
        if (msgType == 11) {
            return incoming ? MessagesType.PHOTO_COMMENT_IN : MessagesType.PHOTO_COMMENT_OUT;
        }
        if (msgType == 13) {
            return incoming ? MessagesType.GIFT_IN : MessagesType.GIFT_OUT;
        }
        if (isImageUrl(extractUrl(text.trim())) || isImageUrl(text)) {
            return incoming ? MessagesType.IMAGE_IN : MessagesType.IMAGE_OUT;
        }
        if (isGiphyUrl(text)) {
            return incoming ? MessagesType.GIPHY_IN : MessagesType.GIPHY_OUT;
        }
        return incoming ? MessagesType.MESSAGE_IN : MessagesType.MESSAGE_OUT;
    }

    public static int getMessageViewType(Message message, String ownerId) {
        // A message is incoming when its sender is not the owner.
        boolean incoming = !message.senderUserId().equals(ownerId);
        MessagesType type = resolveMessageType(message.type(), message.text(), incoming);
        // The ordinal is the RecyclerView view type, which the adapter maps back with
        // values()[viewType].
        return type.ordinal();
    }

    public static @Nullable String extractUrl(String message) {
        if (message != null && !message.startsWith("http://") && !message.startsWith("https://")) {
            return message;
        }
        Matcher matcher = TaggedTextUtil.IMAGE_URL_PATTERN.matcher(message.trim());
        if (matcher.find()) {
            // Only the first match is returned.
            return matcher.group();
        }
        return null;
    }

    public static boolean isGiphyUrl(String url) {
        String giphyId = GiphyUtils.parseGiphyUrl(url).first;
        return !TextUtils.isEmpty(giphyId);
    }

    public static boolean isImageUrl(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // Example: "a.jpg?x=1" yields "jpg?x=1", which is not in the list, so the result is
            // false; text with no dot is also false.
            int position = imageUrl.lastIndexOf('.');
            if (position >= 0) {
                String extension = imageUrl.substring(position + 1);
                return IMAGE_EXTENSION_LIST.contains(extension.toLowerCase());
            }
        }
        return false;
    }

    public static String formatTime(Context context, long timestamp) {
        int flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE;
        flags |= DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH;

        return DateUtils.formatDateTime(context, timestamp, flags);
    }

    public static MessagesType toMessageType(MessagesType messagesType) {
        // Only the gift types are collapsed; every other type maps to itself.
        switch (messagesType) {
            case GIFT_IN:
                return MessagesType.MESSAGE_IN;
            case GIFT_OUT:
                return MessagesType.MESSAGE_OUT;
            default:
                return messagesType;
        }

    }
}
