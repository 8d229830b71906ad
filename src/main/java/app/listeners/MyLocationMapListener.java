/*
 * Implements a_2.a_3 and stores the MyLocationActivity given to it. The class body declares no
 * methods of its own.
 */
package app.listeners;

import com.bralevex.world.numbertracker.activity.MyLocationActivity;

import v3.a_2;

public final class MyLocationMapListener implements a_2.a_3 {
    public final MyLocationActivity activity;

    public MyLocationMapListener(MyLocationActivity activity) {
        this.activity = activity;
    }

}
