// Stand-in for the HMS status, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;

public class Status {
    private final int statusCode;
    private final Intent resolution;

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Intent getResolution() {
        return resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(resolution, requestCode);
    }
}
