package com.obbevio.vip.cancel;

import com.obbevio.api.v1.response.VipCancelResponse;

/**
 * A cancel request answered with a redirect: the screen that asked and the answer holding the URL
 * to follow.
 */
public final class RedirectResponse {
    public final VipCancelActivity activity;
    public final VipCancelResponse response;

    public RedirectResponse(VipCancelActivity activity, VipCancelResponse response) {
        this.activity = activity;
        this.response = response;
    }
}
