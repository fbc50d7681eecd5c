/*
 * Gson request body carrying the match filters for a video chat search: a gender string and three
 * boolean flags.
 */
package io.wondrous.sns.api.tmg.videochat.request;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {

    @SerializedName("matchLanguage")
    public boolean matchLanguage;

    @SerializedName("matchNearBy")
    public boolean matchNearBy;

    @SerializedName("matchRegion")
    public boolean matchRegion;

    @SerializedName("gender")
    public String gender;

    /**
     * The parameter order differs from the field order, since region comes before nearby here.
     * Callers passing positional booleans must follow this signature.
     */
    public SearchRequest(String gender,
                         boolean matchLanguage,
                         boolean matchRegion,
                         boolean matchNearBy) {
        this.gender = gender;
        this.matchLanguage = matchLanguage;
        this.matchRegion = matchRegion;
        this.matchNearBy = matchNearBy;
    }
}
