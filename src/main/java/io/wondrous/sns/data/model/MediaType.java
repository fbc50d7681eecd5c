package io.wondrous.sns.data.model;

/**
 * The kinds of device media that can be listed.
 */
public enum MediaType {
    IMAGE,
    VIDEO
}
