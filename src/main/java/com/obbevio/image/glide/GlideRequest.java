package com.obbevio.image.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

/**
 * {@link RequestBuilder} whose builder methods return {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource
 *     to.
 */
@SuppressWarnings("PMD")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  public GlideRequest(
          @NonNull Glide glide, @NonNull RequestManager requestManager,
          @NonNull Class<TranscodeType> transcodeClass,
          @NonNull Context context) {

    super(glide, requestManager, transcodeClass, context);
  }

  public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {

    // Reuses the source's glide, manager and context. H and L are then copied directly, since the
    // super constructor does not take them, and the source's options are merged through H_2.
    super(other.E, other.C, transcodeClass, other.B);
    H = other.H;
    L = other.L;
    super.H_2(other);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions A(boolean flag) {

    return (GlideRequest) super.A(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions B(@NonNull Transformation t) {

    return (GlideRequest) C(t, true);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions F(boolean theta) {
    return (GlideRequest) super.F(theta);
  }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder G(@Nullable RequestListener<TranscodeType> theta) {
        // Keeps I, unlike P, which clears it first.
        super.G(theta);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder H_2(@NonNull BaseRequestOptions<?> theta) {
        return (GlideRequest) super.H_2(theta);
    }

  @Override
  @CheckResult
  @NonNull
  public RequestBuilder K() {
    // Copies this request into a File-typed GlideRequest, then merges RequestBuilder.N through W.
    return new GlideRequest<>(File.class, this).W(RequestBuilder.N);
  }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder P(@Nullable RequestListener<TranscodeType> theta) {
        I = null;
        super.G(theta);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder Q(@DrawableRes @Nullable @RawRes Integer theta) {
        return (GlideRequest) super.Q(theta);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder R(@Nullable Object theta) {
        // R and S both set H and mark L true, so each fully replaces the value set by the other.
        H = theta;
        L = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder S(@Nullable String theta) {
        H = theta;
        L = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder U(@Nullable RequestBuilder<TranscodeType> theta) {
        // Only stores the builder in J. Passing null clears it.
        J = theta;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder V(@NonNull TransitionOptions<?, ? super TranscodeType> theta) {
        // Rejects null, then stores the options in G and resets K to false.
        Preconditions.checkNotNull(theta, "Argument must not be null");
        G = theta;
        K = false;
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> W(@NonNull BaseRequestOptions<?> other) {

        // Not an override. It merges options through super.H_2 and returns the GlideRequest type.
        return (GlideRequest) super.H_2(other);
    }

    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest) super.clone();
    }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions a(@NonNull BaseRequestOptions<?> other) {

    // Delegates to super.H_2 rather than super.a, so both calls merge options the same way.
    return (GlideRequest) super.H_2(other);
  }

  @Override
  @CheckResult
  public BaseRequestOptions f_3() {

    // Returns clone(), which casts the result of super.clone.
    return clone();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions c() {
    return (GlideRequest) super.c();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions d() {
    return (GlideRequest) super.d();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions e() {
    return (GlideRequest) super.e();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions g(@NonNull Class theta) {
    return (GlideRequest) super.g(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions h() {
    return (GlideRequest) super.h();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions i(@NonNull DiskCacheStrategy theta) {
    return (GlideRequest) super.i(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions j(@NonNull DownsampleStrategy theta) {
    return (GlideRequest) super.j(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions k(@DrawableRes int theta) {
    return (GlideRequest) super.k(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions l() {
    return (GlideRequest) super.l();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions m(@NonNull DecodeFormat theta) {
    return (GlideRequest) super.m(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions p() {
    return (GlideRequest) super.p();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions q() {
    return (GlideRequest) super.q();
  }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions r() {
        return (GlideRequest) super.r();
    }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions t(int theta, int zeta) {
    return (GlideRequest) super.t(theta, zeta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions u(@DrawableRes int theta) {
    return (GlideRequest) super.u(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions v(@Nullable Drawable theta) {
    return (GlideRequest) super.v(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions w(@NonNull Priority theta) {
    return (GlideRequest) super.w(theta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions y(@NonNull Option theta, @NonNull Object zeta) {
    return (GlideRequest) super.y(theta, zeta);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions z(@NonNull Key theta) {
    return (GlideRequest) super.z(theta);
  }
}
