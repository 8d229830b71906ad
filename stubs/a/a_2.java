// Stand-in for the custom tabs ICustomTabsCallback interface under its short name: nothing of it is called.
package a;

public interface a_2 {
}
