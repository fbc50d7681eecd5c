/*
 * Turns a view deep link to tmg_broadcast.html into an Intent that opens SnsBroadcastActivity. The
 * constructor hands the parent the link's action and path; toIntent flattens the query pairs into
 * a map, then copies parse_user_id into the broadcaster_id extra and passes tmg_broadcast_source
 * on to the builder.
 */
package sns.broadcast;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.recyclerview.widget.x0_2;

import com.obbevio.sns.SnsBroadcastActivity;

import java.util.HashMap;
import java.util.List;

public final class BroadcastIntentHandler extends DeepLinkAction {

  public BroadcastIntentHandler() {
    super(BroadcastType.TMG_BROADCAST, createDeepLink(), SnsBroadcastActivity.class, null);
  }

  private static DeepLink createDeepLink() {
    DeepLink deepLink = new DeepLink(Intent.ACTION_VIEW);
    deepLink.setPath("tmg_broadcast.html");
    return deepLink;
  }

  @Override
  public Intent toIntent(Context context, List queryParams) {
    HashMap<String, String> params = new HashMap<>();

    // A key that repeats keeps its last value, and a missing key yields null, which is then stored
    // as the extra or passed on unchanged.
    for (Pair<String, String> pair : (List<Pair<String, String>>) queryParams) {
      params.put(pair.first, pair.second);
    }

    Intent intent = SnsBroadcastActivity.createIntent(context);
    x0_2 builder = new x0_2(intent, 6);
    builder.M();
    intent.putExtra("broadcaster_id", params.get("parse_user_id"));
    builder.L(params.get("tmg_broadcast_source"));
    return builder.F();
  }
}
