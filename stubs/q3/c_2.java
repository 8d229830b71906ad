// Stand-in for play-services' parcel helper: a is the flag written before a parcelled body.
package q3;

public final class c_2 {
    public static final int a = 1;
}
