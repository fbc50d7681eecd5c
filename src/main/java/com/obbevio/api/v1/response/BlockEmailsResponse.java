package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;

/**
 * The email category as the server now holds it after a block or unblock.
 */
public class BlockEmailsResponse {
    @SerializedName("email_category")
    private String mEmailCategory;

    @SerializedName("blocked")
    private boolean mBlocked;

    public String getEmailCategory() {
        return mEmailCategory;
    }

    public boolean isBlocked() {
        return mBlocked;
    }
}
