package com.selvetor.config;

/**
 * The configuration library as the data layer sees it: it hands out the config service.
 */
public interface TmgConfigLibrary {

    ConfigService service();
}
