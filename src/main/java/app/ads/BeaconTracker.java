/*
 * Sends named beacon events using one shared static configuration, which configure sets and which
 * decides which events go out and what base parameters they carry. Each tracker instance adds its
 * own random beaconId to every beacon it sends. Until configure has run, sendBeacon does nothing.
 */
package app.ads;

import app.adcore.EventSender;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BeaconTracker {
    public static boolean configured = false;
    public static Map config = null;
    public static String url = null;
    public static Map params = null;
    public final String beaconId = UUID.randomUUID().toString();
    public final EventSender eventSender = new EventSender();

    public static void configure(HashMap hashMap, Map map) {
        String value = (String) map.get("url");
        // A missing url entry is stored as an empty string, not null.
        url = value == null ? "" : value;
        configured = true;
        params = hashMap;
        config = map;
    }

    public final void sendBeacon(String event, HashMap hashMap) {
        Map map = config;
        if (map == null) return;
        // Only events whose key maps to a non-null value in config are sent.
        if (map.get(event) == null) return;
        // Works on a copy, so the id and per-call values never change the shared params map.
        map = new HashMap(params);
        map.put("sdk_beacon_id", this.beaconId);
        if (hashMap != null) {
            // Caller values go in last, so they override both the shared parameters and
            // sdk_beacon_id.
            map.putAll(hashMap);
        }
        new BeaconTask(1, this, event, map).start();
    }
}
