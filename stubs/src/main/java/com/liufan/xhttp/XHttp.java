/*
 * Stand-in for the maker's XHttp toolkit (no registry serves it), written from its callers.
 * A service interface becomes a proxy: each call POSTs its @Param, @MapParam and @FileParam
 * arguments to the base address plus the @Post path on a background thread, parses the JSON
 * answer with Gson into the method's return type, and hands it (null on any failure) to the
 * host's public one-argument method of the same name on the main thread.
 */
package com.liufan.xhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.liufan.xhttp.annotation.FileParam;
import com.liufan.xhttp.annotation.MapParam;
import com.liufan.xhttp.annotation.Param;
import com.liufan.xhttp.annotation.Post;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class XHttp {

    private static volatile String baseUrl = "";
    private static final AtomicInteger PENDING = new AtomicInteger();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xhttp");
            t.setDaemon(true);
            return t;
        }
    });

    private XHttp() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** Calls sent whose answer has not been handed over yet. */
    public static int pending() {
        return PENDING.get();
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> service, final Object host) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                Post post = method.getAnnotation(Post.class);
                if (post != null) {
                    send(host, method, post.value(), args == null ? new Object[0] : args);
                }
                return null;
            }
        });
    }

    private static void send(final Object host, final Method method, final String path, Object[] args) {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation a : annotations[i]) {
                if (args[i] == null) {
                    continue;
                }
                if (a instanceof Param) {
                    fields.put(((Param) a).value(), String.valueOf(args[i]));
                } else if (a instanceof FileParam) {
                    files.put(((FileParam) a).formName(), (byte[]) args[i]);
                } else if (a instanceof MapParam) {
                    putBean(fields, args[i]);
                }
            }
        }
        final String url = baseUrl + path;
        PENDING.incrementAndGet();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean handed = false;
                try {
                    Object result = parse(post(url, fields, files), method.getGenericReturnType());
                    handed = hand(host, method.getName(), result);
                } finally {
                    if (!handed) {
                        PENDING.decrementAndGet();
                    }
                }
            }
        });
    }

    private static void putBean(Map<String, String> fields, Object bean) {
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(bean);
                    if (value != null) {
                        fields.put(f.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    /** The answer's text, or null when the request fails or the status is not 200. */
    private static String post(String url, Map<String, String> fields, Map<String, byte[]> files) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            byte[] body;
            if (files.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                body = sb.toString().getBytes("UTF-8");
            } else {
                String boundary = "----xhttp" + System.nanoTime();
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n").getBytes("UTF-8"));
                    out.write(e.getValue().getBytes("UTF-8"));
                    out.write("\r\n".getBytes("UTF-8"));
                }
                for (Map.Entry<String, byte[]> e : files.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
                            + e.getKey() + ".jpg\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    out.write(e.getValue());
                    out.write("\r\n".getBytes("UTF-8"));
                }
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                body = out.toByteArray();
            }
            OutputStream os = conn.getOutputStream();
            os.write(body);
            os.close();
            if (conn.getResponseCode() != 200) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                text.write(buf, 0, n);
            }
            in.close();
            return text.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static Object parse(String json, Type type) {
        if (json == null || type == void.class) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Posts the result to the host's same-named method; false when the host has none. */
    private static boolean hand(final Object host, String name, final Object result) {
        for (final Method m : host.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1
                    && (result == null || m.getParameterTypes()[0].isInstance(result))) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            m.invoke(host, result);
                        } catch (InvocationTargetException e) {
                            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        } finally {
                            PENDING.decrementAndGet();
                        }
                    }
                });
                return true;
            }
        }
        return false;
    }
}
