/*
 * Result events that carry a service call's outcome across the local broadcast, identified by
 * service class name, method name and call id. They travel as an intent extra. SuccessEvent adds
 * the result object and ErrorEvent adds an error code. EmptyEvent marks a call in which neither
 * callback method was invoked.
 */
package com.obbevio.caspr.callback;

import java.io.Serializable;

public class Event {
    /**
     * Being Serializable is what lets deliverResult put the event into the intent with putExtra.
     */
    public static class ResultEvent implements Serializable {
        protected long mCallId;
        protected String mServiceName;
        protected String mMethodName;

        public ResultEvent(String serviceName, String methodName, long callId) {
            mCallId = callId;
            mServiceName = serviceName;
            mMethodName = methodName;
        }

        public long getCallId() {
            return mCallId;
        }

        public String getMethodName() {
            return mMethodName;
        }

        public String getServiceName() {
            return mServiceName;
        }
    }

    public static class SuccessEvent extends ResultEvent {
        public Object mResult;

        public SuccessEvent(String serviceName, String methodName, long callId, Object result) {
            super(serviceName, methodName, callId);
            mResult = result;
        }

        public Object getResult() {
            return mResult;
        }
    }

    public static class ErrorEvent extends ResultEvent {
        public int mCode;

        public ErrorEvent(String serviceName, String methodName, long callId, int code) {
            super(serviceName, methodName, callId);
            mCode = code;
        }

        public int getCode() {
            return mCode;
        }
    }

    public static class EmptyEvent extends ResultEvent {
        /**
         * The error code argument is accepted but not stored, so an EmptyEvent carries only the
         * three identifying fields.
         */
        public EmptyEvent(String serviceName, String methodName, long callId, int mErrorCode) {
            super(serviceName, methodName, callId);
        }
    }
}
