package io.wondrous.sns.verification.liveness;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.selvetor.verification.VerificationRepository;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.data.ConfigRepository;

/**
 * State of the liveness step. The Dagger factory builds it from the app's services; the shared
 * provider factory builds it from the verification repository alone, and the others stay null.
 */
public class LivenessFlowViewModel extends ViewModel {
    @Nullable
    public final Application application;
    @Nullable
    public final ConfigRepository configRepository;
    @Nullable
    public final SnsAppSpecifics appSpecifics;
    @Nullable
    public final SnsEconomyManager economyManager;
    @Nullable
    public final VerificationRepository verificationRepository;

    public LivenessFlowViewModel(Application application, ConfigRepository configRepository,
            SnsAppSpecifics appSpecifics, SnsEconomyManager economyManager) {
        this.application = application;
        this.configRepository = configRepository;
        this.appSpecifics = appSpecifics;
        this.economyManager = economyManager;
        this.verificationRepository = null;
    }

    public LivenessFlowViewModel(VerificationRepository verificationRepository) {
        this.application = null;
        this.configRepository = null;
        this.appSpecifics = null;
        this.economyManager = null;
        this.verificationRepository = verificationRepository;
    }
}
