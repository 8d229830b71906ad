// Stand-in for the ads SDK's client API entry.
package n2;

public class l_2 {
}
