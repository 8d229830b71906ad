// Stand-in for the ads SDK's shared main-thread handler.
package n3;

public class m80 {
    public static final ss1 b = new ss1();
}
