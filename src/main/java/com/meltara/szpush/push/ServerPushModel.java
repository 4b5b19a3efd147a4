/*
 * Plain data holder for one third-party push configuration: id, channel name, device mark, push
 * type, sort value and push mark. It has only getters and setters, with no validation or defaults
 * beyond Java's own (null strings, sort 0).
 */
package com.meltara.szpush.push;

/**
 * 第三方 Push 配置
 */
public class ServerPushModel {

    private String id;
    private String pushName;
    private String deviceMark;
    private String pushType;
    /**
     * Only stored here, and nothing in this class orders configurations by it.
     */
    private int sort;
    private String pushMark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPushName() {
        return pushName;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
    }

    public String getPushMark() {
        return pushMark;
    }

    public void setPushMark(String pushMark) {
        this.pushMark = pushMark;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDeviceMark() {
        return deviceMark;
    }

    public void setDeviceMark(String deviceMark) {
        this.deviceMark = deviceMark;
    }
}
