/*
 * Holds a list of photo entries, each with an id, a thumbnail URL, a numeric time and a full URL
 * from the response.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

public class PhotoResponse extends BaseResponse {

    @Expose private List<PhotoData> photos;

    public List<PhotoData> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoData> photos) {
        this.photos = photos;
    }

    /**
     * PhotoData is an inner, non-static class, so each instance keeps a reference to an enclosing
     * PhotoResponse. Creating one directly needs an outer instance, as in response.new
     * PhotoData().
     */
    public class PhotoData {

        @Expose private String id;
        @Expose private String thumbURL;
        @Expose private double time;
        @Expose private String url;
        private boolean isCheck;
        public int value;

        public String getId() {
            return id;
        }

        public String getThumbURL() {
            return thumbURL;
        }

        public double getTime() {
            return time;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThumbURL(String thumbURL) {
            this.thumbURL = thumbURL;
        }

        public void setTime(double time) {
            this.time = time;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
