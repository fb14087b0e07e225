// Stand-in for the HMS update client, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** The newer version the check answers with; null when there is none. */
    public static ApkUpgradeInfo update;
    /** The update the dialog was last shown for. */
    public static ApkUpgradeInfo shownDialog;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent answer = new Intent();
        if (update != null) {
            answer.putExtra("updatesdk_update_info", update);
        }
        new Task<>(answer, null).addOnSuccessListener(callBack::onUpdateInfo);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        shownDialog = info;
    }
}
