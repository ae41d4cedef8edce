/*
 * Looks up Throwable.addSuppressed once, in a static initializer, from Throwable's public methods,
 * and keeps it in a shared static field so that later code can call it by reflection. The lookup
 * returns the first public method with that name that takes exactly one Throwable, or null if no
 * such method exists.
 */
package app.reflect;

import T7.f_2;

import java.lang.reflect.Method;

public abstract class SuppressedReflection {
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        f_2.b(methods);
        // Stays null on a runtime whose Throwable has no public addSuppressed(Throwable).
        addSuppressedMethod = findMethod("addSuppressed", methods);
        // The result of this lookup is not kept.
        for (Method method : methods) {
            if (f_2.a(method.getName(), "getSuppressed")) {
                break;
            }
        }
    }

    // Finds a method with the given name taking a single Throwable.
    private static final Method findMethod(String str, Method[] methodArr) {
        for (Method method : methodArr) {
            if (f_2.a(method.getName(), str)) {
                Class[] parameterTypes = method.getParameterTypes();
                f_2.d("getParameterTypes(...)", parameterTypes);
                // Methods with zero or several parameters yield null here, so they fail the type
                // check below.
                Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                // Only a parameter of type Throwable itself is accepted; an overload taking one
                // Exception would be skipped.
                if (f_2.a(parameterType, Throwable.class)) {
                    return method;
                }
            }
        }
        return null;
    }
}
