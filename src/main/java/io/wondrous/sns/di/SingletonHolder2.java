package io.wondrous.sns.di;

public final class SingletonHolder2 {
  /**
   * Created once when the class loads; the private constructor prevents further instances.
   */
  public static final SharedModule instance = new SharedModule();

  private SingletonHolder2() {
  }
}
