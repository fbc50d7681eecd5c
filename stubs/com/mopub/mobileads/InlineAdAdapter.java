// Stand-in for MoPub's InlineAdAdapter (com.mopub.mobileads), which Maven Central doesn't serve:
// the adapter of an ad shown inside a banner view.
package com.mopub.mobileads;

public class InlineAdAdapter extends AdAdapter {
    public InlineAdAdapter(AdData adData) {
        super(adData);
    }
}
