// Stand-in for the HMS task, which cannot be had here: HMS is on no package registry.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** A finished call whose answer reaches the listeners later, from the main looper. */
public class Task<T> {
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public Task(T result, Exception exception) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (exception == null) {
                for (OnSuccessListener<T> listener : successListeners) listener.onSuccess(result);
            } else {
                for (OnFailureListener listener : failureListeners) listener.onFailure(exception);
            }
        });
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        successListeners.add(listener);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }
}
