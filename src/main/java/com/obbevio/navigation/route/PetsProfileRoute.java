package com.obbevio.navigation.route;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.obbevio.model.HomeItem;
import com.obbevio.pets.profile.PetsProfileActivity;

import java.util.List;

public class PetsProfileRoute extends Route {

    public PetsProfileRoute() {
        super(TaggedRouter.RouteType.PETS_PROFILE, createFilter(), HomeItem.HomeItemType.ITEM_PETS, PetsProfileActivity.class, null);
    }

    /**
     * @return a filter for apps/pets.html links carrying the user id in the fragment parameter
     * */
    private static RouteFilter createFilter() {
        RouteFilter instance = new RouteFilter(Intent.ACTION_VIEW).setPath("apps/pets.html");
        // The whole fragment value is captured as "user_id" and trimmed to the id in toIntent.
        instance.queryParameters.add(new Pair<>("fragment", "{user_id}"));
        return instance;
    }

    @Override
    public Intent toIntent(Context context, List<Pair<String, String>> parameters) {
        // Any other parameter count is passed on unchanged.
        if (parameters.size() == 1) {
            // the single value is a path of three parts; the id is the last one
            String parameter = parameters.get(0).first;
            String ownerWithRelative = parameters.get(0).second;
            // split drops trailing empty parts, so "a/b/" gives 2 parts, while "/b/7" gives 3.
            String ownerWithRelativeParts[] = ownerWithRelative.split("/");
            if (ownerWithRelativeParts.length != 3) {
                // No intent is made unless the value has exactly three parts.
                return null;
            }
            // Keeps the parameter name and replaces the value in the caller's list, e.g.
            // "a/b/12345" becomes "12345".
            parameters.set(0, new Pair<>(parameter, ownerWithRelativeParts[2]));
        }
        // finally, create the intent
        return super.toIntent(context, parameters);
    }
}
