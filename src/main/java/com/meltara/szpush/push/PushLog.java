/*
 * Collects diagnostic fields for a push log entry. The app version and phone brand are read once
 * from the context and the device when the object is built. The request id and push status are set
 * afterwards by the caller.
 */
package com.meltara.szpush.push;

import android.content.Context;

import com.meltara.clientcommon.DeviceHelper;
import com.meltara.clientcommon.InternalUtils;

public class PushLog {

    //版本号
    private String appVersion;
    //请求编号
    private String requestId;
    //手机品牌
    private String phoneBrand;
    //推送的状态
    private int appStatus;

    /**
     * Only the version and brand are filled here, so requestId stays null and appStatus stays 0
     * until their setters run.
     */
    public PushLog(Context context) {
        this.appVersion = InternalUtils.obtainClientVersion(context);
        this.phoneBrand = DeviceHelper.getDeviceBrand();
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    @Override
    public String toString() {
        // Every field, including the last one, is followed by " , ", so the text ends with a
        // trailing separator.
        StringBuilder builder = new StringBuilder();
        builder.append("版本号: ").append(appVersion).append(" , ")
                .append("请求编号: ").append(requestId).append(" , ")
                .append("手机品牌: ").append(phoneBrand).append(" , ")
                .append("推送状态: ").append(appStatus).append(" , ");
        return builder.toString();
    }

}
