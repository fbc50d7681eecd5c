package agefilter;

/**
 * Told of the age range an age filter seek bar selects.
 */
public interface AgeRangeListener {
}
