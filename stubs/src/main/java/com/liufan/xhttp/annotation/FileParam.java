/* Stand-in for the maker's XHttp toolkit (no registry serves it): written from its callers. */
package com.liufan.xhttp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A byte[] argument sent as a file under formName in a multipart body. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface FileParam {
    String formName();
}
