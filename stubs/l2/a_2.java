// Stand-in for the app set ID library's callback type; none of its members is called.
package l2;

public interface a_2 {
}
