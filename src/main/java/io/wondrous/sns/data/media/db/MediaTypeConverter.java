/*
 * Declares an empty class with no fields or methods, so it carries no behavior.
 */
package io.wondrous.sns.data.media.db;

public class MediaTypeConverter {
}
