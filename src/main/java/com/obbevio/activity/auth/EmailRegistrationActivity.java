package com.obbevio.activity.auth;

/**
 * The email sign-up screen under its registration name. It adds no fields of its own, so the
 * injection its parent runs fills all of them.
 */
public class EmailRegistrationActivity extends EmailSignupActivity {
}
