package ads;

/**
 * What an ad placement shows: a URL to open, or html with its base URL.
 */
public final class PlacementData {
    public String placementName;
    public String redirectUrl;
    public String baseUrl;
    public String html;
    public String source;
    public boolean ready;
}
