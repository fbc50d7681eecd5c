package com.obbevio.api.v2.model;

/**
 * A country as the countries call answers it.
 */
public class Country {
    public String code;

    public String name;
}
