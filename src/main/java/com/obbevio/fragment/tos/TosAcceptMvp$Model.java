package com.obbevio.fragment.tos;

import rs.b_2;
import rs.p_2;

/**
 * Model side of terms acceptance: check whether acceptance is required, accept, or delete the
 * account.
 */
public interface TosAcceptMvp$Model {
    p_2<Boolean> acceptTosRequired();
    b_2 acceptTos();
    b_2 deleteAccount();
}
