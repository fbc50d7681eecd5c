package com.lantabex.ads.selmemex.internal;

import com.lantabex.ads.privacy.IabUsPrivacyStorage;
import com.lantabex.ads.privacy.UsConsentData;
import com.lantabex.ads.selmemex.config.SelmemexConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Completable;

@RunWith(RobolectricTestRunner.class)
public class SelmemexInitOnSubscribeTest {

    @Test
    public void storedOptOutBlocksTheInit() {
        SelmemexConfig config = new SelmemexConfig("config", false, "key");
        IabUsPrivacyStorage storage = new IabUsPrivacyStorage(RuntimeEnvironment.getApplication(), new UsConsentData(null, null, null));

        Completable.create(new SelmemexInitOnSubscribe(config, true, true, storage)).test().assertComplete();

        storage.set(new UsConsentData(true, true, false));
        Completable.create(new SelmemexInitOnSubscribe(config, true, true, storage)).test()
                .assertErrorMessage("Failed to init selmemex: US: true, personalizedAds: true, usConsent: 1YYN");
    }
}
