/*
 * Defines the experiment that decides ad pool sizes. Three activity configs differ only in size:
 * one, two and three. Five variants combine them as a default config or as home and gallery
 * configs. The constructor passes the experiment key, the variant and config classes,
 * defaultVariant as the default and the full variants array to GsonConfigExperiment.
 */
package com.obbevio.ads.pool.config;

import androidx.annotation.NonNull;

import com.obbevio.experiments.experiment.GsonConfigExperiment;
import com.obbevio.experiments.model.PoolActivityConfig;
import com.obbevio.experiments.model.PoolConfig;

import app.poolconfig.PoolConfigVariant;

public class PoolConfigExperiment extends GsonConfigExperiment<PoolConfigVariant, PoolConfig> {

    /**
     * The static fields are built in declaration order, so these configs exist before the variants
     * that reference them.
     */
    public static final PoolActivityConfig sizeTwoConfig =
            PoolActivityConfig.builder().size(2).build();

    public static final PoolActivityConfig sizeOneConfig =
            PoolActivityConfig.builder().size(1).build();

    public static final PoolActivityConfig sizeThreeConfig =
            PoolActivityConfig.builder().size(3).build();

    /**
     * Sets only defaultConfig, at size two, while each later variant sets only per-screen configs
     * and leaves defaultConfig unset.
     */
    public static final PoolConfigVariant defaultVariant =
            new PoolConfigVariant(PoolConfig.builder().defaultConfig(sizeTwoConfig).build());

    public static final PoolConfigVariant homeSizeTwoVariant =
            new PoolConfigVariant(PoolConfig.builder().homeConfig(sizeTwoConfig).build());

    public static final PoolConfigVariant homeSizeOneVariant =
            new PoolConfigVariant(PoolConfig.builder().homeConfig(sizeOneConfig).build());

    /**
     * Home gets size two and gallery size one, so the two screens use different pool sizes within
     * a single variant.
     */
    public static final PoolConfigVariant homeTwoGallerySizeOneVariant =
            new PoolConfigVariant(
                    PoolConfig.builder().homeConfig(sizeTwoConfig).galleryConfig(sizeOneConfig)
                            .build());

    public static final PoolConfigVariant allSizeThreeVariant =
            new PoolConfigVariant(
                    PoolConfig.builder().homeConfig(sizeThreeConfig)
                            .galleryConfig(sizeThreeConfig).build());

    /**
     * defaultVariant is both the first entry here and the separate default argument, so the
     * fallback is also a selectable variant.
     */
    public static final PoolConfigVariant[] variants = new PoolConfigVariant[] {
            defaultVariant,
            homeSizeTwoVariant,
            homeSizeOneVariant,
            homeTwoGallerySizeOneVariant,
            allSizeThreeVariant
    };

    public PoolConfigExperiment(@NonNull String key) {
        super(key, PoolConfigVariant.class, PoolConfig.class, defaultVariant, variants);
    }
}
