/*
 * Reads and writes fields by name through reflection, using setAccessible to reach private ones.
 * Failures are printed and otherwise ignored.
 */
package com.obbevio.util;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class ReflectionUtils {
	
	@SuppressWarnings("TryWithIdenticalCatches")
	@Nullable
	public static <T> T getField(Object target, Class<?> clazz, String fieldName) {
		try {
			// Only fields declared on clazz itself are found, not inherited ones.
			Field field = clazz.getDeclaredField(fieldName);
			field.setAccessible(true);
			// noinspection unchecked
			return (T)field.get(target);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void setObjectFieldsRecursive(Object target, Class<?> clazz, Class<?> rootClass, Object obj) {
        // The walk stops before rootClass or Object, so fields declared on those classes are never
        // set.
        if (clazz == Object.class || clazz == rootClass) { return; }
        
        try {

            for (Field field : clazz.getDeclaredFields()) {
            	
                field.setAccessible(true);
                
                // Primitive types aren't assignable to Object, so only reference fields are set. A
                // field whose type rejects obj throws, and that ends the whole walk, superclasses
                // included.
                if(Object.class.isAssignableFrom(field.getType())) {
                	
                    boolean isStatic = (field.getModifiers() & Modifier.STATIC) > 0;
                    
                    if(!isStatic) {
                        field.set(target, obj);
                    }
                }
            }

            Class<?> superClass = clazz.getSuperclass();
            setObjectFieldsRecursive(target, superClass, rootClass, obj);

        } catch(Exception e){ 
            e.printStackTrace();
        }
    }	
	
	public static void setField(Object target, Class<?> clazz, String fieldName, Object value) {
	    try {
	        Field field = clazz.getDeclaredField(fieldName);
	        field.setAccessible(true);
	        field.set(target, value);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
}
