/*
 * Transcodes a Glide GifDrawable resource into a byte-array resource. Glide calls transcode with
 * the decoded drawable, and the bytes are taken from the drawable's buffer.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

public class ByteArrayDecoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable gifDrawable = toTranscode.get();
        // In Glide, getBuffer returns the encoded GIF data the drawable was decoded from, so the
        // output holds the GIF file bytes, not rendered frames.
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
