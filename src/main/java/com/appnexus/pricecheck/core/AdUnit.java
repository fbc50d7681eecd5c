package com.appnexus.pricecheck.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * An ad unit is identified by its code, which equals compares case-insensitively. Subclasses fix
 * the ad type.
 */
public abstract class AdUnit {

    public String code;
    public String uuid;

    /**
     * `demandSourceFilled` maps each DemandSource object to the response status.
     */
    public HashMap<DemandSource, Boolean> demandSourceFilled;

    public ArrayList<AdSize> sizes;

    public AdUnit(String code) {
        this.code = code;
        sizes = new ArrayList<>();
        demandSourceFilled = new HashMap<>();
        // The map is still empty at this point, so reset only assigns the first uuid.
        reset();
    }

    public abstract AdType getAdType();

    /**
     * Equality check to make sure one ad unit is not registered twice with the library.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof AdUnit) {
            AdUnit adUnit = (AdUnit) o;
            // Check for uniqueness by code only.
            return code != null && adUnit.code != null && code.equalsIgnoreCase(adUnit.code);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (code == null){
            return super.hashCode();
        }
        return code.toLowerCase(Locale.ROOT).hashCode();
    }

    @Override
    public String toString() {
        String toreturn = "code: " + code + " demandSources: ";

        for (DemandSource source : getDemandSources()) {
            toreturn += source.getAdapterClassName();
        }

        toreturn += " sizes: ";
        for (AdSize adSize : sizes) {
            toreturn += ("Width: " + adSize.width + " Height: " + adSize.height);
        }
        return toreturn;
    }

    /***
     * reset this class load new uuid and reset the the demand source filled
     * to be ready for new reuse of the unit
     */
    public void reset() {
        // A fresh uuid for each round lets responses to requests from an earlier round be
        // recognised and dropped.
        uuid = UUID.randomUUID().toString();

        Set<DemandSource> demandSrcs = getDemandSources();

        for (DemandSource src : demandSrcs) {
            demandSourceFilled.put(src, false);
        }
    }

    public Set<DemandSource> getDemandSources() {
        // Demand sources exist only as keys of demandSourceFilled, and this returns the map's live
        // key view.
        return demandSourceFilled.keySet();
    }
}
