/*
 * Dagger component that turns five builder-supplied values into a cached TmgVerificationRepository
 * and a cached ZoomNavigator. Builder collects the values, and build() rejects any that is unset
 * before passing them to the constructor. The constructor wraps each value in an InstanceFactory
 * and feeds those into the repository and navigator factories. Both factories sit behind
 * DoubleCheck, so repository() and navigator() create their object on the first call and return
 * that same instance afterwards for this component.
 */
package com.selvetor.verification.zoom.di;

import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.zoom.TmgVerificationRepository;
import com.selvetor.verification.zoom.TmgVerificationRepository_Factory;
import com.selvetor.verification.zoom.model.ZoomUiCustomization;
import com.selvetor.verification.zoom.navigation.ZoomNavigator;
import com.selvetor.verification.zoom.navigation.ZoomNavigator_Factory;

import io.wondrous.sns.api.tmg.verification.TmgVerificationApi;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerZoomVerificationComponent implements ZoomVerificationComponent {
  public Provider<TmgVerificationApi> arg0Provider;

  public Provider<VerificationHostApi> arg4Provider;

  public Provider<TmgVerificationRepository> tmgVerificationRepositoryProvider;

  public Provider<String> arg1Provider;

  public Provider<String> arg2Provider;

  public Provider<ZoomUiCustomization> arg3Provider;

  public Provider<ZoomNavigator> zoomNavigatorProvider;

  /**
   * Parameter numbering follows build(): arg0 is the api, arg1 the license key identifier, arg2
   * the license key text, arg3 the customization and arg4 the host API.
   */
  public DaggerZoomVerificationComponent(
      TmgVerificationApi arg0Param,
      String arg1Param,
      String arg2Param,
      ZoomUiCustomization arg3Param,
      VerificationHostApi arg4Param) {
    initialize(arg0Param, arg1Param, arg2Param, arg3Param, arg4Param);
  }

  public static ZoomVerificationComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(
      final TmgVerificationApi arg0Param,
      final String arg1Param,
      final String arg2Param,
      final ZoomUiCustomization arg3Param,
      final VerificationHostApi arg4Param) {
    // The instance providers must be assigned before the factories that read these fields; moving
    // a factory line up would hand it a null provider.
    this.arg0Provider = InstanceFactory.create(arg0Param);
    this.arg4Provider = InstanceFactory.create(arg4Param);
    // DoubleCheck makes the repository a per-component singleton, created lazily on the first
    // repository() call.
    this.tmgVerificationRepositoryProvider = DoubleCheck.provider(new TmgVerificationRepository_Factory(arg0Provider, arg4Provider));
    this.arg1Provider = InstanceFactory.create(arg1Param);
    this.arg2Provider = InstanceFactory.create(arg2Param);
    this.arg3Provider = InstanceFactory.create(arg3Param);
    // The navigator gets the same caching and is built from the two license strings and the
    // customization.
    this.zoomNavigatorProvider = DoubleCheck.provider(new ZoomNavigator_Factory(arg1Provider, arg2Provider, arg3Provider));
  }

  @Override
  public TmgVerificationRepository repository() {
    return tmgVerificationRepositoryProvider.get();
  }

  @Override
  public ZoomNavigator navigator() {
    return zoomNavigatorProvider.get();
  }

  public static final class Builder implements ZoomVerificationComponent.Builder {
    public TmgVerificationApi api;

    public String licenseKeyIdentifier;

    public String licenseKeyText;

    public ZoomUiCustomization customization;

    public VerificationHostApi hostApi;

    /**
     * Setters only store the value and return this for chaining; a repeated call overwrites the
     * value, and null is accepted here and caught later in build().
     */
    @Override
    public ZoomVerificationComponent.Builder api(TmgVerificationApi api) {
      this.api = api;
      return this;
    }

    @Override
    public ZoomVerificationComponent.Builder licenseKeyIdentifier(String licenseKeyIdentifier) {
      this.licenseKeyIdentifier = licenseKeyIdentifier;
      return this;
    }

    @Override
    public ZoomVerificationComponent.Builder licenseKeyText(String licenseKeyText) {
      this.licenseKeyText = licenseKeyText;
      return this;
    }

    @Override
    public ZoomVerificationComponent.Builder customization(ZoomUiCustomization customization) {
      this.customization = customization;
      return this;
    }

    @Override
    public ZoomVerificationComponent.Builder hostApi(VerificationHostApi hostApi) {
      this.hostApi = hostApi;
      return this;
    }

    @Override
    public ZoomVerificationComponent build() {
      // Each check throws IllegalStateException naming the missing type when a value was never set
      // or was set to null.
      Preconditions.checkBuilderRequirement(api, TmgVerificationApi.class);
      Preconditions.checkBuilderRequirement(licenseKeyIdentifier, String.class);
      Preconditions.checkBuilderRequirement(licenseKeyText, String.class);
      Preconditions.checkBuilderRequirement(customization, ZoomUiCustomization.class);
      Preconditions.checkBuilderRequirement(hostApi, VerificationHostApi.class);
      // Every build() call yields a new component with its own cached repository and navigator,
      // even when called again on the same builder.
      return new DaggerZoomVerificationComponent(api, licenseKeyIdentifier, licenseKeyText, customization, hostApi);
    }
  }
}
