// Stand-in for the HMS update info, which cannot be had here: HMS is on no package registry.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
