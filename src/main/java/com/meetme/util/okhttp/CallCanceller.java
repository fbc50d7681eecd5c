/*
 * Cancellable that wraps an OkHttp Call and, on cancel, hands it to one of three routines by kind:
 * OkHttps.cancelCall for 0, TmgMediaUploadApiImpl.cancelUpload for 1, and cancelRequest for any
 * other value.
 */
package com.meetme.util.okhttp;

import functions.Cancellable;

import io.wondrous.sns.api.tmg.media.TmgMediaUploadApiImpl;

import okhttp3.Call;

public final class CallCanceller implements Cancellable {
    /**
     * Any value other than 0 or 1, negatives included, takes the default branch.
     */
    public final int kind;
    public final Call call;

    public CallCanceller(Call call, int kind) {
        this.kind = kind;
        this.call = call;
    }

    @Override
    public final void cancel() {
        int kind = this.kind;
        Call call = this.call;
        switch (kind) {
            case 0:
                OkHttps.cancelCall(call);
                return;
            case 1:
                TmgMediaUploadApiImpl.cancelUpload(call);
                return;
            default:
                TmgMediaUploadApiImpl.cancelRequest(call);
                return;
        }
    }
}
