// Stand-in for AndroidX's Fragment: the lifecycle methods under their obfuscated names, called by
// x_2 in the order a real fragment manager calls them.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.ActivityHost;

public class m_2 {
    /** The manager this fragment was added to. */
    public x_2 y;
    /** The arguments. */
    public Bundle m_3;
    /** mCalled: the app's fragments set it in their lifecycle methods. */
    public boolean J;
    /** The fragment's view. */
    public View L;
    public int id;
    public ActivityHost host;
    boolean activityCreated;
    /** mWho: the fragment's unique key. */
    public String l = java.util.UUID.randomUUID().toString();
    /** The target fragment, when it is set before both share a manager. */
    public m_2 n;
    /** The target's key, when both share a manager: never for the app's new picker, so A() reads n only. */
    public String o;
    /** The request code for the target. */
    public int p;

    /** onAttach(Activity). */
    public void E(Activity activity) {
    }

    /** onCreate. */
    public void G(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated. */
    public void C(Bundle savedInstanceState) {
    }

    /** onResume. */
    public void P() {
    }

    /** onActivityResult. */
    public void D(int requestCode, int resultCode, Intent data) {
    }

    /** requireActivity. */
    public final ActivityHost j() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** requireContext. */
    public final Context a0() {
        return j();
    }

    /** getResources. */
    public final Resources w() {
        return a0().getResources();
    }

    /** getString. */
    public final String z(int resId) {
        return w().getString(resId);
    }

    /** getTargetFragment. */
    public final m_2 A() {
        return n;
    }

    /** onGetLayoutInflater: the inflater onCreateView gets. */
    LayoutInflater layoutInflater() {
        return host.getLayoutInflater();
    }

    /** onStart. */
    void onStart() {
    }

    /** setArguments. */
    public void f0(Bundle args) {
        m_3 = args;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Hands the request code straight to the activity, so the result reaches the activity and
        // never this fragment's D. AndroidX instead routes the result back to the fragment that
        // started it.
        j().startActivityForResult(intent, requestCode);
    }
}
