package io.wondrous.sns.data.model;

/**
 * One image or video on the device: its store id, its type and the path of its file.
 */
public interface Media {

    String getId();

    MediaType getType();

    String getPath();
}
