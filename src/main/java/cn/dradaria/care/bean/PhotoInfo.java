package cn.dradaria.care.bean;

import java.util.List;

import cn.dradaria.care.response.PhotoResponse;

/**
 * One day of the watch's photo album: the day's text and its photos.
 */
public class PhotoInfo {
    private final String date;
    private final List<PhotoResponse.PhotoData> datas;

    public PhotoInfo(String date, List<PhotoResponse.PhotoData> datas) {
        this.date = date;
        this.datas = datas;
    }

    public String getDate() {
        return date;
    }

    public List<PhotoResponse.PhotoData> getDatas() {
        return datas;
    }
}
