/*
 * Holds a nested URLConnection subclass that is built with no URL and whose connect method does
 * nothing.
 */
package com.meetme.util;

import java.io.IOException;
import java.net.URLConnection;

public class URLConnectionCacheHelper {

    public static class URLConnectionCacheControl extends URLConnection {

        /**
         * {@inheritDoc}
         */
        @Override
        public void connect() throws IOException {

        }

        protected URLConnectionCacheControl() {
            super(null);
        }
    }
}
