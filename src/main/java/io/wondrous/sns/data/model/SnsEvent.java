package io.wondrous.sns.data.model;

/**
 * Read-only event view: a name, a name by index, and a type.
 */
public interface SnsEvent {

    String getName();

    String getNameAt(int index);

    String getEventType();
}
