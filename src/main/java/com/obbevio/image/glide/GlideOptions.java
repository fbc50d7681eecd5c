package com.obbevio.image.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose builder methods return {@link GlideOptions}.
 */
@SuppressWarnings("PMD")
public final class GlideOptions extends RequestOptions implements Cloneable {
  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions A(boolean flag) {
    return (GlideOptions) super.A(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions<RequestOptions> B(@NonNull Transformation t) {
      // Calls C with true directly instead of delegating to super.B.
      return (GlideOptions) C(t, true);
  }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions F(boolean x) {
        return (GlideOptions) super.F(x);
    }

    @CheckResult
    @NonNull
    public GlideOptions H(@NonNull BaseRequestOptions<?> other) {
        // Not an override. It aliases a() and returns the GlideOptions type without a cast at the
        // caller.
        return (GlideOptions) super.a(other);
    }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions a(@NonNull BaseRequestOptions<?> other) {
    return (GlideOptions) super.a(other);
  }

    @Override
    @NonNull
    public BaseRequestOptions b() {
        return (GlideOptions) super.b();
    }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions c() {
    return (GlideOptions) super.c();
  }

  @Override
  @CheckResult
  public BaseRequestOptions f_3() {
    return (GlideOptions) super.f_3();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions d() {
    return (GlideOptions) super.d();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions e() {
    return (GlideOptions) super.e();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions g(@NonNull Class<?> clazz) {
    return (GlideOptions) super.g(clazz);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions h() {
    return (GlideOptions) super.h();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions i(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.i(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions<RequestOptions> j(@NonNull DownsampleStrategy strategy) {
      return (GlideOptions) super.j(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions k(@DrawableRes int resourceId) {
    return (GlideOptions) super.k(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions l() {
    return (GlideOptions) super.l();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions m(@NonNull DecodeFormat format) {
    return (GlideOptions) super.m(format);
  }

  @NonNull
  @Override
  public BaseRequestOptions o() {
    // Unlike the other overrides, this does not call the superclass. It only sets u and returns
    // this same instance.
    u = true;
    return this;
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions p() {
    return (GlideOptions) super.p();
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions q() {
    return (GlideOptions) super.q();
  }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions r() {
        return (GlideOptions) super.r();
    }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions t(int width, int height) {
    return (GlideOptions) super.t(width, height);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions u(@DrawableRes int resourceId) {
    return (GlideOptions) super.u(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions v(@Nullable Drawable drawable) {
    return (GlideOptions) super.v(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions w(@NonNull Priority priority) {
    return (GlideOptions) super.w(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions y(@NonNull Option option, @NonNull Object value) {
    return (GlideOptions) super.y(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public BaseRequestOptions z(@NonNull Key key) {
    return (GlideOptions) super.z(key);
  }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Copies come from the superclass f_3, not from Object.clone.
        return (GlideOptions) super.f_3();
    }
}
