/*
 * Lists image sizes from 40 to 1440, each with the code that is substituted into image URLs.
 * isThumb is true for sizes up to 480.
 */
package app.image2;

public enum ImageSize {
    SIZE_40("s_static", true, 40),
    SIZE_80("m_static", true, 80),
    SIZE_120("l_static", true, 120),
    SIZE_240("m1_static", true, 240),
    SIZE_480("m2_static", true, 480),
    SIZE_800("m3_static_max", false, 800),
    SIZE_1440("mf", false, 1440);

    public final String code;
    public final int size;
    public final boolean isThumb;

    ImageSize(String str, boolean z, int i) {
        this.code = str;
        this.size = i;
        this.isThumb = z;
    }
}
