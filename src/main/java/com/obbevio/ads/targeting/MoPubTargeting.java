/*
 * An abstract base for MoPub targeting that exposes keywords both as key/value pairs and as typed
 * objects. A static helper builds the demographic keywords used by native requests.
 */
package com.obbevio.ads.targeting;

import androidx.annotation.NonNull;

import com.lantabex.ads.mopub.MopubKeyword;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public abstract class MoPubTargeting {
    /**
     * @return Keywords as key/value pairs.
     */
    public abstract List<Pair<String, Object>> getKeywordPairs();

    /**
     * @return The typed keyword objects.
     */
    public abstract List<MopubKeyword> getKeywords();

    @NonNull
    public static List<MopubKeyword> createDemographicKeywords(int age, boolean isFemale) {
        // The list always has two entries: the age as a decimal string and the gender as f or m.
        // For example, (25, false) gives m_age 25 and m_gender m.
        List<MopubKeyword> keywords = new ArrayList<>(2);
        keywords.add(new MopubKeyword("m_age", Integer.toString(age)));
        keywords.add(new MopubKeyword("m_gender", isFemale ? "f" : "m"));
        return keywords;
    }
}
