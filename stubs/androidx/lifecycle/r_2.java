// Stand-in for AndroidX's ProcessLifecycleOwner: the process is started while any of its activities is.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class r_2 implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final r_2 p = new r_2();

    public final a_2 m = new a_2();
    private Application application;
    private int startedActivities;

    /**
     * Follows the activities of this application from now on, as the library's start-up
     * initializer does; the activity base calls it before an activity reports its start.
     */
    public void b(Application app) {
        if (app == application) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        startedActivities = 0;
        m.reset();
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return m;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            m.moveTo(Lifecycle.State.STARTED);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Drops to created the moment the last activity stops. AndroidX waits a short delay first,
        // so that a configuration change does not stop the process.
        if (--startedActivities == 0) {
            m.moveTo(Lifecycle.State.CREATED);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Empty, so the process state never reaches RESUMED. AndroidX moves the process to resumed
     * once its first activity resumes.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** The process lifecycle; the observers' annotated methods are called through Lifecycling. */
    public final class a_2 extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.CREATED;

        /** addObserver. */
        public void a(LifecycleObserver observer) {
            addObserver(observer);
        }

        /** A new observer is brought to the current state at once. */
        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver target = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, target);
            for (State s = State.INITIALIZED; s != state; ) {
                Event event = Event.upFrom(s);
                target.onStateChanged(r_2.this, event);
                s = event.getTargetState();
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void moveTo(State target) {
            while (state != target) {
                Event event = state.compareTo(target) < 0 ? Event.upFrom(state) : Event.downFrom(state);
                state = event.getTargetState();
                for (LifecycleEventObserver o : new ArrayList<>(observers.values())) {
                    o.onStateChanged(r_2.this, event);
                }
            }
        }

        /** A new application is a new process: no observers, created. */
        void reset() {
            observers.clear();
            state = State.CREATED;
        }
    }
}
