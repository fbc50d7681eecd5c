/*
 * Holds a single volatile static b_2 instance, created with argument 0 at class load.
 */
package app.environment;

import com.ironsource.environment.c.b_2;

public abstract class AdIdHolder {

    public static volatile b_2 instance = new b_2(0);
}
