/*
 * Holds the experiments manager and the prompt experiments map as public final fields for callers
 * to read; it has no methods of its own.
 */
package com.obbevio.util.analytics.prompt;

import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.prompt.PromptExperimentsMap;

/**
 * Holds the experiments and the prompts they can turn on.
 */
public class PromptLogger {

    public final ExperimentsManager mExperimentsManager;
    public final PromptExperimentsMap mPromptExperimentsMap;

    public PromptLogger(ExperimentsManager experimentsManager,
                        PromptExperimentsMap promptExperimentsMap) {
        mExperimentsManager = experimentsManager;
        mPromptExperimentsMap = promptExperimentsMap;
    }
}
