package io.wondrous.sns.api.parse.model;

import java.util.Map;

/**
 * The Parse object classes of the library: an object the server sends (marked
 * {@code "__type": "Object"} with its {@code className}) of one of these classes is read as its
 * model.
 */
public final class SnsParseObjects {

    private SnsParseObjects() {
    }

    /**
     * The classes are known statically (see {@link #decode}), so nothing is left to register.
     */
    public static void register() {
    }

    /**
     * The model of a Parse object of a known class; any other map as it is.
     */
    public static Object decode(Map<String, Object> map) {
        if (!"Object".equals(map.get("__type"))) {
            return map;
        }
        Object className = map.get("className");
        if ("SnsUserDetails".equals(className)) {
            return new ParseSnsUserDetails(map);
        } else if ("SnsVideo".equals(className)) {
            return new ParseSnsVideo(map);
        } else if ("SnsBouncer".equals(className)) {
            return new ParseSnsBouncer(map);
        } else if ("SnsChatParticipant".equals(className)) {
            return new ParseSnsChatParticipant(map);
        } else if ("SnsChatMessage".equals(className)) {
            return new ParseSnsChatMessage(map);
        }
        return map;
    }
}
