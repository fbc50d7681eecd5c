package com.obbevio.api.v1.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The alert counts of a user, one {@link Alert} a kind.
 */
public final class Alerts {
    private final List<Alert> mList;

    private Alerts(List<Alert> list) {
        mList = list;
    }

    public static Alerts of(Alert... alerts) {
        return new Alerts(Collections.unmodifiableList(Arrays.asList(alerts)));
    }

    public List<Alert> list() {
        return mList;
    }

    /**
     * The alert of the given kind; a kind that isn't listed counts 0.
     */
    public Alert get(AlertType type) {
        for (Alert alert : mList) {
            if (alert.type() == type) {
                return alert;
            }
        }
        return Alert.of(type, 0);
    }

    public int count(AlertType type) {
        return get(type).count();
    }

    /**
     * The sum of the counts that viewing clears: every kind but the friend requests and the meet
     * me matches, which go only when acted on.
     */
    public int clearableCount() {
        int count = 0;
        for (Alert alert : mList) {
            if (alert.type() != AlertType.FRIEND_REQUESTS && alert.type() != AlertType.MEET_ME) {
                count += alert.count();
            }
        }
        return count;
    }
}
