// Stand-in for AndroidX's FragmentTransaction: keeps its add and replace operations and runs them
// on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final x_2 manager;
    private final List<Runnable> ops = new ArrayList<>();

    public a_2(x_2 manager) {
        this.manager = manager;
    }

    /** doAddOp: op 1 adds the fragment, op 2 first removes those in the same container. */
    public void f(int containerId, m_2 fragment, String tag, int op) {
        ops.add(() -> {
            if (op == 2) {
                for (m_2 old : new ArrayList<>(manager.fragments)) {
                    if (old.id == containerId && containerId != 0) {
                        manager.remove(old);
                    }
                }
            }
            manager.add(fragment, containerId);
        });
    }

    /** commit. */
    public int d() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
