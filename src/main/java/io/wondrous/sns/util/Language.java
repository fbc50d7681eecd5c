/*
 * Lists the supported languages, pairing each with an Android Locale built from a language and an
 * optional country, and with the code used for the server. The two codes can differ: Indonesian is
 * "in" on the Android side but "id" for the server, and both Chinese variants use "zh" locally but
 * map to "cn" and "zh".
 */
package io.wondrous.sns.util;

import androidx.annotation.NonNull;

import java.util.Locale;

public enum Language {

    ARABIC("ar", "", "ar"),
    BENGALI("bn", "", "bn"),
    CHINESE_SIMPLIFIED("zh", "cn", "cn"),
    CHINESE_TRADITIONAL("zh", "tw", "zh"),
    DUTCH("nl", "", "nl"),
    ENGLISH("en", "", "en"),
    FRENCH("fr", "", "fr"),
    GERMAN("de", "", "de"),
    HINDI("hi", "", "hi"),
    INDONESIAN("in", "", "id"),
    ITALIAN("it", "", "it"),
    JAPANESE("ja", "", "ja"),
    KOREAN("ko", "", "ko"),
    MALAY_MALAYSIA("ms", "my", "ms"),
    PORTUGUESE("pt", "", "pt"),
    RUSSIAN("ru", "", "ru"),
    SPANISH("es", "", "es"),
    TURKISH("tr", "", "tr"),
    VIETNAMESE("vi", "", "vi");

    public final Locale mLocale;
    public final String mServerLanguageCode;

    Language(@NonNull String androidLanguage, @NonNull String androidCountry, @NonNull String serverLanguage) {
        mServerLanguageCode = serverLanguage;
        // An empty country gives a locale with a language only, as with ENGLISH.
        mLocale = new Locale(androidLanguage, androidCountry);
    }

    public String getDisplayName() {
        // The name is localized into the device's default locale, e.g. "Chinese (Taiwan)" for
        // CHINESE_TRADITIONAL when the default is English.
        return mLocale.getDisplayName();
    }
}
