/*
 * Parses reward and purchase actions from a streamed JSON value and later routes them: a purchase
 * goes to the listener of the placement found in the shared registry, and a reward goes to the
 * request object itself. parse consumes the whole object, skipping keys it does not know, and
 * returns null for a JSON null or an unhandled type.
 */
package app.ads;

import ads.PlacementListener;
import ads.PlacementRegistry;

import com.tapjoy.TJPlacement;

import java.util.Arrays;

/** Base of the actions read from placement content: rewards and purchases. */
public abstract class PlacementAction implements Action {
    /**
     * Sorted in place when the class loads, so after loading the order is "custom_action",
     * "purchase", "reward".
     */
    public static final String[] TYPES = new String[] {
            "reward", "purchase", "custom_action"
    };
    static {
        Arrays.sort(TYPES);
    }

    /**
     * Reads a reward or purchase action of the given type from the reader.
     * Returns null for a null value or for any other type.
     */
    public static PlacementAction parse(String type, final JsonReader2 reader) {
        if ("reward".equals(type)) {
            if (reader.isNextNull()) {
                return null;
            }
            String id = null;
            String name = null;
            // quantity is 1 when the key is absent, while id, name and token stay null.
            int quantity = 1;
            String token = null;
            JsonTokenReader jsonReader = (JsonTokenReader) reader;
            jsonReader.expect(3);
            while (reader.hasNext()) {
                final String nextString = reader.nextName();
                if ("id".equals(nextString)) {
                    id = reader.nextString();
                } else if ("name".equals(nextString)) {
                    name = reader.nextString();
                } else if ("quantity".equals(nextString)) {
                    quantity = reader.nextInt();
                } else if ("token".equals(nextString)) {
                    token = reader.nextString();
                } else {
                    // Unknown keys are skipped so that extra fields do not break parsing.
                    reader.skipValue();
                }
            }
            jsonReader.expect(4);
            return new RewardActionBase(id, name, quantity, token);
        } else if ("purchase".equals(type)) {
            if (reader.isNextNull()) {
                return null;
            }
            // Both fields default to "" and an explicit JSON null also becomes "", so a parsed
            // purchase never carries null ids.
            String campaignId = "";
            String productId = "";
            JsonTokenReader jsonReader = (JsonTokenReader) reader;
            jsonReader.expect(3);
            while (reader.hasNext()) {
                final String nextString = reader.nextName();
                if ("campaign_id".equals(nextString)) {
                    campaignId = reader.isNextNull() ? "" : reader.nextString();
                } else if ("product_id".equals(nextString)) {
                    productId = reader.isNextNull() ? "" : reader.nextString();
                } else {
                    reader.skipValue();
                }
            }
            jsonReader.expect(4);
            return new PurchaseActionBase(campaignId, productId);
        }
        return null;
    }

    /** Hands a purchase to the listener of the request's placement, or a reward to the request itself. */
    public final void report(androidx.browser.trusted.e_2 active) {
        if (this instanceof PurchaseAction) {
            PurchaseActionBase purchase = (PurchaseActionBase) this;
            String campaignId = purchase.campaignId;
            String productId = purchase.productId;
            PlacementCache placements = PlacementRegistry.placements;
            TJPlacement placement;
            // The lookup locks the shared cache, and the listener is called only after the lock is
            // released.
            synchronized (placements) {
                placement = (TJPlacement) placements.get(active.c);
            }
            // A missing placement or listener drops the purchase without notice; an action that is
            // neither a purchase nor a reward does nothing.
            if (placement != null) {
                PlacementListener listener = placement.c;
                if (listener != null) {
                    listener.onPurchaseRequest(placement, new androidx.browser.trusted.e_2(campaignId, 0), productId);
                }
            }
        } else if (this instanceof RewardAction) {
            RewardActionBase reward = (RewardActionBase) this;
            active.b(reward.quantity, reward.id, reward.name, reward.token);
        }
    }
}
