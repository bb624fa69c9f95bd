/*
 * Parses a slideshow array into SlideshowBean entries on top of the BaseResponse fields; each
 * entry pairs an image string with a url string.
 */
package cn.dradaria.care.response;

import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

import com.google.gson.annotations.Expose;

/**
 * Banner pictures.
 */
public class SlideShowResponse extends BaseResponse {
    @Expose
    private List<SlideshowBean> slideshow;

    public List<SlideshowBean> getSlideshow() {
        return slideshow;
    }

    public void setSlideshow(List<SlideshowBean> slideshow) {
        this.slideshow = slideshow;
    }

    /**
     * Static nested, so Gson can build entries without a SlideShowResponse instance; fields
     * missing from an entry stay null.
     */
    public static class SlideshowBean {
        @Expose
        private String image;
        @Expose
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
