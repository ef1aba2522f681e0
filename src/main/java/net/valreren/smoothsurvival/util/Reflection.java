package net.valreren.smoothsurvival.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Looks up private game members by their SRG names. A member that does not resolve gives null
 * instead of an exception, so callers (mostly static initialisers) can fall back.
 */
public final class Reflection {

    private Reflection() {}

    /** The field declared on owner or its nearest superclass that has it, made accessible; null if none. */
    public static Field field(Class<?> owner, String srgName) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(srgName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // Not declared here; the superclass is tried next.
            } catch (RuntimeException | LinkageError e) {
                // Found but not usable (access refused, a type missing): treated as absent.
                return null;
            }
        }
        return null;
    }

    /** The method with exactly these parameter types, found the same way as {@link #field}. */
    public static Method method(Class<?> owner, String srgName, Class<?>... params) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(srgName, params);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // Not declared here; the superclass is tried next.
            } catch (RuntimeException | LinkageError e) {
                return null;
            }
        }
        return null;
    }
}
