// Stand-in for the Kotlin runtime's null-check helper that the compiled code calls under this name;
// no served package has these forms.
package j.m.c;

public final class g_2 {
    private g_2() {
    }

    /** A `!!` on a null value. */
    public static void a() {
        // Unlike Kotlin's Intrinsics, these helpers do not trim their own frames from the stack
        // trace.
        throw new NullPointerException();
    }

    /** A null passed for a parameter that must not be null. */
    public static void a(String parameter) {
        throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
    }

    /** A lateinit property read before it was set. */
    public static void b(String property) {
        // Kotlin throws UninitializedPropertyAccessException here, not IllegalStateException.
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    /** A platform value that must not be null. */
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Kotlin's `==`: equals that is safe for null. */
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
