/*
 * Gathers five inputs for a VerificationComponentImpl through chained setters that each return
 * this builder. Only the data component and the app info are required: their setters reject null
 * at once and build checks that they were set. The repository, navigator and permission may stay
 * null and are passed through as they are.
 */
package io.wondrous.sns.di;

import com.selvetor.verification.VerificationRepository;
import com.selvetor.verification.appinfo.VerificationAppInfo;
import com.selvetor.verification.navigation.VerificationNavigator;
import com.selvetor.verification.permission.VerificationPermission;

import io.wondrous.sns.data.di.SnsDataComponent;

import java.util.Objects;

public final class VerificationComponentBuilder implements VerificationComponent.Builder {
    public SnsDataComponent dataComponent;

    public VerificationRepository repository;

    public VerificationNavigator navigator;

    public VerificationPermission permission;

    public VerificationAppInfo appInfo;

    // The int argument only selects this public constructor.
    public VerificationComponentBuilder(int i) {
        this();
    }

    @Override
    public final VerificationComponent.Builder dataComponent(SnsDataComponent dataComponent) {
        // Throws NullPointerException on null input, unlike the repository, navigator and
        // permission setters, which accept null.
        Objects.requireNonNull(dataComponent);
        this.dataComponent = dataComponent;
        return this;
    }

    @Override
    public final VerificationComponent.Builder repository(VerificationRepository repository) {
        this.repository = repository;
        return this;
    }

    @Override
    public final VerificationComponent.Builder navigator(VerificationNavigator navigator) {
        this.navigator = navigator;
        return this;
    }

    @Override
    public final VerificationComponent.Builder permission(VerificationPermission permission) {
        this.permission = permission;
        return this;
    }

    @Override
    public final VerificationComponent.Builder appInfo(VerificationAppInfo appInfo) {
        Objects.requireNonNull(appInfo);
        this.appInfo = appInfo;
        return this;
    }

    @Override
    public final VerificationComponent build() {
        // Throws IllegalStateException naming the missing type if dataComponent or appInfo was
        // never set. No check is made on the other three inputs.
        dagger.internal.Preconditions.checkBuilderRequirement(dataComponent, SnsDataComponent.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appInfo, VerificationAppInfo.class);
        return new VerificationComponentImpl(dataComponent, repository, navigator, permission, appInfo);
    }

    /**
     * Private, so outside code constructs through the int overload.
     */
    private VerificationComponentBuilder() {}
}
