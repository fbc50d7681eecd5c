package io.wondrous.sns.report;

/**
 * Opens the report flow from the profile; the host app supplies it to the profile component.
 */
public interface SnsReportNavigator {
}
