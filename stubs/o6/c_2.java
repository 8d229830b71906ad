// Stand-in for a short-named string helper: a builder holding two strings.
package o6;

public final class c_2 {
    public static StringBuilder a(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
