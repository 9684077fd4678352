/* Stand-in for the maker's view toolkit (no registry serves it): written from its callers. */
package liufan.dev.view.annotation.processor;

import com.liufan.xhttp.XHttp;

import java.lang.reflect.Field;

import liufan.dev.view.annotation.InjectSrv;

public final class InjectSrvProcessor {

    private InjectSrvProcessor() {
    }

    /** Fills every @InjectSrv field of the host with a proxy whose answers go back to the host. */
    public static void process(Object host) {
        for (Class<?> c = host.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                InjectSrv srv = f.getAnnotation(InjectSrv.class);
                if (srv == null) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    f.set(host, XHttp.create(srv.value(), host));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
