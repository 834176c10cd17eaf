/*
 * Builds a GlideModule from a class name by reflection: the class is loaded with Class.forName,
 * created through its no-argument constructor, and returned if it implements GlideModule. A class
 * that cannot be found becomes an IllegalArgumentException. Any reflective failure during
 * construction is wrapped in a RuntimeException by throwInstantiationError.
 */
package app.glide;

import com.google.protobuf.q_2;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

    public static void throwInstantiationError(Class clazz, ReflectiveOperationException ex) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, ex);
    }

    public static GlideModule createModule(String className) {
        Object obj;
        Class clazz;
        try {
            clazz = Class.forName(className);
            obj = clazz;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        try {
            // Needs an accessible no-argument constructor; a private or absent one ends in
            // throwInstantiationError.
            obj = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            throw null;
        }

        if (obj instanceof GlideModule) {
            return (GlideModule) obj;
        }
        // A created object that is not a GlideModule goes to q_2.b with this message, and if that
        // call returns, the caller gets null.
        q_2.b("Expected instanceof GlideModule, but found: ", obj);
        return null;
    }
}
