// Stand-in for the Kotlin runtime's constructor marker that the compiled code passes as null.
package j.m.c;

public final class f_2 {
    private f_2() {
    }
}
