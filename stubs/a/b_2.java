// Stand-in for the custom tabs ICustomTabsService interface under its short name: nothing of it is called.
package a;

public interface b_2 {
}
