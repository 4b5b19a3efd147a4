/*
 * Names the push channel a receiver or service speaks for, through one getter.
 */
package com.meltara.szpush.push;

/**
 * @description 第三方推送SDK的名称
 */
public interface IPushChannel {

    String getPushName();

}
