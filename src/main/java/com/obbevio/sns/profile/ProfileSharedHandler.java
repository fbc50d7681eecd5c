/*
 * Gathers many unrelated single-method callbacks into one class so one instance can be passed
 * wherever any of these interfaces is expected: keyboard changes, stream scheduling, consumers and
 * predicates, stream combiners, name scoring, bitmap lookup and event naming. It keeps no fields
 * and drops its constructor argument, so each method works only from its inputs and static
 * helpers, and calls may come in any order. Most methods cast their Object inputs without checks,
 * so callers must pass the expected types.
 */
package com.obbevio.sns.profile;

import android.graphics.Bitmap;
import android.net.Uri;

import com.meetme.util.android.OnKeyboardChangedListener;

import io.wondrous.sns.chat.ChatViewModelKt;
import io.wondrous.sns.data.model.ViewerListModel;
import io.wondrous.sns.data.rx.Result;
import io.wondrous.sns.logger.SnsLoggedEvent;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateViewModel;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.BroadcastFansZipObject;
import io.wondrous.sns.ui.views.anim.lottie.SnsLottieAnimationView;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import k8.m_2;

import l3.z_2;

import l8.r_2;

import qr.u_2;

import s3.b0_2;

import sns.live.subs.data.SubscriberBadgeUrl;
import sns.option.Option;

import v8.d_2;

import io.reactivex.functions.Function4;
import io.reactivex.functions.Function7;
import io.reactivex.functions.Function;

import w8.n_2;

import z9.g;
import z9.p0_2;
import z9.p_2;

public final class ProfileSharedHandler implements OnKeyboardChangedListener, p_2, g, k8.p_2, r_2, c9.g, w8.r_2, ur.p_2, Function7, Function, SnsLoggedEvent, Function4, s3.b_2, z_2, n_2, u_2 {
    /**
     * The integer argument is not stored, so every instance behaves the same.
     */
    public ProfileSharedHandler(int i) {
    }

    @Override
    public final qr.p_2 a(qr.p_2 upstream) {
        // Subscription work runs on the ps.i_2.b scheduler, and results are delivered on the one
        // from pr.b_2.a(); observeOn only affects the stages after it.
        return upstream.subscribeOn(ps.i_2.b).observeOn(pr.b_2.a());
    }

    @Override
    public final void accept(Object obj) {
        ((m_2) obj).c();
    }

    @Override
    public final Object apply(Object obj) {
        return ((Result.Companion) null).failure((Throwable) obj);
    }

    @Override
    public final l8.m_2[] b(Uri uri, Map map) {
        // Ignores both arguments and builds a new one-element array holding a fresh d_2 on every
        // call.
        return createModules();
    }

    @Override
    public final void c(Object obj, z9.l_2 info) {
        android.support.v4.media.g.B(obj);
    }

    public final l8.m_2[] createModules() {
        return new l8.m_2[]{new d_2()};
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // True in two cases: the second to fourth arguments match the first fixed triple and
        // either the fifth matches its paired value or the first is 2, or the same test holds for
        // the second triple and its value.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    @Override
    public final Bitmap fetchBitmap(b0_2 asset) {
        return SnsLottieAnimationView.getAssetBitmap(asset);
    }

    @Override
    public final String getEventName() {
        return ViewerNextDateViewModel.eventName();
    }

    @Override
    public final int getScore(Object obj) {
        w8.l_2 codecInfo = (w8.l_2) obj;
        Pattern pattern = w8.s_2.a;
        String name = codecInfo.a;
        // Scores 1 for names with either prefix, -1 for the exact raw decoder name when p0_2.a is
        // below 26, and 0 otherwise; a name beginning c2.android scores 1 whatever p0_2.a holds,
        // because the prefix test runs first.
        return !name.startsWith("OMX.google") && !name.startsWith("c2.android")
                ? p0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public final String getSymbol() {
        return ViewerNextDateViewModel.eventName();
    }

    @Override // com.meetme.util.android.OnKeyboardChangedListener
    public final void onKeyboardChanged(boolean z) {
        ProfileMrecAdModuleFragment.onKeyboardVisibilityChanged(z);
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean test(Object obj) {
        // Passes only strictly negative values, so zero fails; a null input throws when it is
        // unboxed.
        return (Long) obj < 0L;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        // The inputs must arrive in constructor order: two lists, two booleans, two options, then
        // a boolean; a source wired in another order fails at the cast.
        return new ChatViewModelKt.MessageEventSettings((List) obj, (List) obj2, (Boolean) obj3, (Boolean) obj4, (Option) obj5, (Option) obj6, (Boolean) obj7);
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        ViewerListModel viewerListModel = (ViewerListModel) obj;
        Boolean bool = (Boolean) obj2;
        Boolean bool2 = (Boolean) obj3;
        Option option = (Option) obj4;
        int i = BroadcastFansFragment.ZERO_VALUE;
        // The fourth input is unwrapped with orNull before it is passed on as the badge URL.
        return new BroadcastFansZipObject(viewerListModel, bool, bool2, (SubscriberBadgeUrl) option.orNull());
    }
}
