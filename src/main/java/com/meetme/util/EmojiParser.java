/*
 * Holds regular expressions for text emoticons, each paired with a replacement string in an
 * insertion-ordered map that a static initializer fills once when the class loads. The patterns
 * and the map are public, so callers walk emojiByPattern in its order to find or replace emoticons
 * in text.
 */
package com.meetme.util;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

public class EmojiParser {

    /**
     * Iteration follows the put order in the static block, smilePattern first and tiredPattern
     * last, so in an in-order replace an earlier pattern can consume characters that a later one
     * would also match.
     */
    public static final LinkedHashMap<Pattern, String> emojiByPattern = new LinkedHashMap<>();


    public static final Pattern confoundedPattern = Pattern.compile("[=:]-?[sS]");
    /**
     * The second alternative, :*(, also contains the kiss form :*, so the order in which the
     * patterns are applied decides which one wins.
     */
    public static final Pattern cryPattern = Pattern.compile(":'\\(|:\\*\\(");
    public static final Pattern blushPattern = Pattern.compile(":-\\[");
    public static final Pattern frownPattern = Pattern.compile("[:=]-?\\(");
    public static final Pattern grinPattern = Pattern.compile("[:=]-?D");
    public static final Pattern heartPattern = Pattern.compile("<3");
    public static final Pattern kissPattern = Pattern.compile(":-?\\*");
    public static final Pattern distressedPattern = Pattern.compile("D-?:");
    public static final Pattern pensivePattern = Pattern.compile("\\-_\\-");
    /**
     * The Java string holds two escaped backslashes, giving a regex for one literal backslash, so
     * this matches the three characters \o/.
     */
    public static final Pattern celebratePattern = Pattern.compile("\\\\o/");
    public static final Pattern smilePattern = Pattern.compile("[:=]-?\\)");
    public static final Pattern happySquintPattern = Pattern.compile("\\^_\\^");
    public static final Pattern painedPattern = Pattern.compile(">_<");
    public static final Pattern tiredPattern = Pattern.compile("[zZ]_[zZ]");
    public static final Pattern tonguePattern = Pattern.compile("[:=]-?[pP]");
    public static final Pattern neutralPattern = Pattern.compile("[:=]-?\\|");
    public static final Pattern winkPattern = Pattern.compile(";-?\\)");
    public static final Pattern winkTonguePattern = Pattern.compile(";-?[pP]");
    /**
     * Each eye pair is listed explicitly, with digit zero and letter o in both orders, plus the
     * tilde and caret wink pairs.
     */
    public static final Pattern astonishedPattern =
            Pattern.compile("0\\.o|o\\.0|o\\.O|O\\.o|0_o|o_0|o_O|O_o|~_\\^|\\^_~");


    static {
        // Insertion order is kept by the LinkedHashMap
        emojiByPattern.put(smilePattern, "\uD83D\uDE0A");
        emojiByPattern.put(frownPattern, "\uD83D\uDE1E");
        emojiByPattern.put(grinPattern, "\uD83D\uDE03");
        emojiByPattern.put(winkPattern, "\uD83D\uDE09");
        emojiByPattern.put(winkTonguePattern, "\uD83D\uDE1C");
        // Put before kissPattern, so an in-order pass turns :*( into this entry's string before
        // kissPattern can match its first two characters.
        emojiByPattern.put(cryPattern, "\uD83D\uDE22");
        emojiByPattern.put(tonguePattern, "\uD83D\uDE1D");
        emojiByPattern.put(heartPattern, "\uD83D\uDE0D");
        emojiByPattern.put(kissPattern, "\uD83D\uDE1A");
        emojiByPattern.put(happySquintPattern, "\uD83D\uDE06");
        emojiByPattern.put(painedPattern, "\uD83D\uDE23");
        emojiByPattern.put(neutralPattern, "\uD83D\uDE12");
        emojiByPattern.put(astonishedPattern, "\uD83D\uDE32");
        emojiByPattern.put(confoundedPattern, "\uD83D\uDE16");
        emojiByPattern.put(blushPattern, "\uD83D\uDE33");
        emojiByPattern.put(distressedPattern, "\uD83D\uDE2D");
        emojiByPattern.put(pensivePattern, "\uD83D\uDE14");
        emojiByPattern.put(celebratePattern, "\uD83D\uDE4C");
        emojiByPattern.put(tiredPattern, "\uD83D\uDE2B");
    }
}
