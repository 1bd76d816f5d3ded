/*
 * Builds chat members, conversations and messages and writes them to Firestore under
 * Society/1/Recent/<id>, with messages under that conversation's Chat collection. member derives a
 * chat id and a push token from the user id, and chat uses those chat ids for the conversation's
 * member list and its creator. message stores one message with a given sender, type, text, image
 * or file URL and time. The chat tests call chat first and then message, so that messages land
 * under an existing conversation.
 */
package com.lordaza.fireChat;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lordaza.fireChat.model.ChatData;
import com.lordaza.fireChat.model.MembersData;
import com.lordaza.fireChat.model.RecentChat;
import com.lordaza.utils.VariableBag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Chats put into an empty store, as the app finds them.
 */
final class ChatTestData {
    /**
     * The society document id used in every path that the screens read from.
     */
    static final String SOCIETY = "1";

    private ChatTestData() {
    }

    static MembersData member(String userId, String name, String block) {
        MembersData member = new MembersData();
        member.setUserId(userId);
        member.setUserName(name);
        member.setUserBlockName(block);
        // The derived ids follow the user id, so user 11 gets chat id c11 and push token token-11.
        // The tests set the current user to c11 and expect pushes to token-12 and token-13.
        member.setUserChatId("c" + userId);
        member.setUserToken("token-" + userId);
        return member;
    }

    static RecentChat chat(String recentId, boolean group, MembersData... members) {
        // Local persistence is cleared before each conversation is written to the store.
        FirebaseFirestore.getInstance().clearPersistence();
        RecentChat chat = new RecentChat();
        chat.setRecentId(recentId);
        chat.setGroup(group);
        // Only group chats get a group name; a direct chat keeps it null.
        chat.setRecentGroupName(group ? "Tower A" : null);
        // The first member passed in is recorded as the creator, so callers list the current user
        // first.
        chat.setRecentCreatedById(members[0].getUserChatId());
        List<String> ids = new ArrayList<>();
        for (MembersData member : members) ids.add(member.getUserChatId());
        chat.setUserChatIds(ids);
        // The list is copied into an ArrayList so that the stored member list can be changed
        // later.
        chat.setUserDataList(new ArrayList<>(Arrays.asList(members)));
        FirebaseFirestore.getInstance().collection("Society").document(SOCIETY).collection("Recent").document(recentId).set(chat);
        return chat;
    }

    static ChatData message(String recentId, String id, String by, String type, String data, String img, long time) {
        ChatData chat = new ChatData();
        chat.setChatId(id);
        chat.setMsgBy(by);
        chat.setSenderName(by);
        chat.setMsgType(type);
        chat.setMsgData(data);
        chat.setMsgImg(img);
        // Only location messages get coordinates; every other type stores null there.
        chat.setLocation_lat_long(VariableBag.MSG_TYPE_LOCATION.equals(type) ? "19.07,72.87" : null);
        // Every message starts as sent. FireChatViewActivityTest waits for the other member's
        // message to change from this to read.
        chat.setMsgStatus(VariableBag.MSG_SENDED);
        // The time in milliseconds becomes the timestamp, and the screens and the stored() query
        // order messages by it.
        chat.setTimeStamp(new Date(time));
        FirebaseFirestore.getInstance().collection("Society").document(SOCIETY).collection("Recent").document(recentId)
                .collection("Chat").document(id).set(chat);
        return chat;
    }
}
