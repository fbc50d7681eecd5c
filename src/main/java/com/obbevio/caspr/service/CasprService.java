/*
 * Base class for background services whose public methods are called by name through work intents.
 * onHandleWork checks the MIME type, then reads the method name, parameter type names, argument
 * array and call id from the extras. It resolves the types, puts a CallbackDeliverer into the
 * Callback slots, invokes the method by reflection and broadcasts the recorded outcome. Other
 * intents go to onHandleRawIntent. Lookup failures raise a RuntimeException with an intent dump,
 * and exceptions from the method go to onUnhandledException.
 */
package com.obbevio.caspr.service;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.callback.CallbackDeliverer;
import com.obbevio.caspr.logger.CasprLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class CasprService extends CasprJobIntentService {
    public static final String PARAMETER_METHOD = "method";
    public static final String PARAMETER_ARGUMENTS = "arguments";

    public static final String PARAMETER_CALLID = "call_id";

    // may contain fully qualified names as well as primitive types
    public static final String PARAMETER_METHOD_PARAMETER_TYPES = "method_parameter_types";

    public static final String MIME_TYPE_CASPR = "application/vnd.tagged.caspr";

    /**
     * Class.forName cannot load primitive types, so names such as "int" are mapped here to their
     * classes before falling back to forName.
     */
    private static final Map<String, Class<?>> PRIMITIVE_TYPES =
            Collections.unmodifiableMap(new HashMap<String, Class<?>>() {{
                put(byte.class.getName(), byte.class);
                put(short.class.getName(), short.class);
                put(int.class.getName(), int.class);
                put(long.class.getName(), long.class);
                put(float.class.getName(), float.class);
                put(double.class.getName(), double.class);
                put(char.class.getName(), char.class);
                put(boolean.class.getName(), boolean.class);
            }});

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent == null || !MIME_TYPE_CASPR.equals(intent.getType())) {
            onHandleRawIntent(intent);
            return;
        }

        String method;
        String[] types;
        Object[] arguments;
        long callId;

        // return if method calls couldn't be extracted
        try {
            method = intent.getStringExtra(PARAMETER_METHOD);
            types = intent.getStringArrayExtra(PARAMETER_METHOD_PARAMETER_TYPES);
            arguments = (Object[]) intent.getSerializableExtra(PARAMETER_ARGUMENTS);
            callId = intent.getLongExtra(PARAMETER_CALLID, -1);
        } catch (Throwable throwable) {
            // reading the extras failed; log it and give up on this call
            CasprLogger.log(throwable);
            return;
        }

        // create callback object
        CallbackDeliverer callback =
                new CallbackDeliverer(this.getClass().getName(), method, callId);

        // now we have to find additional information about parameters
        try {
            // The types extra must be present and line up with the arguments array index by index,
            // since each resolved type is paired with arguments[i] both here and in getMethod.
            Class<?>[] parameterTypes = new Class[types.length];

            for (int i = 0; i < types.length; i++) {
                String type = types[i];

                if (PRIMITIVE_TYPES.containsKey(type)) {
                    parameterTypes[i] = PRIMITIVE_TYPES.get(type);
                } else {
                    parameterTypes[i] = Class.forName(type);

                    // Only parameters declared exactly as Callback are replaced; a subtype such as
                    // CompleteCallback resolves to a different class and keeps the argument that
                    // was sent.
                    if (parameterTypes[i].equals(Callback.class)) {
                        // replace the Callback argument at this index with the deliverer
                        arguments[i] = callback;
                    }
                }
            }

            // getMethod finds only public methods, including inherited ones, whose name and exact
            // parameter classes match.
            Method method1 = this.getClass().getMethod(method, parameterTypes);
            method1.invoke(this, arguments);
        } catch (NoSuchMethodException |
                IllegalAccessException |
                ClassNotFoundException e) {

            throw new RuntimeException(createAdditionalInformation(intent), e);
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the service method itself are unwrapped and passed on; if
            // onUnhandledException returns normally, the callback is still delivered below.
            onUnhandledException(e.getCause(), callback);
        }

        // Reached after a normal return or a handled exception from the method, so the call yields
        // one broadcast event, an EmptyEvent if the method never used its callback.
        callback.deliver(this);
    }

    /**
     * By default the method's exception is rethrown wrapped in a RuntimeException, so no result is
     * delivered; a subclass can override this to report through the callback instead, for example
     * by calling onError.
     */
    public void onUnhandledException(Throwable throwable, Callback<?> callback) {
        throw new RuntimeException(throwable);
    }

    public void onHandleRawIntent(Intent intent) {
        // do nothing. may be useful to override
    }

    /**
     * Builds a "[key value (class)...]" text of the extras for the error message, with entries
     * appended without separators.
     */
    private String dump(@Nullable Bundle bundle) {
        if (bundle == null) {
            return "null";
        }

        StringBuilder builder = new StringBuilder("[");

        for (String key: bundle.keySet()) {
            Object value = bundle.get(key);

            if (value == null) {
                builder.append(String.format("%s %s (%s)", key, "null", "null"));
            } else {
                builder.append(String.format("%s %s (%s)", key, value.toString(), value.getClass().getName()));
            }
        }

        return builder.append("]").toString();
    }

    private String createAdditionalInformation(@NonNull Intent intent) {
        return "Current component: " + new ComponentName(getApplicationContext(), this.getClass()) +
                ", " +
                "Work intent: " + intent +
                ", " +
                "extras: " + dump(intent.getExtras())
                ;
    }
}
