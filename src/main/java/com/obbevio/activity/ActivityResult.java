/*
 * Empty abstract base that makes its subclasses Serializable.
 */
package com.obbevio.activity;

import java.io.Serializable;

public abstract class ActivityResult implements Serializable {

}
