/*
 * Turns each method call on a CasprAdapter proxy into a service start. invoke checks the method,
 * finds its callback argument and queues the work on the executor. startService, run from that
 * executor, registers the call with CallsRegistry and starts the service class through the
 * strategy. Its intent describes the method, the parameter types and the arguments. Results come
 * back later through the registry by call id; invoke returns null for every proxied method.
 */
package com.obbevio.caspr.adapter;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obbevio.caspr.annotation.Multiplex;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.callback.CompleteCallback;
import com.obbevio.caspr.callback.CompleteCallbackWrapper;
import com.obbevio.caspr.service.CasprServiceStrategy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

class ServiceHandler implements InvocationHandler {

    private final Class mServiceClass;
    private final Application mAppContext;
    private final CallsRegistry mCallRegistry;
    private final Executor mExecutor;
    private final int mJobId;
    private final CasprServiceStrategy mServiceStrategy;

    public ServiceHandler(@NonNull Class serviceClass,
                          @NonNull Application appContext,
                          @NonNull CallsRegistry callsRegistry,
                          @NonNull Executor executor,
                          int jobId,
                          @NonNull CasprServiceStrategy serviceStrategy) {
        mServiceClass = serviceClass;
        mAppContext = appContext;
        mCallRegistry = callsRegistry;
        mExecutor = executor;
        mJobId = jobId;
        mServiceStrategy = serviceStrategy;
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {

        Class<?> methodDeclaringClass = method.getDeclaringClass();
        // Methods declared by Object, such as toString or hashCode, run on this handler instead of
        // starting a service.
        if (methodDeclaringClass == Object.class) {
            return method.invoke(this, args);
        }

        Class<?> returnType = method.getReturnType();
        // A non-void method fails here with the checked IllegalMethodException. Callers get
        // results only through a callback, never as a return value.
        if (!returnType.equals(void.class)) {
            throw new IllegalMethodException("Proxy methods must have return type Void");
        }

        Class<?>[] parameterTypes = method.getParameterTypes();
        Callback callback = null;
        String[] parameterTypesNames = new String[parameterTypes.length];
        int callbackArgIdx = 0;
        // Only a parameter declared exactly as Callback counts, and if there are several the last
        // one wins. With none, callback stays null and the index stays 0.
        for (int i = 0; i < parameterTypes.length; ++i) {
            Class pType = parameterTypes[i];
            parameterTypesNames[i] = pType.getName();
            if (pType.equals(Callback.class)) {
                callbackArgIdx = i;

                Object callbackArg = args[i];
                // A CompleteCallback is wrapped because Call.notifyComplete only reaches
                // CompleteCallbackWrapper instances.
                if (callbackArg instanceof CompleteCallback) {
                    callback = new CompleteCallbackWrapper((CompleteCallback) callbackArg);
                } else {
                    callback = (Callback) callbackArg;
                }
            }
        }

        // The caller's thread returns at once; the registration and service start happen on the
        // executor.
        schedule(method, args, parameterTypesNames, callback, callbackArgIdx);
        return null;
    }


    private void schedule(final Method method,
                          final Object[] args,
                          final String[] parameterTypesNames,
                          final Callback callback,
                          final int callbackArgIdx) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                startService(method.getName(),
                    args,
                    parameterTypesNames,
                    callback,
                    callbackArgIdx,
                    method.isAnnotationPresent(Multiplex.class));
            }
        });
    }

    /**
     * Synchronized, so registration, argument rewriting and service start for this handler's calls
     * happen one at a time.
     */
    private synchronized void startService(String methodName,
                                           Object[] args,
                                           String[] parameterTypesNames,
                                           Callback callback,
                                           int callbackArgIdx,
                                           boolean isMultiplex) {

        Call call = mCallRegistry.addCall(
            mServiceClass.getName(), methodName, args, callback, isMultiplex);
        // A null call means addCall attached the callback to a call already in flight, so no
        // second service start happens.
        if (call != null) {
            // pass the call id in place of the callback
            if (callback != null) {
                // This writes into the caller's args array, which the new Call also holds, so its
                // stored args carry the id from then on. Without a callback the array is left
                // unchanged.
                args[callbackArgIdx] = call.getId();
            }
            Intent intent = new Intent(mAppContext, mServiceClass);
            // The extras carry the method name, the parameter type names, the arguments with the
            // id substituted, and the call id.
            intent.setType("application/vnd.tagged.caspr");
            intent.putExtra("method", methodName);
            intent.putExtra("method_parameter_types", parameterTypesNames);
            intent.putExtra("arguments", args);
            intent.putExtra("call_id", call.getId());

            // The strategy decides how the service is started and gets the job id fixed for this
            // proxy.
            mServiceStrategy.startService(mAppContext, mServiceClass, intent, mJobId);
        }
    }
}
