/*
 * Runtime-retained javax.inject qualifiers that let injection tell banner and MREC bindings apart.
 */
package com.obbevio.ads;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

public class AdsAnnotations
{
   @Qualifier
   @Retention(RetentionPolicy.RUNTIME)
   public @interface Banner {}

   @Qualifier
   @Retention(RetentionPolicy.RUNTIME)
   public @interface Mrec {}
}
