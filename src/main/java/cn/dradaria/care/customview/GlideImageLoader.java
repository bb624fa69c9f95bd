/*
 * Banner image loader that treats each banner item as a SlideShowResponse.SlideshowBean and loads
 * its getImage() value into the view with Glide, using one drawable as both the placeholder and
 * the error image.
 */
package cn.dradaria.care.customview;

import android.content.Context;
import android.widget.ImageView;

import cn.dradaria.care.response.SlideShowResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any other item type throws ClassCastException here.
        SlideShowResponse.SlideshowBean banner = (SlideShowResponse.SlideshowBean) path;
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.error(2131230841)
                .placeholder(2131230841);
        Glide.with(context)
                .load(banner.getImage())
                .apply(options)
                .into(imageView);
    }
}
