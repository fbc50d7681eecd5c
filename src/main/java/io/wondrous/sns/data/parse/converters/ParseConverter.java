package io.wondrous.sns.data.parse.converters;

import io.wondrous.sns.api.parse.ParseClient;

/**
 * Turns the Parse server's answers into the app's models, for the Parse repositories. It is built
 * per repository from the client the repositories' APIs call through.
 */
public class ParseConverter {

    public final ParseClient client;

    public ParseConverter(ParseClient client) {
        this.client = client;
    }
}
