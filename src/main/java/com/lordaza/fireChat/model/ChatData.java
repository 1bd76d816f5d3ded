/*
 * Holds one chat message: sender, type, content, image, location, status, delete flag and time.
 * Being Serializable, it can be put into an Intent or Bundle. Because identity rests on chatId
 * alone, two copies of one message still compare equal after its status or text changes, and a set
 * or list lookup finds it by id.
 */
package com.lordaza.fireChat.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * A chat message as the store keeps it; two messages are the same when their ids are.
 */
public class ChatData implements Serializable {
    private String chatId;
    private String msgBy;
    private String senderName;
    private String msgType;
    private String msgData;
    private String msgImg;
    private String location_lat_long;
    private String msgStatus;
    private String msgDelete;
    private Date timeStamp;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getMsgBy() {
        return msgBy;
    }

    public void setMsgBy(String msgBy) {
        this.msgBy = msgBy;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgData() {
        return msgData;
    }

    public void setMsgData(String msgData) {
        this.msgData = msgData;
    }

    public String getMsgImg() {
        return msgImg;
    }

    public void setMsgImg(String msgImg) {
        this.msgImg = msgImg;
    }

    public String getLocation_lat_long() {
        return location_lat_long;
    }

    public void setLocation_lat_long(String location_lat_long) {
        this.location_lat_long = location_lat_long;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getMsgDelete() {
        return msgDelete;
    }

    public void setMsgDelete(String msgDelete) {
        this.msgDelete = msgDelete;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public boolean equals(Object other) {
        // Only chatId counts: two messages with the same chatId but a different msgStatus are
        // equal. Two messages with no chatId are equal too, because Objects.equals treats two
        // nulls as equal.
        return other instanceof ChatData && Objects.equals(chatId, ((ChatData) other).chatId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null chatId hashes to 0, and equal ids give equal hashes.
        return Objects.hashCode(chatId);
    }
}
