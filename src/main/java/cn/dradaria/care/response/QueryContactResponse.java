/*
 * Returns two separate contact lists from one response, chat group contacts and white contacts,
 * each with its own element type from the base library. The lists are independent: nothing here
 * merges them or removes entries that appear in both, and either one may be null.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

import com.google.gson.annotations.Expose;

public class QueryContactResponse extends BaseResponse {

    @Expose
    private List<ChatGroupContactInfo> chatGroupContacts;
    @Expose
    private List<WhiteContactInfo> whiteContacts;

    public List<ChatGroupContactInfo> getChatGroupContacts() {
        return chatGroupContacts;
    }

    public List<WhiteContactInfo> getWhiteContacts() {
        return whiteContacts;
    }

    public void setChatGroupContacts(List<ChatGroupContactInfo> chatGroupContacts) {
        this.chatGroupContacts = chatGroupContacts;
    }

    public void setWhiteContacts(List<WhiteContactInfo> whiteContacts) {
        this.whiteContacts = whiteContacts;
    }
}
