/*
 * Holds one SharedModule, built when the class initializes and never replaced.
 */
package io.wondrous.sns.di;

public final class SharedModuleHolder {
  public static final SharedModule instance = new SharedModule();

  private SharedModuleHolder() {
  }
}
