// Stand-in for the ads SDK's ad request data (targeting is not kept: nothing is served).
package n2;

public class f2_2 {
}
