/*
 * Checks casts to Kotlin collection and function types: each check either returns the object
 * unchanged or throws a ClassCastException. Before it is thrown, the exception is passed to
 * ThrowableUtils.sanitizeStackTrace along with this class's name.
 */
package unnamed;

import java.util.List;

public class TypeCastsKt {

    public static List asMutableList(Object _this) {
        // A list marked read-only is rejected unless it also carries the mutable marker; unmarked
        // lists pass.
        if (_this instanceof ReadOnlyMarker && !(_this instanceof MutableListMarker)) {
            throwCastError(_this, "kotlin.collections.MutableList");
        }
        return castToList(_this);
    }

    public static Object castToFunction(Object _this, int arity) {
        // null passes without a check; otherwise the arity must match, e.g. a Function1 requested
        // with arity 2 throws naming kotlin.jvm.functions.Function2.
        if (_this != null && !isFunctionOfArity(_this, arity)) {
            throwCastError(_this, "kotlin.jvm.functions.Function" + arity);
        }
        return _this;
    }

    public static List castToList(Object _this) {
        try {
            return (List) _this;
        } catch (ClassCastException e) {
            throw wrapCce(e);
        }
    }

    public static int getFunctionArity(Object _this) {
        // FunctionBase is checked first, so its declared arity wins over any FunctionN interface
        // it also implements; -1 means no arity was found.
        if (_this instanceof FunctionBase) return ((FunctionBase) _this).getArity();
        if (_this instanceof Function0) return 0;
        if (_this instanceof Function1) return 1;
        if (_this instanceof Function2) return 2;
        if (_this instanceof Function3) return 3;
        if (_this instanceof Function4) return 4;
        if (_this instanceof Function5) return 5;
        if (_this instanceof Function6) return 6;
        if (_this instanceof Function7) return 7;
        if (_this instanceof Function8) return 8;
        if (_this instanceof Function9) return 9;
        if (_this instanceof Function10) return 10;
        if (_this instanceof Function11) return 11;
        if (_this instanceof Function12) return 12;
        if (_this instanceof Function13) return 13;
        if (_this instanceof Function14) return 14;
        if (_this instanceof Function15) return 15;
        if (_this instanceof Function16) return 16;
        if (_this instanceof Function17) return 17;
        if (_this instanceof Function18) return 18;
        if (_this instanceof Function19) return 19;
        if (_this instanceof Function20) return 20;
        if (_this instanceof Function21) return 21;
        if (_this instanceof Function22) return 22;
        return -1;
    }

    public static boolean isFunctionOfArity(Object _this, int arity) {
        // The Function check comes first, so an object that has an arity but does not implement
        // Function is still rejected.
        return _this instanceof Function && getFunctionArity(_this) == arity;
    }

    private static <T extends Throwable> T prepareException(T throwable) {
        return ThrowableUtils.sanitizeStackTrace(throwable, TypeCastsKt.class.getName());
    }

    public static ClassCastException wrapCce(ClassCastException ex) {
        // Never returns: the declared return type lets callers write throw wrapCce(e), so the
        // compiler treats that branch as ending.
        throw prepareException(ex);
    }

    public static void throwCastError(Object from, String to) {
        // The message uses the runtime class name, e.g. "java.lang.String cannot be cast to
        // kotlin.collections.MutableList", or the word null for a null source.
        String fromName = from == null ? "null" : from.getClass().getName();
        throwClassCast(fromName + " cannot be cast to " + to);
    }

    public static void throwClassCast(String message) {
        throw wrapCce(new ClassCastException(message));
    }
}
