package com.lantabex.ads.mediator.applovin.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lantabex.ads.config.TmgAdsConfigRepository;

import java.util.Collections;

import org.junit.Test;

import io.wondrous.sns.data.config.ConfigContainer;

public class ApplovinMediatorConfigTest {

    @Test
    public void configReadsBackWhatTheRepositoryWasBuiltWith() {
        // Positional arguments: SDK key, banner, mrec, a null, native, a null, then the GDPR
        // banner id. The assertions read the closing true back as privacy.locationEnabled and see
        // rvCachingEnabled as false.
        TmgAdsConfigRepository repository = ApplovinMediatorConfig.Companion.createTmgAdsConfigRepository(
                "key", "banner", "mrec", null, "native", null,
                "gdpr-banner", null, null, (String) null, null,
                true, false);

        // blockingFirst takes the first container the repository emits.
        ConfigContainer container = repository.getAdsConfig().blockingFirst();
        ApplovinMediatorConfig config = new ApplovinMediatorConfig(container);

        assertEquals("key", config.getSdkKey());
        assertEquals("banner", config.getAdUnitIdBanner());
        assertEquals("gdpr-banner", config.getGdprAdUnitIdBanner());
        assertNull(config.getGdprAdUnitIdMrec());
        assertEquals(Collections.singletonList("native"), config.getAdUnitIdsNative());
        assertFalse(config.getRvCachingEnabled());
        // Read by JSON path with false as the default, so this fails if the key is missing as well
        // as if it is false.
        assertTrue(container.getBoolean("$.privacy.locationEnabled", false));
    }
}
