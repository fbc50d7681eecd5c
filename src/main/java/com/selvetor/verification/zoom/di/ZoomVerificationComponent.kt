/*
 * Dagger component that builds the Zoom verification graph from instances given to its builder and
 * exposes the navigator and the singleton repository. Callers set the license key identifier and
 * text, the UI customization, the TMG API and the host API, then call build(). Dagger's builder
 * fails at build() if any of these was not set.
 */
package com.selvetor.verification.zoom.di

import com.selvetor.verification.api.VerificationHostApi
import com.selvetor.verification.zoom.TmgVerificationRepository
import com.selvetor.verification.zoom.model.ZoomUiCustomization
import com.selvetor.verification.zoom.navigation.ZoomNavigator
import io.wondrous.sns.api.tmg.verification.TmgVerificationApi
import javax.inject.Named
import javax.inject.Singleton
import dagger.BindsInstance
import dagger.Component

@Singleton
@Component
interface ZoomVerificationComponent {

    fun navigator(): ZoomNavigator

    fun repository(): TmgVerificationRepository

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun licenseKeyIdentifier(
            @Named("zoom-license-key-identifier") licenseIdentifier: String
        ): Builder

        @BindsInstance
        fun licenseKeyText(
            @Named("zoom-license-key-text") licenseText: String
        ): Builder

        @BindsInstance
        fun customization(
            customization: ZoomUiCustomization
        ): Builder

        @BindsInstance
        fun api(api: TmgVerificationApi): Builder

        @BindsInstance
        fun hostApi(api: VerificationHostApi): Builder

        fun build(): ZoomVerificationComponent
    }

    companion object {
        /**
         * Entry point for callers, returning a new builder on each call.
         */
        fun builder(): Builder = DaggerZoomVerificationComponent.builder()
    }
}
