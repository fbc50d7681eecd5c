/*
 * An empty marker type that MarqueeFragment looks up as its listener on attach.
 */
package io.wondrous.sns.marquee;

public interface MarqueeListener { }
