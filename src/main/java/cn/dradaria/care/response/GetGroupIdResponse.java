/*
 * Lists chat groups, each a groupid and name pair, that Gson reads into the chatGroups field.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class GetGroupIdResponse extends BaseResponse{

    @Expose
    private List<chatGroup> chatGroups;

    public List<chatGroup> getChatGroups() {
        return chatGroups;
    }

    public void setChatGroups(List<chatGroup> chatGroups) {
        this.chatGroups = chatGroups;
    }

    /**
     * Lower-case, non-static inner class; outside Gson an instance needs an enclosing
     * GetGroupIdResponse, as in response.new chatGroup().
     */
    public class chatGroup{
        @Expose
        private String groupid;
        @Expose
        private String name;

        public String getGroupid() {
            return groupid;
        }

        public String getName() {
            return name;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
