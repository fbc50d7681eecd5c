/*
 * Turns a Phrase string resource into disclaimer text whose tos, privacy_policy and, if present,
 * safety_tips placeholders become bold, accent-colored clickable links. The accent color is
 * resolved once in the constructor, and createBaseTruss applies it together with the bold typeface
 * to each link.
 */
package com.obbevio.activity.auth.tos;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.squareup.phrase.Phrase;
import com.obbevio.R;
import com.obbevio.text.CustomTypefaceSpan;
import com.obbevio.util.FontType;
import com.obbevio.util.ThemeUtil;
import com.obbevio.util.Truss;

public class DisclaimerFormatter {

    @ColorInt public final int accentColor;
    public final Context context;

    public DisclaimerFormatter(Context context) {
        this(context, 0);
    }

    public DisclaimerFormatter(Context context, @ColorRes int accentColorResId) {
        this.context = context;
        Resources.Theme theme = context.getTheme();
        // A resource id of 0 means none was given, so the theme's colorAccent attribute is used
        // instead.
        if (accentColorResId == 0) {
            accentColor = ThemeUtil.resolveThemeAttribute(theme, R.attr.colorAccent);
        } else {
            accentColor = ResourcesCompat.getColor(context.getResources(), accentColorResId, theme);
        }
    }

    public CharSequence format(@StringRes int phraseId) {
        // Callers needing extra placeholders can call buildPhrase, put their own keys, then
        // format.
        return buildPhrase(phraseId).format();
    }

    public Phrase buildPhrase(@StringRes int phraseId) {
        Phrase phrase = Phrase.from(context, phraseId);

        Truss truss = createBaseTruss();
        truss.pushSpan(new TosClickableSpan(context));
        truss.builder.append(context.getResources().getString(R.string.tos));
        // Phrase.put throws IllegalArgumentException when the pattern lacks the key, so the string
        // must contain both the tos and privacy_policy placeholders.
        phrase.put("tos", truss.build());

        truss = createBaseTruss();
        truss.pushSpan(new PrivacyClickableSpan(context));
        truss.builder.append(context.getResources().getString(R.string.privacy_policy));
        phrase.put("privacy_policy", truss.build());

        // The safety_tips span is only put when the phrase has a safety_tips placeholder
        truss = createBaseTruss();
        truss.pushSpan(new SafetyTipsClickableSpan(context));
        truss.builder.append(context.getResources().getString(R.string.safety_tips));
        phrase.putOptional("safety_tips", truss.build());

        return phrase;
    }

    /**
     * Pushes the bold typeface span, then the accent color span, before the caller adds its
     * clickable span and link text.
     */
    public final Truss createBaseTruss() {
        Truss truss = new Truss();
        truss.pushSpan(new CustomTypefaceSpan(context, FontType.BOLD));
        truss.pushSpan(new ForegroundColorSpan(accentColor));
        return truss;
    }
}
