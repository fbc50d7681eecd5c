package com.obbevio.api.v1.response;

/**
 * The answer to a sign-in through another account (Facebook, Google, phone, ...).
 */
public class LoginConnectResponse {
}
