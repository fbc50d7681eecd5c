/*
 * Turns text emoticons such as ":)" into inline bitmap images and keeps a most-recent-first list
 * of picked emoji. emojiPattern finds emoticons, emojiResources maps each match to a drawable, and
 * bitmapCache keeps decoded bitmaps by emoticon text so repeated matches share one bitmap.
 * setEmojiText and createEmojiText feed text through applyEmojiSpans, while addRecentEmoji and
 * getRecentEmojis share a comma-joined string under RECENT_EMOJI that getEmojisForType turns into
 * a picker map.
 */
package com.obbevio.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.obbevio.R;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.util.image.BitmapCache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiManager {
    public static final Map<String, Integer> emojiResources;

    public static final Pattern emojiPattern;

    public static final BitmapCache bitmapCache = new BitmapCache();

    static {
        emojiResources = new LinkedHashMap<String, Integer>() {{
            put(":)", R.drawable.emoji_smiley);
            put(":*)", R.drawable.emoji_blush);
            put(";)", R.drawable.emoji_twinkle);
            put("<3)", R.drawable.emoji_heart_eyes);
            put("<3", R.drawable.emoji_kissing_heart);
            put(":P", R.drawable.emoji_stuck_out_tongue_winking_eye);
            put(">:P", R.drawable.emoji_stuck_out_tongue_closed_eyes);
            put(":|", R.drawable.emoji_flush);
            put(":-D", R.drawable.emoji_grin);
            put(":(", R.drawable.emoji_disappointed);
            put(":'(", R.drawable.emoji_cry);
            put(":')", R.drawable.emoji_joy);
            put(":*(", R.drawable.emoji_sob);
            put("=(", R.drawable.emoji_weary);
            put(":O", R.drawable.emoji_scream);
            put(">:(", R.drawable.emoji_rage);
            put(":}", R.drawable.emoji_yum);
            put(":[]", R.drawable.emoji_mask);
            put("8)", R.drawable.emoji_sunglasses);
            put(":z)", R.drawable.emoji_sleeping);
        }};

        // Each of the 20 alternatives is a key of emojiResources, so the lookup in applyEmojiSpans
        // finds a drawable for every match. Alternatives are tried left to right at each position,
        // so "<3)" comes before "<3": in "I <3) you" the whole "<3)" matches emoji_heart_eyes, not
        // "<3" plus a stray ")".
        emojiPattern = Pattern.compile(":\\*\\)|<3\\)|>:P|:-D|:'\\(|:'\\)|:\\*\\(|>:\\(|:\\[\\]|:z\\)|:\\)|;\\)|<3|:P|:\\||:\\(|=\\(|:O|:\\}|8\\)");
    }

    public enum EmojiType {
        RECENT,
        STICKERS_PACK1,
        SMILES,
        STICKERS_PACK2,
        STICKERS_PACK3
    }

    public static void applyEmojiSpans(
            Context context,
            int lineHeight,
            Spannable text,
            boolean shouldSkipSetSpans) {

        Matcher matcher = emojiPattern.matcher(text);

        while (matcher.find()) {
            // With shouldSkipSetSpans true, a match that already overlaps any ImageSpan is left
            // alone, so running again over the same text does not stack a second image;
            // createEmojiText passes false because its string is new.
            if (shouldSkipSetSpans && text.getSpans(matcher.start(), matcher.end(), ImageSpan.class).length > 0) {
                continue;
            }

            Bitmap bitmap = null;
            BitmapDrawable emojiDrawable = null;

            String emojiKey = matcher.group();
            bitmap = bitmapCache.cache.get(emojiKey);

            if (bitmap == null) {
                // If decoding runs out of memory the bitmap stays null and this match stays plain
                // text; nothing is cached, so a later call tries again.
                try {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), emojiResources.get(emojiKey));
                    bitmapCache.cache.put(emojiKey, bitmap);
                } catch (OutOfMemoryError ignored) {

                }
            }

            if (bitmap != null) {
                emojiDrawable = new BitmapDrawable(context.getResources(), bitmap);
                // Each match gets its own drawable over the shared bitmap, sized to a lineHeight
                // square, e.g. 48x48 for a 48-pixel line, so the image fits one text line.
                emojiDrawable.setBounds(0, 0, lineHeight, lineHeight);
            }

            if (emojiDrawable != null) {
                text.setSpan(new ImageSpan(emojiDrawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * RECENT builds a new map in stored order, keeping only names found in emojiResources or
     * Stickers.ALL_STICKERS; an emoticon wins over a sticker of the same name, and unknown
     * entries, such as the empty string from an empty preference, are dropped.
     */
    public static Map<String, Integer> getEmojisForType( UserPreferences userPreferences, EmojiType emojiType){
        switch (emojiType) {
            case RECENT:
                Map<String, Integer> recentEmojis = new LinkedHashMap<>();
                List<String> emojis = getRecentEmojis(userPreferences);
                for(String emoji: emojis){
                    if(emojiResources.containsKey(emoji)){
                        recentEmojis.put(emoji, emojiResources.get(emoji));
                    }else if(Stickers.ALL_STICKERS.containsKey(emoji)){
                        recentEmojis.put(emoji, Stickers.ALL_STICKERS.get(emoji));
                    }
                }
                return recentEmojis;
            case SMILES:
                // Copying keeps the extra BACKSPACEKEY entry, last in iteration order, out of the
                // shared emojiResources.
                Map<String, Integer> tmpEmojiResources = new LinkedHashMap<>(emojiResources);
                tmpEmojiResources.put("BACKSPACEKEY", R.drawable.backspace);
                return tmpEmojiResources;

            case STICKERS_PACK1:
                return Stickers.PACK1;

            case STICKERS_PACK2:
                return Stickers.PACK2;

            case STICKERS_PACK3:
                return Stickers.PACK3;
        }

        return null;
    }

    public static LinkedList<String> getRecentEmojis(UserPreferences userPreferences) {
        String savedEmojis = userPreferences.getString("RECENT_EMOJI", "");
        LinkedList<String> recentEmojis = new LinkedList<>();
        // Splits on commas without trimming; an empty saved value gives a one-element list holding
        // the empty string.
        Collections.addAll(recentEmojis, savedEmojis.split(","));
        return recentEmojis;
    }

    public static SpannableString createEmojiText(Context context, int lineHeight, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }

        SpannableString emojiText = new SpannableString(text);
        applyEmojiSpans(context, lineHeight, emojiText, false);
        return emojiText;
    }

    public static void addRecentEmoji(UserPreferences userPreferences, String newEmoji) {
        LinkedList<String> recentEmojis = getRecentEmojis(userPreferences);
        if (recentEmojis.contains(newEmoji)) {
            recentEmojis.remove(newEmoji);
        }
        recentEmojis.addFirst(newEmoji);

        int size = recentEmojis.size();
        // An emoji already present is moved to the front rather than duplicated, and only the
        // first 20 are saved: with 20 saved and a new one, the last of the old 20 is cut off.
        int itemsInRecents = Math.min(20, size);

        String csvEmoji = TextUtils.join(",", recentEmojis.subList(0, itemsInRecents));
        userPreferences.edit().putString("RECENT_EMOJI", csvEmoji).apply();
    }

    public static void setEmojiText(TextView textView, CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            SpannableString emojiText = EmojiManager.createEmojiText(textView.getContext(), textView.getLineHeight(), text);

            // EditText gets an EDITABLE buffer so the user can keep typing with the image spans in
            // place.
            if (textView instanceof EditText) {
                textView.setText(emojiText, TextView.BufferType.EDITABLE);
            } else {
                textView.setText(emojiText);
            }
        } else {
            textView.setText("");
        }
    }
}
