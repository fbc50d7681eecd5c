/*
 * AspectJ advice that fires analytics events around methods and constructors that carry an entry
 * annotation. For each join point, every annotation type in SUPPORTED_EVENTS is looked up on the
 * reflected method or constructor. Each annotation found is passed, together with the injected
 * loggers, to its paired handler. Logging runs before the woven body. Lookup or handler failures
 * are recorded to Crashlytics instead of being thrown, so the original call still proceeds.
 */
package com.obbevio.aspectj;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.TaggedApplication;
import com.obbevio.aspectj.entry.AnalyticsEntryAction;
import com.obbevio.aspectj.entry.AnalyticsEntrySignup;
import com.obbevio.aspectj.entry.AnalyticsEntryView;
import com.obbevio.util.analytics.base.EventLoggers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.inject.Inject;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class AnalyticsAspect {

    public static final String TAG = "AnalyticsAspect";

    public static final String FALSE = "false";

    public static final String TRUE = "true";

    @Inject public EventLoggers mLoggers;

    /**
     * Pairs each annotation type with its handler. When a member has several entry annotations,
     * their handlers run in this order.
     */
    public static final Object[][] SUPPORTED_EVENTS = new Object[][] {
        {AnalyticsEntrySignup.Entry.class, new AnalyticsEntrySignup()},
        {AnalyticsEntryView.Entry.class, new AnalyticsEntryView()},
        {AnalyticsEntryAction.Entry.class, new AnalyticsEntryAction()},
    };

    /**
     * Fills mLoggers from the application component at construction, so it is set before any
     * advice runs.
     */
    public AnalyticsAspect() {
        TaggedApplication.appComponent().inject(this);
    }

    @SuppressWarnings("all")
    @Around("methodAnnotatedWithAnalyticsEntry() || constructorAnnotatedAnalyticsEntry()")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        for (Object[] eventPairs : SUPPORTED_EVENTS) {
            checkIfEntryPresent(joinPoint.getSignature(), (Class) eventPairs[0], (AnalyticsEntry) eventPairs[1]);
        }
        // Proceeds only after logging, returning the original result and letting its exceptions
        // propagate unchanged.
        return joinPoint.proceed();
    }

    private <T> void checkIfEntryPresent(Signature signature, Class<T> clazz, AnalyticsEntry entry) {
        try {
            Object instance = getAnnotationClass(signature, clazz);
            if (instance != null) {
                entry.handle(mLoggers, instance);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the signature is neither a method nor a constructor, or when the
     * annotation is absent. If the reflected member is null, reportReflectionIssue throws;
     * checkIfEntryPresent catches that and records it.
     */
    @Nullable
    private <T> T getAnnotationClass(Signature sig, Class cls) {
        T instance = null;
        if (sig instanceof MethodSignature) {
            Method method = ((MethodSignature) sig).getMethod();
            if (method != null) {
                instance = (T) method.getAnnotation(cls);
            } else {
                reportReflectionIssue(sig);
            }
        }

        if (sig instanceof ConstructorSignature) {
            Constructor constructor = ((ConstructorSignature) sig).getConstructor();
            if (constructor != null) {
                instance = (T) constructor.getAnnotation(cls);
            } else {
                reportReflectionIssue(sig);
            }
        }
        return instance;
    }


    /**
     * Matches constructors annotated with a type nested one level inside a class of the entry
     * package, such as AnalyticsEntryAction.Entry.
     */
    @SuppressWarnings("unused")
    @Pointcut("execution(@com.obbevio.aspectj.entry.*.* *.new(..))")
    public void constructorAnnotatedAnalyticsEntry() {
    }

    @SuppressWarnings("unused")
    @Pointcut("execution(@com.obbevio.aspectj.entry.*.* * *(..))")
    public void methodAnnotatedWithAnalyticsEntry() {
    }

    private void reportReflectionIssue(Signature sig) {
        throw new RuntimeException("Cannot find pointcut entry: " + sig.toString()
            + " check parameter names not changed by proguard!");
    }
}
