/*
 * Carries one push event in serializable form, so it can travel as an Intent extra, as
 * ServiceAndRecordTest does. The channel name is fixed at construction. Every other field stays
 * null until a receiver sets it.
 */
package com.meltara.szpush.mix;

import java.io.Serializable;

/**
 * One push event handed to the MixMessageProvider, stamped with the channel name it came from.
 */
public class MixPushMessage implements Serializable {

    /**
     * Set once. RegistrationTest checks that it equals the manager's getPushName.
     */
    private final String pushName;
    private String cid;
    private String content;
    private String title;
    /**
     * In MessageTest this holds the raw on_message JSON text for clicks. On arrival, msgCode,
     * orderSn and orderId hold the code, order_sn and order_id fields parsed from it.
     */
    private String msgObject;
    private String msgCode;
    private String orderSn;
    private String orderId;

    public MixPushMessage(String pushName) {
        this.pushName = pushName;
    }

    public String getPushName() {
        return pushName;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgObject() {
        return msgObject;
    }

    public void setMsgObject(String msgObject) {
        this.msgObject = msgObject;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
