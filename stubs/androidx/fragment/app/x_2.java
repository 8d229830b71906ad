// Stand-in for AndroidX's FragmentManager: keeps the host's fragments and moves them through
// attach, create, create view, activity created, start and resume, and removes them.
package androidx.fragment.app;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.ActivityHost;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    public final ActivityHost host;
    public final List<m_2> fragments = new ArrayList<>();
    private boolean started;
    private boolean resumed;

    public x_2(ActivityHost host) {
        this.host = host;
    }

    /** isLoggingEnabled. */
    public static boolean K(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** findFragmentById. */
    public m_2 E(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).id == id) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Attaches and creates a fragment and makes its view, which the layout inflater places. */
    public View addFromLayout(m_2 fragment, int id) {
        View view = create(fragment, id, null);
        if (view == null) {
            view = new FrameLayout(host);
            fragment.L = view;
        }
        return view;
    }

    /** Adds a fragment whose view goes into the container with the given id (0: no view). */
    public void add(m_2 fragment, int containerId) {
        ViewGroup container = containerId == 0 ? null : host.findViewById(containerId);
        View view = create(fragment, containerId, container);
        if (container != null && view != null && view.getParent() == null) {
            container.addView(view);
        }
        if (started) {
            activityCreated(fragment);
            fragment.onStart();
        }
        if (resumed) {
            fragment.P();
        }
    }

    /** Removes a fragment and its view and detaches it from the host. */
    public void remove(m_2 fragment) {
        if (fragments.remove(fragment) && fragment.L != null && fragment.L.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.L.getParent()).removeView(fragment.L);
        }
        fragment.y = null;
        fragment.host = null;
    }

    private View create(m_2 fragment, int id, ViewGroup container) {
        fragment.id = id;
        fragment.y = this;
        fragment.host = host;
        fragments.add(fragment);
        fragment.E(host);
        fragment.G(null);
        View view = fragment.H(fragment.layoutInflater(), container, null);
        fragment.L = view;
        return view;
    }

    private void activityCreated(m_2 fragment) {
        if (!fragment.activityCreated) {
            fragment.activityCreated = true;
            fragment.C(null);
        }
    }

    public void dispatchStart() {
        started = true;
        for (m_2 fragment : new ArrayList<>(fragments)) {
            activityCreated(fragment);
            fragment.onStart();
        }
    }

    public void dispatchResume() {
        resumed = true;
        for (m_2 fragment : new ArrayList<>(fragments)) {
            fragment.P();
        }
    }
}
