package com.obbevio.di.graph.user.module;

import android.app.Application;

import com.selvetor.verification.api.VerificationHostApi;
import com.selvetor.verification.appinfo.VerificationAppInfo;
import com.selvetor.verification.zoom.di.ZoomVerificationComponent;
import com.selvetor.verification.zoom.model.ZoomUiCustomization;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.VerificationComponent;

/**
 * The signed-in user's face verification: the zoom navigator and the TMG verification repository,
 * handed to the live library as its verification component.
 */
@Module
public class VerificationModule {

  /**
   * The user's live data, which the verification component is built over; the user component sets
   * it when it makes its data component.
   */
  public Provider<SnsDataComponent> dataComponentProvider;

  /**
   * No licence key ships with this build, so the zoom licence check refuses verification.
   */
  @Provides
  public String providesZoomLicenseKeyText() {
    return "";
  }

  @Provides
  public ZoomUiCustomization providesZoomCustomization(Application application) {
    return new ZoomUiCustomization();
  }

  @Provides
  public VerificationComponent providesVerificationComponent(TmgApiLibrary apiLibrary,
      ZoomUiCustomization customization, VerificationHostApi hostApi, String licenseKeyText) {
    ZoomVerificationComponent zoomComponent = ZoomVerificationComponent.Companion.builder()
        .licenseKeyIdentifier("")
        .licenseKeyText(licenseKeyText)
        .customization(customization)
        .api(apiLibrary.verificationApi())
        .hostApi(hostApi)
        .build();
    return VerificationComponent.Companion.builder()
        .navigator(zoomComponent.navigator())
        .repository(zoomComponent.repository())
        .dataComponent(dataComponentProvider.get())
        .appInfo(new VerificationAppInfo() {
        })
        .build();
  }
}
