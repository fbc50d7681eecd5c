// Stand-in for a Kotlin standard-library helper under a shrunk name (kotlin.collections.a_2):
// only the string join that com.obbevio.caspr.adapter.Call uses for its registry keys.
package kotlin.collections;

public final class a_2 {
    private a_2() {
    }

    public static String n(String first, String second, String third) {
        return first + second + third;
    }
}
