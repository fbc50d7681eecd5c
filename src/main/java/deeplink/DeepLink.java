/*
 * Base for deep links, each exposing its target as a Uri.
 */
package deeplink;

import android.net.Uri;

public abstract class DeepLink {
  public abstract Uri toUri();
}
