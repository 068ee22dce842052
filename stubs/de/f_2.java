// Stand-in for the push SDK's obfuscated in-app campaign entity.
package de;

public class f_2 {
    public final long a;
    public final String b;
    public final String c;
    public final long d;
    public final long e;
    public final a_2 f;
    public final b_2 g;

    /** Row id (-1 when new), type, status, deletion time, last received time, meta, state. */
    public f_2(long a, String b, String c, long d, long e, a_2 f, b_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
