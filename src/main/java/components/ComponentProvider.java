package components;

/**
 * The host app's component source that the live library's builder requires; the library keeps it
 * on its component and reads no members from it.
 */
public interface ComponentProvider {
}
