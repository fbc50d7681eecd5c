/*
 * Experiment variant whose payload is a PoolConfig, passed to the JSON-based variant base class.
 */
package app.poolconfig;

import com.obbevio.experiments.experiment.JsonVariant;
import com.obbevio.experiments.model.PoolConfig;

public final class PoolConfigVariant extends JsonVariant<PoolConfig> {

    public PoolConfigVariant(PoolConfig config) {
        super(config);
    }
}
