/* Stand-in for the maker's view toolkit (no registry serves it): written from its callers. */
package liufan.dev.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A field that InjectSrvProcessor fills with an XHttp proxy of the given interface. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectSrv {
    Class<?> value();
}
