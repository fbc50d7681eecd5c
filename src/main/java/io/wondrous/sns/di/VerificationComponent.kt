/*
 * Declares a dependency component that exposes the verification navigator, repository, permission,
 * app info and data component. A nested builder takes each dependency and returns itself so calls
 * chain, and build() produces the component. The static builder() entry point creates the builder
 * implementation.
 */
package io.wondrous.sns.di

import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.appinfo.VerificationAppInfo
import com.selvetor.verification.navigation.VerificationNavigator
import com.selvetor.verification.permission.VerificationPermission
import io.wondrous.sns.data.di.SnsDataComponent
import kotlin.jvm.JvmStatic

interface VerificationComponent {

    fun navigator(): VerificationNavigator

    fun repository(): VerificationRepository

    fun permission(): VerificationPermission

    fun appInfo(): VerificationAppInfo

    fun dataComponent(): SnsDataComponent

    interface Builder {

        fun build(): VerificationComponent

        fun navigator(@FromBuilder navigator: VerificationNavigator): Builder

        fun repository(@FromBuilder repository: VerificationRepository): Builder

        fun permission(@FromBuilder permission: VerificationPermission): Builder

        fun appInfo(appInfo: VerificationAppInfo): Builder

        fun dataComponent(dataComponent: SnsDataComponent): Builder
    }

    companion object {

        @JvmStatic
        fun builder(): Builder = VerificationComponentBuilder(0)
    }
}
