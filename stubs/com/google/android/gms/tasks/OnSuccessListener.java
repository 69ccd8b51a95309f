// Stand-in for play-services-tasks' OnSuccessListener (AAR only).
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
