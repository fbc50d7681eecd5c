/*
 * Keeps an ordered list of config holders and answers boolean lookups by scanning them first to
 * last, so earlier holders take precedence. Each call to setChanged marks the object changed and
 * notifies observers in the same step, so subclasses need only one call to publish a change.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;

public abstract class ConfigObservable extends Observable {
     public final ArrayList configs;

    public ConfigObservable() {
        super();
        this.configs = new ArrayList();
    }

     /**
      * Appends the new holder at the end, which gives it the lowest priority in getBoolean;
      * callers fill it through the returned reference.
      */
     public final SharedMapHolder addConfig() {
        SharedMapHolder config = new SharedMapHolder();
        this.configs.add(config);
        return config;
    }

    // The first config holding a boolean or "true"/"false" for the key decides; defaults to true.
    public final boolean getBoolean(String key) {
        Iterator iterator = this.configs.iterator();
        while(iterator.hasNext()) {
            Object config = iterator.next();
            Object value = null;
            Map entries = ((SharedMapHolder)config).entries;
            // A holder whose map is null is skipped and the next one is tried.
            if(entries != null) {
                value = entries.get(key);
            }

            // A value that is neither a Boolean nor exactly "true" or "false", such as "yes" or
            // "TRUE", does not decide the result; the scan moves on to the next holder.
            if(value != null) {
                if(value instanceof Boolean) {
                    return ((Boolean)value).booleanValue();
                }

                if(value instanceof String) {
                    if("true".equals(value)) {
                        return true;
                    }

                    if("false".equals(value)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override  // java.util.Observable
    public final void setChanged() {
        super.setChanged();
        this.notifyObservers();
    }
}
