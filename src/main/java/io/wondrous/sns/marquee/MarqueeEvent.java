/*
 * A logged event whose name combines a marquee name and an event name with a " - " separator, plus
 * a helper that packs two size values into a Bundle.
 */
package io.wondrous.sns.marquee;

import android.os.Bundle;

import com.meetme.util.Strings;
import com.meetme.util.android.Bundles;

import io.wondrous.sns.logger.SnsLoggedEvent;

public class MarqueeEvent implements SnsLoggedEvent {

    /**
     * Both annotations declare no members and only mark the constructor's string parameters.
     */
    public @interface Marquee {
    }

    public @interface Events {
    }

    public final String eventName;

    public static Bundle buildSizeBundle(int minSize, int size) {
        return Bundles.builder().putInt("minSize", minSize).putInt("size", size).build();
    }

    public MarqueeEvent(@Marquee String marquee, @Events String event) {
        eventName = Strings.join(" - ", marquee, event);
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
