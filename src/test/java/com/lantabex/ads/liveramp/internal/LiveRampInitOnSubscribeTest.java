/*
 * Checks that a LiveRamp init emitter, wrapped in a Completable, completes while the stored US
 * privacy data is all null. Once that data is set, the init fails with a message that quotes the
 * two flags passed in and the consent string the storage now reports.
 */
package com.lantabex.ads.liveramp.internal;

import com.lantabex.ads.privacy.IabUsPrivacyStorage;
import com.lantabex.ads.privacy.UsConsentData;
import com.lantabex.ads.liveramp.config.LiveRampConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Completable;

@RunWith(RobolectricTestRunner.class)
public class LiveRampInitOnSubscribeTest {

    @Test
    public void storedOptOutBlocksTheInit() {
        LiveRampConfig config = new LiveRampConfig("config", false, "key");
        IabUsPrivacyStorage storage = new IabUsPrivacyStorage(RuntimeEnvironment.getApplication(), new UsConsentData(null, null, null));

        // With every field of the stored consent null, this config and these flags let the init
        // complete.
        Completable.create(new LiveRampInitOnSubscribe(config, true, true, storage)).test().assertComplete();

        // Replacing the stored data is enough for the next init to see it; the emitter and config
        // are the same as before.
        storage.set(new UsConsentData(true, true, false));
        Completable.create(new LiveRampInitOnSubscribe(config, true, true, storage)).test()
                .assertErrorMessage("Failed to init selmemex: US: true, personalizedAds: true, usConsent: 1YYN");
    }
}
