// Stand-in for the HMS task listener, which cannot be had here: HMS is on no package registry.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
