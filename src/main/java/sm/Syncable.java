package sm;

/**
 * Something that brings its local copy up to date when asked.
 */
public interface Syncable {
    void sync();
}
