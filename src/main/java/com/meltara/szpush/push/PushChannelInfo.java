/*
 * Holds the push token binding that is sent to the server: token, channel id, binding status,
 * channel name and a flag for whether the device is a POS. The POS flag is fixed at construction,
 * and the other fields are filled in through setters before serialization. Gson annotations map
 * the fields to snake_case keys, and buildJsonArray builds the same keys by hand with org.json.
 */
package com.meltara.szpush.push;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 用于绑定token
 */
public class PushChannelInfo {

    //Token
    @SerializedName("device_id")
    private String tokenId;
    /**
     * Serialized as push_channel_id, which is the same key that buildJsonArray writes.
     */
    @SerializedName("push_channel_id")
    private String channelId;
    //Token状态
    @SerializedName("is_status")
    private int isStatus;
    /**
     * Has a Gson key but is left out of buildJsonArray, so only Gson output carries the channel
     * name.
     */
    @SerializedName("push_name")
    private String pushName;
    //是否是POS
    @SerializedName("is_pos")
    private int isPos;

    /**
     * isPos has no setter, so the POS flag chosen here stays fixed for the life of the object.
     */
    public PushChannelInfo(int isPos) {
        this.isPos = isPos;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setIsStatus(int isStatus) {
        this.isStatus = isStatus;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * 获取 token 的绑定状态
     */
    public int getStatus() {
        return isStatus;
    }

    public String getPushName() {
        return pushName;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
    }

    @Override
    public String toString() {
        // Values are joined in the order token, POS flag, channel id, status, name, with " , "
        // between them and no labels.
        StringBuilder builder = new StringBuilder();
        builder.append(getTokenId()).append(" , ")
                .append(isPos).append(" , ")
                .append(getChannelId()).append(" , ")
                .append(getStatus()).append(" , ")
                .append(getPushName());
        return builder.toString();
    }

    /**
     * Wraps a single object in an array, so the result looks like
     * [{"is_pos":1,"push_channel_id":"c","is_status":"0","device_id":"t"}]. is_status is written
     * as a string while is_pos stays a number. Returns null if building the JSON throws, so
     * callers must handle a null result.
     */
    public String buildJsonArray() {
        try {
            JSONObject object = new JSONObject();
            object.put("is_pos", isPos);
            object.put("push_channel_id", channelId);
            object.put("is_status", String.valueOf(isStatus));
            object.put("device_id", tokenId);
            JSONArray array = new JSONArray();
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
