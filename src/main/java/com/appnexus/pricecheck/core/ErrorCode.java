package com.appnexus.pricecheck.core;

/**
 * Why a demand source gave no bid; each adapter reports its own. No adapter is built here yet, so
 * none is listed.
 */
public enum ErrorCode {
}
