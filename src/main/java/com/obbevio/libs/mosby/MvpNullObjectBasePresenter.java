package com.obbevio.libs.mosby;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Presenter base class whose view accessor never returns null: when the attached view
 * is gone, a no-op implementation of the view interface is returned instead.
 */
public abstract class MvpNullObjectBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * Held weakly so the presenter does not keep a detached view from being garbage collected.
     */
    public WeakReference<V> viewRef;
    /**
     * Created on the first getView() call that finds no live view, then reused for all later
     * calls.
     */
    public V nullObjectView;

    @UiThread
    @Override
    public void attachView(@NonNull V view) {
        viewRef = new WeakReference<V>(view);
    }

    /**
     * Clears the reference to the attached view.
     */
    @UiThread
    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) viewRef.clear();
    }

    /**
     * Gets the attached view. May return a null object view if no view is attached, but
     * will never return null.
     */
    @NonNull
    @UiThread
    public V getView() {
        // Null only before the first attachView(). detachView() clears the reference but keeps it,
        // so after detaching getView() returns the null object instead of throwing.
        if (viewRef == null) {
            throw new NullPointerException("MvpView reference is null. Have you called attachView()?");
        }
        V view = viewRef.get();
        if (view != null) {
            return view;
        }

        // Creating a null object implementation of this view
        if (nullObjectView == null) {
            Class<?> mvpViewClass = null;
            try {
                Class<?> currentClass = getClass();
                // Each pass checks one parameterized superclass, then moves one level up. The loop
                // ends at the first type argument that is an MvpView interface.
                while (mvpViewClass == null) {

                    Type type = currentClass.getGenericSuperclass();

                    // If no parameterized superclass is found, the walk passes Object and
                    // dereferences null. The catch below turns that into IllegalArgumentException.
                    while (!(type instanceof ParameterizedType)) {
                        // Traverse up the class hierarchy until a generic superclass is found
                        currentClass = currentClass.getSuperclass();
                        type = currentClass.getGenericSuperclass();
                    }

                    Type[] typeArgs = ((ParameterizedType) type).getActualTypeArguments();
                    for (Type t : typeArgs) {
                        // A parameterized type argument is reduced to its raw class
                        if (t instanceof  Class<?>){
                            t = (Class) t;
                        }else{
                            // A type variable or wildcard argument fails this cast, and the catch
                            // below reports it the same way.
                            t = (Class) ((ParameterizedType) t).getRawType();
                        }
                        // Class arguments and interfaces unrelated to MvpView are skipped. The
                        // first match wins.
                        if (((Class<?>) t).isInterface() && implementsMvpView((Class<?>) t)) {
                            // MvpView is superinterface of the t
                            mvpViewClass = (Class<?>) t;
                            break;
                        }
                    }
                    currentClass = currentClass.getSuperclass();
                }

                nullObjectView = (V) NoOp.create(mvpViewClass);
            } catch (Throwable e) {
                // Any failure while resolving or creating the view type is rethrown with this
                // message, with the original cause kept.
                throw new IllegalArgumentException("The generic type <V extends MvpView> must be the first generic type argument of class " + getClass().getSimpleName() + " (per convention). Otherwise we can't determine which type of View this Presenter coordinates.", e);
            }
        }
        return nullObjectView;
    }

    /**
     * True when t is MvpView or reaches it through its superinterfaces.
     */
    public final boolean implementsMvpView(Class<?> t) {
        if (MvpView.class.isAssignableFrom(t)){
            return true;
        } else {
            Class<?>[] interfaceTypes = t.getInterfaces();
            for(Class<?> c : interfaceTypes) {
                if (implementsMvpView(c)) {
                    return true;
                }
            }
        }

        return false;
    }
}
