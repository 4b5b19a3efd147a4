/*
 * Channel identifiers. Each manager's getPushName returns one constant's name().
 */
package com.meltara.szpush.manager;

public enum PushChannel {
    xiaomi,
    huawei,
    getui,
    aliyun,
    jiguang
}
