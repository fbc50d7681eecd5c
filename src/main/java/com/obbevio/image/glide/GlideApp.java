/*
 * Declares GlideApp as an empty final class with no members.
 */
package com.obbevio.image.glide;

public final class GlideApp {
};
