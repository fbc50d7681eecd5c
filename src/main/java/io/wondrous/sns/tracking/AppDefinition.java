/*
 * Empty, deprecated subinterface of the data-model AppDefinition that adds no members.
 */
package io.wondrous.sns.tracking;

@Deprecated
public interface AppDefinition extends io.wondrous.sns.data.model.AppDefinition {
}
