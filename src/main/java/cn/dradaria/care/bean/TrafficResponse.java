/*
 * Wraps a list of TrafficBean messages, each with an id, text content and a double timestamp. The
 * list field is named trafficBeanList, but its Alias annotation gives the name messages.
 */
package cn.dradaria.care.bean;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import unnamed.Alias;
import com.google.gson.annotations.Expose;

public class TrafficResponse extends BaseResponse {


    @Alias("messages")
    @Expose
    private List<TrafficBean> trafficBeanList;

    public List<TrafficBean> getTrafficBeanList() {
        return trafficBeanList;
    }

    public void setTrafficBeanList(List<TrafficBean> trafficBeanList) {
        this.trafficBeanList = trafficBeanList;
    }

    /**
     * Declared as a non-static inner class, so creating one from Java code needs an enclosing
     * TrafficResponse instance, as in response.new TrafficBean().
     */
    public class TrafficBean {

        @Expose
        private String content;
        @Expose
        private String id;
        @Expose
        private double timestamp;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public double getTimestamp() {
            return timestamp;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "TrafficResponse{" +
                    "id='" + id + '\'' +
                    ", timestamp=" + timestamp +
                    ", content='" + content + '\'' +
                    '}';
        }

        public void setTimestamp(double timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * The long time widens to the double timestamp; values above 2^53 can lose their lowest
         * digits in that step.
         */
        public TrafficBean(String id, long time, String content) {
            this.id = id;
            this.timestamp = time;
            this.content = content;
        }

        public TrafficBean() {
        }

    }
}
