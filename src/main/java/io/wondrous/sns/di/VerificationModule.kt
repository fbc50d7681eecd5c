package io.wondrous.sns.di

import com.selvetor.verification.VerificationRepository
import com.selvetor.verification.navigation.VerificationNavigator
import com.selvetor.verification.permission.VerificationPermission
import dagger.Module
import dagger.Provides

/**
 * Binds the verification values the host passes to the component builder as the component's own.
 */
@Module
object VerificationModule {

    @JvmStatic
    @Provides
    fun providesNavigator(@FromBuilder navigator: VerificationNavigator): VerificationNavigator = navigator

    @JvmStatic
    @Provides
    fun providesPermissions(@FromBuilder permission: VerificationPermission): VerificationPermission = permission

    @JvmStatic
    @Provides
    fun providesRepository(@FromBuilder repository: VerificationRepository): VerificationRepository = repository
}
