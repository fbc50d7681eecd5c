/*
 * Static helpers that delegate directly to the RequestManager companion. They read and write its
 * shared app, user, session ID, request URL and client. GDPR consent and blocked advertiser
 * domains have setters only.
 */
package com.adsbynimbus.request;

import com.adsbynimbus.openrtb.request.App;
import com.adsbynimbus.openrtb.request.User;

/**
 * Static accessors for the properties of the {@link RequestManager} companion object.
 *
 * @see RequestManager
 */
@SuppressWarnings("unused")
public abstract class a_2 {

    public static App a() {
        return RequestManager.Companion.getApp();
    }

    public static void f(App value) {
        RequestManager.Companion.setApp(value);
    }

    public static User e() {
        return RequestManager.Companion.getUser();
    }

    public static void l(User value) {
        RequestManager.Companion.setUser(value);
    }

    public static String d() {
        return RequestManager.Companion.getSessionId();
    }

    public static void k(String value) {
        RequestManager.Companion.setSessionId(value);
    }

    public static String c() {
        return RequestManager.Companion.getRequestUrl();
    }

    public static void j(String value) {
        RequestManager.Companion.setRequestUrl(value);
    }

    public static RequestManager.Client b() {
        return RequestManager.Companion.getClient();
    }

    public static void h(RequestManager.Client value) {
        RequestManager.Companion.setClient(value);
    }

    public static void i(String value) {
        RequestManager.Companion.setGdprConsent(value);
    }

    /**
     * The varargs array is passed straight through as the blocked domain list.
     */
    public static void g(String... vararg) {
        RequestManager.Companion.setBlockedAdvertiserDomains(vararg);
    }

    static {
        RequestManager.Companion companion = RequestManager.Companion;
    }
}
