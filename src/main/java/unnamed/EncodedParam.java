/*
 * Parameter annotation kept at runtime so reflection can read its name and encoding; encoding is
 * "binary" when not given.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface EncodedParam {

  /**
   * Specifies the name.
   */
  String value() default "";

  /**
   * Specifies the encoding.
   */
  String encoding() default "binary";
}
