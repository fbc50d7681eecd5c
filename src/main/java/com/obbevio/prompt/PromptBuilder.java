package com.obbevio.prompt;

import com.obbevio.experiments.model.Prompt;

import org.joda.time.Duration;

/**
 * Builds a prompt with the app's own texts and the given timing.
 */
public class PromptBuilder {

    public Duration backoff;
    public Duration delay;
    public Duration min;
    public Duration show;
    public Duration ignore;

    public Prompt build() {
        return new Prompt(null, null, null, null, backoff, delay, min, show, ignore);
    }
}
