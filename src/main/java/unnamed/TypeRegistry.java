/*
 * Registry of Glide encoders keyed by data class, with both methods synchronized on the instance.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class TypeRegistry {
    // Guarded by this.
   private final List<Entry2<?>> entries = new ArrayList<>();

   public synchronized <T> void register(Class<T> dataClass, Encoder<T> encoder) {
           entries.add(new Entry2<>(dataClass, encoder));
       }

   /**
    * Returns the first entry in registration order whose type is the class or one of its
    * supertypes, or null if none; with duplicates the earlier registration wins.
    */
   public synchronized <T> Encoder<T> find(Class<T> dataClass) {
           for (Entry2<?> entry : entries) {
               if (entry.handles(dataClass)) {
                   // Checked by type comparison above.
                   @SuppressWarnings("unchecked")
                   Encoder<T> encoder = (Encoder<T>) entry.encoder;
                   return encoder;
               }
           }
           return null;
       }

   private static final class Entry2<T> {
       private final Class<T> type;

       final Encoder<T> encoder;

       Entry2(Class<T> type, Encoder<T> encoder) {
               this.type = type;
               this.encoder = encoder;
           }

       boolean handles(Class<?> dataClass) {
               // An entry for Object would handle every class.
               return type.isAssignableFrom(dataClass);
           }
       }

}
