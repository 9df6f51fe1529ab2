// Stand-in for the app's holder of one value tagged by kind; kind 29 holds secret key bytes.
package androidx.lifecycle;

public final class u_2 {
    public final int kind;
    public final Object value;

    public u_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
