/*
 * Replaces text smiley tokens with inline bitmap images. The static block builds two things from
 * the same tokens: a token-to-drawable table and a regex. addEmojiSpans scans a Spannable with the
 * regex. It decodes each token's drawable at most once into a shared cache keyed by token text,
 * then attaches an ImageSpan sized to the caller's square size. toEmojiSpannable wraps plain text
 * in a new SpannableString and runs the same scan.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.google.common.collect.ImmutableMap;
import com.obbevio.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import imagecache.TimeProvider;

public final class EmojiSpanner {

    /**
     * Every token the pattern can match is a key here, so the lookup in addEmojiSpans finds a
     * drawable id for each match.
     */
    public static final ImmutableMap EMOJI_RESOURCES;
    public static final Pattern EMOJI_PATTERN;
    public static final TimeProvider BITMAP_CACHE;

    static {
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        builder.put(":)", Integer.valueOf(R.drawable.emoji_smiley));
        builder.put(":*)", Integer.valueOf(R.drawable.emoji_blush));
        builder.put(";)", Integer.valueOf(R.drawable.emoji_twinkle));
        builder.put("<3)", Integer.valueOf(R.drawable.emoji_heart_eyes));
        builder.put("<3", Integer.valueOf(R.drawable.emoji_kissing_heart));
        builder.put(":P", Integer.valueOf(R.drawable.emoji_stuck_out_tongue_winking_eye));
        builder.put(">:P", Integer.valueOf(R.drawable.emoji_stuck_out_tongue_closed_eyes));
        builder.put(":|", Integer.valueOf(R.drawable.emoji_flush));
        builder.put(":-D", Integer.valueOf(R.drawable.emoji_grin));
        builder.put(":(", Integer.valueOf(R.drawable.emoji_disappointed));
        builder.put(":'(", Integer.valueOf(R.drawable.emoji_cry));
        builder.put(":')", Integer.valueOf(R.drawable.emoji_joy));
        builder.put(":*(", Integer.valueOf(R.drawable.emoji_sob));
        builder.put("=(", Integer.valueOf(R.drawable.emoji_weary));
        builder.put(":O", Integer.valueOf(R.drawable.emoji_scream));
        builder.put(">:(", Integer.valueOf(R.drawable.emoji_rage));
        builder.put(":}", Integer.valueOf(R.drawable.emoji_yum));
        builder.put(":[]", Integer.valueOf(R.drawable.emoji_mask));
        builder.put("8)", Integer.valueOf(R.drawable.emoji_sunglasses));
        builder.put(":z)", Integer.valueOf(R.drawable.emoji_sleeping));
        EMOJI_RESOURCES = builder.build();
        // Where one token is a prefix of another at the same start position, the longer one is
        // listed first so it wins: in "hi <3)" the match is "<3)" (heart eyes), not "<3" followed
        // by a stray parenthesis. Matches never overlap because find resumes after the end of the
        // previous match.
        EMOJI_PATTERN = Pattern.compile(":\\*\\)|<3\\)|>:P|:-D|:'\\(|:'\\)|:\\*\\(|>:\\(|:\\[\\]|:z\\)|:\\)|;\\)|<3|:P|:\\||:\\(|=\\(|:O|:\\}|8\\)");
        // Shared across all calls in the process; entries are keyed by the matched token text and
        // nothing here removes them.
        BITMAP_CACHE = new TimeProvider();
    }

    public static SpannableString toEmojiSpannable(Context context, int size, CharSequence charSequence) {
        // Null and empty input both yield an empty SpannableString rather than null.
        if (TextUtils.isEmpty(charSequence)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(charSequence);
        // Passes false so every match gets a span, even where the incoming text already carried
        // image spans.
        addEmojiSpans(context, size, spannableString, false);
        return spannableString;
    }

    /**
     * Mutates spannable in place; size sets both width and height of each image in pixels. With
     * skipExisting true, a match overlapping any existing ImageSpan is left alone, so running the
     * method twice over the same text does not stack a second image on each token.
     */
    public static void addEmojiSpans(Context context, int size, Spannable spannable, boolean skipExisting) {
        Drawable bitmapDrawable;
        Matcher matcher = EMOJI_PATTERN.matcher(spannable);
        while (matcher.find()) {
            if (!skipExisting || spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class).length == 0) {
                String strGroup = matcher.group();
                TimeProvider cache = BITMAP_CACHE;
                Bitmap bitmap = (Bitmap) cache.bitmaps.get(strGroup);
                if (bitmap == null) {
                    try {
                        // Decoding happens only on a cache miss. If it runs out of memory, the
                        // error is swallowed and nothing is cached. That match then stays plain
                        // text, and the next call for the same token tries again.
                        bitmap = BitmapFactory.decodeResource(context.getResources(), ((Integer) EMOJI_RESOURCES.get(strGroup)).intValue());
                        cache.bitmaps.put(strGroup, bitmap);
                    } catch (OutOfMemoryError ignored) {
                    }
                }
                if (bitmap != null) {
                    bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                    // A new drawable's bounds start empty, so they must be set for the image to
                    // take space; a fresh drawable per match lets spans share one bitmap without
                    // sharing bounds.
                    bitmapDrawable.setBounds(0, 0, size, size);
                } else {
                    bitmapDrawable = null;
                }
                if (bitmapDrawable != null) {
                    spannable.setSpan(new ImageSpan(bitmapDrawable, 0), matcher.start(), matcher.end(), 33);
                }
            }
        }
    }
}
