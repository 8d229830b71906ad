// Stand-in for Play Core's in-app update context provider: hands on the module's context.
package e5;

import android.content.Context;

import k5.v_2;

public final class k_2 implements v_2 {
    public final i_2 module;

    public k_2(i_2 module) {
        this.module = module;
    }

    public Context a() {
        return module.a;
    }

    @Override
    public Object zza_4() {
        return a();
    }
}
