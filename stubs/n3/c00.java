// Stand-in for the ads SDK's mediation adapter creator (no adapters here).
package n3;

public class c00 {
}
