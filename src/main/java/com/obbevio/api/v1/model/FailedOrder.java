package com.obbevio.api.v1.model;

/**
 * A store order the server failed to complete, kept until it is retried.
 */
public class FailedOrder {
    public String mTaggedOrderId;
    public String mFailureCode;
}
