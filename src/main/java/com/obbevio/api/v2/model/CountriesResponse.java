package com.obbevio.api.v2.model;

import java.util.List;

/**
 * The countries call's answer.
 */
public class CountriesResponse {
    public List<Country> items;
}
