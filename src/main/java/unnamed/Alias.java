/*
 * Runtime-visible annotation for fields and methods that gives each a main name and, optionally,
 * alternate names. The alternate names are empty unless set.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Alias {
    String value();

    String[] alternate() default {};

}
