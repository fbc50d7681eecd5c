package com.obbevio.billing;

/**
 * Why a store purchase did not go through: the user cancelled it, or the order could not be
 * created.
 */
public enum BillingError {
    UserCancelled,
    FailedCreateOrder
}
