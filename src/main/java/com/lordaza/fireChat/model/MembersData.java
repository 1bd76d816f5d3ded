/*
 * Describes one chat member by user id, name, block name, chat id and token, with a getter and
 * setter for each. Firestore's toObjects fills it through these accessors and the implicit
 * no-argument constructor. It doesn't override equals, so two instances with the same userId are
 * still different list entries.
 */
package com.lordaza.fireChat.model;

import java.io.Serializable;

/**
 * A member of a chat: the user, the block and the chat id and push token.
 */
public class MembersData implements Serializable {
    private String userId;
    private String userName;
    private String userBlockName;
    private String userChatId;
    private String userToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserBlockName() {
        return userBlockName;
    }

    public void setUserBlockName(String userBlockName) {
        this.userBlockName = userBlockName;
    }

    public String getUserChatId() {
        return userChatId;
    }

    public void setUserChatId(String userChatId) {
        this.userChatId = userChatId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
