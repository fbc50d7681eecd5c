package com.obbevio.caspr.service;

/**
 * Marks the interfaces whose calls CasprAdapter's proxies carry to a CasprService.
 */
public interface ICasprService {
}
