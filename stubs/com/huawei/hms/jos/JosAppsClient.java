// Stand-in for the HMS game init client, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    /** The failure init answers with; null succeeds. */
    public static Exception initError;

    public Task<Void> init(AppParams appParams) {
        return new Task<>(null, initError);
    }
}
