// Stand-in for the Smaato SDK's LogLevel (com.smaato.sdk.core.log), which no reachable registry
// serves: the log level the app sets in its Config.
package com.smaato.sdk.core.log;

public enum LogLevel {
    DEBUG
}
