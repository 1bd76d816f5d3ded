/*
 * Holds a conversation record: its id, whether it is a group, the group's name, picture and
 * creator id, the last message text, and two member lists. It is Serializable, so it can be passed
 * between activities as an Intent extra.
 */
package com.lordaza.fireChat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A conversation: its members, the last message and, for a group, its name, icon and creator.
 */
public class RecentChat implements Serializable {
    private String recentId;
    private boolean group;
    private String recentGroupName;
    private String recentGroupProfile;
    private String recentCreatedById;
    private String recentMsg;
    /**
     * userChatIds and userDataList describe the same members. The add-members screen extends both
     * in one update, so code that changes one must change the other.
     */
    private List<String> userChatIds;
    /**
     * Null until set. The add-members screen copies it into a new ArrayList, which requires it to
     * be set.
     */
    private List<MembersData> userDataList;

    public String getRecentId() {
        return recentId;
    }

    public void setRecentId(String recentId) {
        this.recentId = recentId;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getRecentGroupName() {
        return recentGroupName;
    }

    public void setRecentGroupName(String recentGroupName) {
        this.recentGroupName = recentGroupName;
    }

    public String getRecentGroupProfile() {
        return recentGroupProfile;
    }

    public void setRecentGroupProfile(String recentGroupProfile) {
        this.recentGroupProfile = recentGroupProfile;
    }

    public String getRecentCreatedById() {
        return recentCreatedById;
    }

    public void setRecentCreatedById(String recentCreatedById) {
        this.recentCreatedById = recentCreatedById;
    }

    public String getRecentMsg() {
        return recentMsg;
    }

    public void setRecentMsg(String recentMsg) {
        this.recentMsg = recentMsg;
    }

    public List<String> getUserChatIds() {
        return userChatIds;
    }

    public void setUserChatIds(List<String> userChatIds) {
        this.userChatIds = userChatIds;
    }

    public List<MembersData> getUserDataList() {
        return userDataList;
    }

    public void setUserDataList(List<MembersData> userDataList) {
        this.userDataList = userDataList;
    }
}
