/*
 * Glide resource transcoder that returns the input resource unchanged, shared through a single
 * generic instance.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z> {
  private static final IdentityTransformation<?> instance = new IdentityTransformation<>();

  public static <Z> ResourceTranscoder<Z, Z> getInstance() {
    // This unchecked cast holds because transcode never looks at the resource's type, so one
    // instance can serve every Z.
    return (ResourceTranscoder<Z, Z>) instance;
  }

  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
    return toTranscode;
  }
}
