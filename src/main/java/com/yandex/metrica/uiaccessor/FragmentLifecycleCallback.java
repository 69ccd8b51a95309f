/*
 * Forwards fragment-attach callbacks to an AttachListener, reporting the hosting Activity rather
 * than the fragment. The Activity is held weakly, so registering this callback does not keep it
 * alive.
 */
package com.yandex.metrica.uiaccessor;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import unnamed.AttachListener;
import unnamed.FragmentCallbacks;
import unnamed.FragmentRef;

public class FragmentLifecycleCallback extends FragmentCallbacks {

    public final AttachListener listener;

    public final WeakReference<Activity> activityRef;

    public FragmentLifecycleCallback(final AttachListener listener, final Activity activity) {
        this.listener = listener;
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void onFragmentAttached(final FragmentManager fm, final FragmentRef fragment,
            final Context context) {
        // Once the Activity has been collected, the attach event is dropped instead of reaching
        // the listener.
        final Activity activity = activityRef.get();
        if (activity != null) {
            listener.fragmentAttached(activity);
        }
    }
}
