package unnamed;

import java.nio.ByteBuffer;

public class ByteArrayDecoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> decode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable gifDrawable = toTranscode.get();
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
