/*
 * Supplies a value chosen by type. Types 0 and 1 read EU-zone status from a SignupRepo target,
 * either as a Single or as the raw lookup Observable. Every other type asks the target for a
 * result and, if that throws OutsideScopeException, returns the value qr.b_2.e builds from the
 * exception instead of throwing.
 */
package com.obbevio.data;

import autodispose2.OutsideScopeException;

import l3.a0_2;

import qr.e_2;

import ur.q_2;

public final class SwitchingSupplier
    implements q_2
{
    public final int type;

    public final Object target;

    public SwitchingSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object get() {
        int type = this.type;
        switch (type) {
            case 0: {
                return ((SignupRepo) this.target).getDeviceInEuZoneSingle();
            }
            case 1: {
                return ((SignupRepo) this.target).resolveDeviceInEuZone();
            }
            default: {
                a0_2 object = (a0_2) this.target;
                e_2 single;
                // Only OutsideScopeException is caught; any other exception from this call
                // propagates to the caller of get.
                try {
                    single = object.a();
                }
                catch (OutsideScopeException e) {
                    single = qr.b_2.e(e);
                }
                return single;
            }
        }
    }
}
