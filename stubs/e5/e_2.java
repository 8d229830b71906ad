// Stand-in for Play Core's in-app update component: b provides the update manager (the app's AppSetIdCallback).
package e5;

import k5.v_2;

import telemetry.AppSetIdCallback;

public final class e_2 {
    public final v_2 b;

    public e_2(i_2 module) {
        this.b = new AppSetIdCallback(new k_2(module));
    }
}
