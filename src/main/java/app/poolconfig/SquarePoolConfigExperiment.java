/*
 * Declares the ad square pool config experiment. Five fixed PoolConfig variants are built once in
 * a static block, and the first also serves as the default. They are passed with the experiment
 * key and the variant and config classes to the Gson config base class.
 */
package app.poolconfig;

import com.obbevio.experiments.experiment.GsonConfigExperiment;
import com.obbevio.experiments.model.ImmutablePoolActivityConfig;
import com.obbevio.experiments.model.PoolActivityConfig;
import com.obbevio.experiments.model.PoolConfig;

public final class SquarePoolConfigExperiment extends GsonConfigExperiment<PoolConfigVariant, PoolConfig> {

    public static final PoolConfigVariant defaultVariant;

    public static final PoolConfigVariant[] variants;

    static {
        // Three shared activity configs, with pool sizes 1, 2 and 3, are reused across the
        // variants.
        ImmutablePoolActivityConfig size2PoolActivityConfig;
        ImmutablePoolActivityConfig size1PoolActivityConfig;
        ImmutablePoolActivityConfig size3PoolActivityConfig;

        size2PoolActivityConfig = PoolActivityConfig.builder().size(2).build();
        size1PoolActivityConfig = PoolActivityConfig.builder().size(1).build();
        size3PoolActivityConfig = PoolActivityConfig.builder().size(3).build();

        // The default sets only defaultConfig, to size 2, while every other variant sets
        // homeConfig and two of them also set galleryConfig.
        defaultVariant = new PoolConfigVariant(PoolConfig.builder()
                .defaultConfig(size2PoolActivityConfig)
                .build());

        // The order is default, home 2, home 1, home 2 with gallery 1, and home 3 with gallery 3;
        // index 0 is the same instance as defaultVariant.
        variants = new PoolConfigVariant[]{
                defaultVariant,
                new PoolConfigVariant(PoolConfig.builder()
                        .homeConfig(size2PoolActivityConfig)
                        .build()),
                new PoolConfigVariant(PoolConfig.builder()
                        .homeConfig(size1PoolActivityConfig)
                        .build()),
                new PoolConfigVariant(PoolConfig.builder()
                        .homeConfig(size2PoolActivityConfig)
                        .galleryConfig(size1PoolActivityConfig)
                        .build()),
                new PoolConfigVariant(PoolConfig.builder()
                        .homeConfig(size3PoolActivityConfig)
                        .galleryConfig(size3PoolActivityConfig)
                        .build())
        };
    }

    public SquarePoolConfigExperiment() {
        // The key string names this experiment, and the class arguments let the base class handle
        // PoolConfigVariant and PoolConfig values.
        super("prime_android_ad_square_pool_config", PoolConfigVariant.class,
                PoolConfig.class, defaultVariant, variants);
    }
}
