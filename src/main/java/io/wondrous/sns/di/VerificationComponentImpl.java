/*
 * Keeps the verification repository, navigator, permission, app info and data component given at
 * construction and hands them back on request. appInfo() and dataComponent() return the stored
 * objects directly. navigator(), permission() and repository() instead pass the stored object
 * through a VerificationModule method on each call, and throw NullPointerException if that method
 * returns null.
 */
package io.wondrous.sns.di;

import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.appinfo.VerificationAppInfo;
import com.selvetor.verification.navigation.VerificationNavigator;
import com.selvetor.verification.permission.VerificationPermission;

import io.wondrous.sns.data.di.SnsDataComponent;

public final class VerificationComponentImpl implements VerificationComponent {
    public final VerificationRepository verificationRepository;

    public final VerificationNavigator verificationNavigator;

    public final VerificationPermission verificationPermission;

    public final VerificationAppInfo verificationAppInfo;

    public final SnsDataComponent snsDataComponent;

    /**
     * Stores each argument as given, with no null checks, so a null argument is kept and only
     * shows up when its accessor is called.
     */
    public VerificationComponentImpl(SnsDataComponent snsDataComponentParam,
            VerificationRepository verificationRepositoryParam,
            VerificationNavigator verificationNavigatorParam,
            VerificationPermission verificationPermissionParam,
            VerificationAppInfo verificationAppInfoParam) {
        this.verificationRepository = verificationRepositoryParam;
        this.verificationNavigator = verificationNavigatorParam;
        this.verificationPermission = verificationPermissionParam;
        this.verificationAppInfo = verificationAppInfoParam;
        this.snsDataComponent = snsDataComponentParam;
    }

    /**
     * Returns the stored value without going through VerificationModule, so a null given to the
     * constructor comes back as null.
     */
    @Override
    public VerificationAppInfo appInfo() {
        return verificationAppInfo;
    }

    @Override
    public SnsDataComponent dataComponent() {
        return snsDataComponent;
    }

    @Override
    public VerificationNavigator navigator() {
        // The result is whatever VerificationModule.providesNavigator returns for the stored
        // navigator, computed again on every call. The permission and repository accessors below
        // follow the same pattern with their own module methods.
        VerificationNavigator navigator = VerificationModule.providesNavigator(verificationNavigator);
        dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
        return navigator;
    }

    @Override
    public VerificationPermission permission() {
        VerificationPermission permission = VerificationModule.providesPermissions(verificationPermission);
        dagger.internal.Preconditions.checkNotNullFromProvides(permission);
        return permission;
    }

    @Override
    public VerificationRepository repository() {
        VerificationRepository repository = VerificationModule.providesRepository(verificationRepository);
        dagger.internal.Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
