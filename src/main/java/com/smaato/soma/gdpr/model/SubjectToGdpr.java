/*
 * Maps the GDPR applicability codes "-1", "0" and "1" to enum constants, and looks a code up again
 * by scanning all constants in order.
 */
package com.smaato.soma.gdpr.model;

public enum SubjectToGdpr {
    CMPGDPRUnknown("-1"), CMPGDPRDisabled("0"), CMPGDPREnabled("1");
    public final String value;

    SubjectToGdpr(String value) {
        this.value = value;
    }

    /**
     * Uses equals on each constant's code, so a null or unknown string returns null instead of
     * throwing; for example, "1" yields CMPGDPREnabled.
     */
    public static SubjectToGdpr getValueForString(String filedValue) {
        for (int i = 0; i < SubjectToGdpr.values().length; i++) {
            if (SubjectToGdpr.values()[i].getValue().equals(filedValue)) {
                return SubjectToGdpr.values()[i];
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
