/*
 * Turns stored selection keys into display text through a key-to-label map.
 */
package com.obbevio.profile;

import com.obbevio.util.TaggedTextUtil;

import java.util.Arrays;
import java.util.Map;

public final class ProfileUtils {

  public static String valueOrDefault(Map<String, String> map, String key) {
    return map == null ? key : map.containsKey(key) ? map.get(key) : "";
  }

  public static String mapAndJoin(Map<String, String> map, String[] keys) {
    // Keys missing from the map keep their own text, and lookups use the trimmed key. For example,
    // {"a":"Asian"} with [" a","x"] becomes ["Asian","x"] before the comma join.
    String[] selectionText = Arrays.copyOf(keys, keys.length);
    for (int i = 0; i < keys.length; i++) {
      if (map != null && map.containsKey(keys[i].trim())) {
        selectionText[i] = map.get(keys[i].trim());
      }
    }
    return TaggedTextUtil.joinNonEmpty(",", selectionText);
  }
}
