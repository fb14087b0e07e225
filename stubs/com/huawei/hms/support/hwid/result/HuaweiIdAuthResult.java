// Stand-in for the HMS sign-in screen answer, which cannot be had here: HMS is on no package registry.
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads {"statusCode": N, "displayName": "..."}. */
public class HuaweiIdAuthResult {
    private Status status;
    private AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        status = new Status(result.getInt("statusCode"), null);
        huaweiId = new AuthHuaweiId(result.optString("displayName"));
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
