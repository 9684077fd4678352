/*
 * Stand-in for the product's backend server (not available), on the test class path only: an
 * in-process HTTP server on 127.0.0.1 that keeps its tables in memory from a JSON seed and answers
 * the paths the app's net interfaces post to, computing each answer from that state and the
 * request. It serves the seed's images (img/) and uploaded files (upload/) over GET.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    private static final String[] LEVELS = {"province", "city", "district"};
    private final Map<String, List<Map<String, Object>>> db;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    private StandInServer(String seedJson) {
        db = new Gson().fromJson(seedJson, new TypeToken<Map<String, List<Map<String, Object>>>>() {
        }.getType());
        for (Map<String, Object> o : table("orders")) {
            for (String side : new String[]{"consigner", "consignee"}) {
                String[] pcd = {"_area_pro", "_area_city", "_area_distric"};
                for (Map<String, Object> a : areaChain(s(o, side + "_area_id"))) {
                    o.putIfAbsent(side + pcd[Integer.parseInt(s(a, "level")) - 1], s(a, "area_name"));
                }
                o.putIfAbsent(side + "_area_name", areaName(s(o, side + "_area_id")));
            }
        }
        for (Map<String, Object> l : table("lines")) {
            l.putIfAbsent("begin_area_name", areaName(s(l, "begin_area_id")));
            l.putIfAbsent("end_area_name", areaName(s(l, "end_area_id")));
        }
    }

    /** Starts with the default seed, the class-path resource /seed.json. */
    public static StandInServer start() {
        return start(new String(read(StandInServer.class.getResourceAsStream("/seed.json")), UTF_8));
    }

    /** Starts on 127.0.0.1 and a free port; points siji.server and siji.images at it. */
    public static StandInServer start(String seedJson) {
        StandInServer s = new StandInServer(seedJson);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.createContext("/", s::handle);
        s.http.start();
        System.setProperty("siji.server", s.url());
        System.setProperty("siji.images", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The test's own payment call: the order is paid and signed. */
    public synchronized void setPaid(String orderId) {
        Map<String, Object> o = row("orders", orderId);
        o.put("pay_flag", "1");
        o.put("order_status", "7");
        o.put("sign_order_date", now("yyyy-MM-dd HH:mm:ss"));
    }

    /** The sign-off code last sent for the order, null if none. */
    public synchronized String signCode(String orderId) {
        return codes.get(orderId);
    }

    /** The live rows of a table. */
    public synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = db.get(name);
        if (t == null) {
            db.put(name, t = new ArrayList<>());
        }
        return t;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = read(ex.getRequestBody());
        String type = "application/json; charset=UTF-8";
        byte[] out = null;
        synchronized (this) {
            if ("GET".equals(ex.getRequestMethod())) {
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                if (path.matches("img/[\\w.-]+\\.png")) {
                    InputStream in = StandInServer.class.getResourceAsStream("/" + path);
                    out = in == null ? null : read(in);
                } else {
                    out = uploads.get(path);
                }
            } else if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> p = new LinkedHashMap<>();
                Map<String, byte[]> files = new LinkedHashMap<>();
                parse(ex.getRequestHeaders().getFirst("Content-Type"), body, p, files);
                try {
                    Object answer = answer(path, p, files);
                    out = answer == null ? null : new Gson().toJson(answer).getBytes(UTF_8);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = new Gson().toJson(fail(e.toString())).getBytes(UTF_8);
                }
            }
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    /** The answer to a POST, null for a path the server does not know. */
    private Object answer(String path, Map<String, String> p, Map<String, byte[]> files) {
        Map<String, Object> o = row("orders", p.get("order_id"));
        Map<String, Object> d = row("drivers", p.get("driver_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        switch (path) {
            case "app$common/login":
                d = find("drivers", "driver_phone", p.get("user_uname"));
                if (d == null || !s(d, "password").equals(p.get("user_pwd"))) {
                    return fail("账号或密码错误");
                }
                return ok(Collections.singletonList(d));
            case "app$account/updatePassword":
                d = find("drivers", "driver_phone", p.get("account"));
                if (d == null || !s(d, "password").equals(p.get("old_password"))) {
                    return fail("原密码错误");
                }
                d.put("password", p.get("new_password"));
                return ok(null);
            case "app$version/getAppVersion":
                Map<String, Object> version = null;
                for (Map<String, Object> r : table("versions")) {
                    version = version == null || Integer.parseInt(s(r, "version_code")) > Integer.parseInt(s(version, "version_code")) ? r : version;
                }
                return version == null ? fail("暂无版本") : ok(version);
            case "app$feedback/save":
                if (d == null || empty(p.get("content"))) {
                    return fail("司机不存在或反馈为空");
                }
                Map<String, Object> fb = new LinkedHashMap<String, Object>(p);
                fb.put("id", nextId("feedbacks"));
                fb.put("create_date", now("yyyy-MM-dd HH:mm:ss"));
                table("feedbacks").add(fb);
                return ok(null);
            case "app$driver/driverUnLogin":
                return d == null ? fail("司机不存在") : ok(null);
            case "app$driver/getDriverInfo":
                if (d == null) {
                    return fail("司机不存在");
                }
                Map<String, Object> info = new LinkedHashMap<>(d);
                info.remove("password");
                info.put("order_count", String.valueOf(filter("orders", "driver_id", s(d, "id")).size()));
                return ok(info);
            case "app$driver/workstateTrigger":
                if (d == null) {
                    return fail("司机不存在");
                }
                boolean on = !"1".equals(s(d, "work_state"));
                d.put("work_state", on ? "1" : "0");
                if (on) {
                    d.put("work_start_time", now("yyyy-MM-dd HH:mm"));
                }
                return ok(pick(d, "work_state", "work_start_time"));
            case "app$driver/distribestateTrigger":
                if (d == null) {
                    return fail("司机不存在");
                }
                d.put("distribe_state", "1".equals(s(d, "distribe_state")) ? "0" : "1");
                return ok(pick(d, "distribe_state"));
            case "app$area/getAreaList":
                return list(empty(p.get("level")) ? table("areas") : filter("areas", "level", p.get("level")), p);
            case "app$area/getAreaByParentList":
                return list(filter("areas", "parent_id", p.get("parent")), p);
            case "app$area/getAreaById":
                List<Map<String, Object>> chain = areaChain(p.get("id"));
                if (chain.isEmpty()) {
                    return fail("地区不存在");
                }
                Map<String, Object> area = new LinkedHashMap<>();
                for (String level : LEVELS) {
                    area.put(level + "_id", "");
                    area.put(level + "_name", "");
                }
                for (Map<String, Object> a : chain) {
                    String level = LEVELS[Integer.parseInt(s(a, "level")) - 1];
                    area.put(level + "_id", s(a, "id"));
                    area.put(level + "_name", s(a, "area_name"));
                }
                return ok(area);
            case "app$car/getVehicleDic":
                Map<String, List<Object>> dic = new LinkedHashMap<>();
                for (Map<String, Object> r : table("dics")) {
                    if (!dic.containsKey(s(r, "type"))) {
                        dic.put(s(r, "type"), new ArrayList<>());
                    }
                    dic.get(s(r, "type")).add(pick(r, "itemKey", "itemValue"));
                }
                return ok(dic);
            case "app$driver/getVehicleInfo":
                Map<String, Object> vehicle = find("vehicles", "driver_id", p.get("driver_id"));
                return vehicle == null ? fail("暂无车辆信息") : ok(vehicle);
            case "app$car/save":
                Map<String, Object> v = row("vehicles", p.get("id"));
                if (v == null) {
                    v = new LinkedHashMap<>();
                    v.put("id", nextId("vehicles"));
                    table("vehicles").add(v);
                }
                for (String k : new String[]{"driver_id", "vehicle_id", "vehicle_num", "vehicle_type", "vehicle_style", "length", "weight"}) {
                    if (p.containsKey(k)) {
                        v.put(k, p.get(k));
                    }
                }
                if (s(v, "vehicle_id").isEmpty()) {
                    v.put("vehicle_id", v.get("id"));
                }
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    String file = "upload/" + s(v, "id") + "-" + f.getKey() + ".jpg";
                    uploads.put(file, f.getValue());
                    v.put(f.getKey(), file);
                }
                d = row("drivers", s(v, "driver_id"));
                if (d != null) {
                    d.put("vehicle_id", v.get("id"));
                }
                return ok(null);
            case "app$location/listOrderLocation":
                for (Map<String, Object> r : table("orders")) {
                    if (!s(r, "consigner_latitude").isEmpty()) {
                        Map<String, Object> m = pick(r, "id", "order_status", "goods_name", "goods_qty", "goods_weight", "goods_volume");
                        m.put("consigner_address_longitude", s(r, "consigner_longitude"));
                        m.put("consigner_address_latitude", s(r, "consigner_latitude"));
                        m.put("consigner_address_connect_person", s(r, "consigner_person"));
                        m.put("consigner_address_connect_phone", s(r, "consigner_tel"));
                        m.put("consigner_address_info", s(r, "consigner_address"));
                        rows.add(m);
                    }
                }
                return list(rows, p);
            case "app$location/listDriverLocation":
                for (Map<String, Object> r : table("drivers")) {
                    if (!s(r, "latitude").isEmpty()) {
                        Map<String, Object> m = pick(r, "id", "driver_name", "driver_phone");
                        Map<String, Object> car = row("vehicles", s(r, "vehicle_id"));
                        m.put("vehicle_num", s(car, "vehicle_num"));
                        Map<String, Object> type = null;
                        for (Map<String, Object> t : filter("dics", "type", "vehicleType")) {
                            type = s(t, "itemKey").equals(s(car, "vehicle_type")) ? t : type;
                        }
                        m.put("vehicle_type_name", s(type, "itemValue"));
                        m.put("realtime_point", Collections.singletonMap("location", "[" + s(r, "longitude") + "," + s(r, "latitude") + "];"));
                        rows.add(m);
                    }
                }
                return list(rows, p);
            case "app$order/listDriverOrder":
                for (Map<String, Object> r : filter("orders", "driver_id", p.get("driver_id"))) {
                    boolean match = empty(p.get("order_status")) || s(r, "order_status").equals(p.get("order_status"));
                    for (String k : new String[]{"order_no", "consigner_area_name", "consignee_area_name", "goods_name"}) {
                        match &= s(r, k).contains(s(p, k));
                    }
                    String date = s(r, "create_date");
                    match &= date.compareTo(s(p, "start_date")) >= 0;
                    match &= empty(p.get("end_date")) || date.substring(0, Math.min(date.length(), p.get("end_date").length())).compareTo(p.get("end_date")) <= 0;
                    if (match) {
                        rows.add(view(r));
                    }
                }
                return list(rows, p);
            case "app$order/listOrderByLine":
                Map<String, Object> ln = row("lines", p.get("line_id"));
                for (Map<String, Object> r : filter("orders", "order_status", "2")) {
                    if (ln != null && under(s(r, "consigner_area_id"), s(ln, "begin_area_id")) && under(s(r, "consignee_area_id"), s(ln, "end_area_id"))) {
                        rows.add(view(r));
                    }
                }
                return list(rows, p);
            case "app$order/getOrderInfo":
                return o == null ? fail("订单不存在") : ok(view(o));
            case "app$order/orders":
                if (o == null || d == null) {
                    return fail("订单不存在");
                }
                if (!"2".equals(s(o, "order_status"))) {
                    return fail("订单已被抢");
                }
                o.put("driver_id", s(d, "id"));
                o.put("carrier_id", s(d, "carrier_id"));
                o.put("order_status", "4");
                o.put("receive_order_date", now("yyyy-MM-dd HH:mm:ss"));
                return ok(null);
            case "app$order/receiveGoods":
                if (o == null || !"4".equals(s(o, "order_status")) || !s(o, "driver_id").equals(p.get("driver_id"))) {
                    return fail("订单不存在或不是待取货");
                }
                for (String k : new String[]{"goods_weight_actual", "goods_volume_actual", "goods_qty_actual", "order_money", "remark"}) {
                    if (p.containsKey(k)) {
                        o.put(k, p.get(k));
                    }
                }
                o.put("order_status", "6");
                return ok(null);
            case "app$order/checkOrderPay":
            case "app$order/checkOrderPayTimes":
                if (o == null) {
                    return fail("订单不存在");
                }
                Map<String, Object> pay = path.endsWith("Times") ? pick(o, "pay_menthod", "pay_flag")
                        : pick(o, "pay_menthod", "pay_flag", "order_no", "total_money", "avoid_sign");
                pay.put("order_id", s(o, "id"));
                return ok(pay);
            case "alipay/payOrderByQrCode":
            case "wxpay/payOrderByQrCode":
                if (o == null) {
                    return fail("订单不存在");
                }
                Map<String, Object> qr = new LinkedHashMap<>();
                qr.put("order_id", s(o, "id"));
                qr.put("qr_code", path.substring(0, path.indexOf('/')) + ":" + s(o, "order_no") + ":" + s(o, "total_money"));
                return ok(qr);
            case "app$order/sendSignCode":
                if (o == null) {
                    return fail("订单不存在");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(s(o, "id"), code);
                System.out.println("sign-off code for order " + s(o, "order_no") + " to " + s(o, "consignee_tel") + ": " + code);
                return ok(new LinkedHashMap<>());
            case "app$order/signOrder":
                if (o == null || !"6".equals(s(o, "order_status"))) {
                    return fail("订单不存在或不是待签收");
                }
                boolean free = "1".equals(s(o, "avoid_sign")) && empty(p.get("vali_code"));
                if (!free && !s(p, "vali_code").equals(codes.get(s(o, "id")))) {
                    return fail("验证码错误");
                }
                codes.remove(s(o, "id"));
                o.put("order_status", "7");
                o.put("sign_order_date", now("yyyy-MM-dd HH:mm:ss"));
                return ok(null);
            case "app$order/getDriverOrderIdByErweima":
                o = s(p, "order_id").contains("DD") ? find("orders", "order_no", p.get("order_id")) : null;
                return o == null ? fail("二维码无效") : ok(s(o, "id"));
            case "app$comment/get":
                for (Map<String, Object> r : filter("comments", "user_id", p.get("user_id"))) {
                    if (s(r, "comment_type").equals(p.get("comment_type"))) {
                        rows.add(r);
                    }
                }
                return list(rows, p);
            case "app$comment/save":
                if (o == null || !"7".equals(s(o, "order_status")) || d == null || !s(o, "driver_id").equals(s(d, "id"))) {
                    return fail("订单不存在或不是待评价");
                }
                Map<String, Object> c = new LinkedHashMap<String, Object>(p);
                c.put("id", nextId("comments"));
                c.put("comment_type", "1");
                c.put("user_id", s(o, "shipper_id"));
                c.put("comment_user_name", s(d, "driver_name"));
                c.put("create_date", now("yyyy-MM-dd HH:mm:ss"));
                table("comments").add(c);
                o.put("order_status", "8");
                o.put("finish_order_date", c.get("create_date"));
                return ok(null);
            case "app$carrier/getCarrierById":
                Map<String, Object> who = empty(p.get("shipper_id")) ? row("carriers", p.get("carrier_id")) : row("shippers", p.get("shipper_id"));
                return who == null ? fail("承运商不存在") : ok(who);
            case "app$line/getNowDriver":
                for (Map<String, Object> r : filter("lines", "driver_id", p.get("driver_id"))) {
                    if (empty(p.get("is_current")) || s(r, "is_current").equals(p.get("is_current"))) {
                        rows.add(r);
                    }
                }
                return list(rows, p);
            case "app$line/deleteCurrentLine":
                Map<String, Object> line = row("lines", p.get("line_id"));
                return line != null && table("lines").remove(line) ? ok(null) : fail("线路不存在");
            case "app$line/save":
                Map<String, Object> l = new LinkedHashMap<String, Object>(p);
                l.put("id", nextId("lines"));
                l.put("begin_area_name", areaName(p.get("begin_area_id")));
                l.put("end_area_name", areaName(p.get("end_area_id")));
                table("lines").add(l);
                return ok(l);
            default:
                return null;
        }
    }

    /** An order with the texts and names computed from the other tables. */
    private Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        int i = "24678".indexOf(s(o, "order_status"));
        v.put("order_status_text", s(o, "order_status").length() == 1 && i >= 0 ? new String[]{"待接单", "待取货", "待签收", "待评价", "已完成"}[i] : "");
        Map<String, Object> d = row("drivers", s(o, "driver_id"));
        Map<String, Object> sh = row("shippers", s(o, "shipper_id"));
        v.put("driver_name", s(d, "driver_name"));
        v.put("driver_phone", s(d, "driver_phone"));
        v.put("shipper_name", s(sh, "name"));
        v.put("shipper_tell_phone", s(sh, "phone"));
        v.put("shipper_real_pic", s(sh, "real_pic"));
        v.put("carrier_name", s(row("carriers", s(o, "carrier_id")), "name"));
        return v;
    }

    /** The area and its parents, the province first. */
    private List<Map<String, Object>> areaChain(String id) {
        List<Map<String, Object>> chain = new ArrayList<>();
        for (Map<String, Object> a = row("areas", id); a != null; a = row("areas", s(a, "parent_id"))) {
            chain.add(0, a);
        }
        return chain;
    }

    /** Whether the area is the other one or lies under it. */
    private boolean under(String id, String other) {
        for (Map<String, Object> a : areaChain(id)) {
            if (s(a, "id").equals(other)) {
                return true;
            }
        }
        return false;
    }

    private String areaName(String id) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> a : areaChain(id)) {
            sb.append(s(a, "area_name"));
        }
        return sb.toString();
    }

    private Map<String, Object> row(String table, String id) {
        return empty(id) ? null : find(table, "id", id);
    }

    private Map<String, Object> find(String table, String key, String value) {
        List<Map<String, Object>> rows = filter(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<Map<String, Object>> filter(String table, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (value != null && value.equals(s(r, key))) {
                rows.add(r);
            }
        }
        return rows;
    }

    private String nextId(String table) {
        int max = 0;
        for (Map<String, Object> r : table(table)) {
            max = Math.max(max, Integer.parseInt(s(r, "id")));
        }
        return String.valueOf(max + 1);
    }

    /** The rows, a page of them when pageSize and currentPage are given, and their count. */
    private static Map<String, Object> list(List<Map<String, Object>> rows, Map<String, String> p) {
        int size = empty(p.get("pageSize")) ? 0 : Integer.parseInt(p.get("pageSize"));
        int page = empty(p.get("currentPage")) ? 1 : Math.max(1, Integer.parseInt(p.get("currentPage")));
        List<Map<String, Object>> data = size <= 0 ? rows
                : rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        Map<String, Object> r = ok(new ArrayList<>(data));
        r.put("count", rows.size());
        return r;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, s(row, k));
        }
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", true);
        r.put("text", "操作成功");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> fail(String text) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", false);
        r.put("text", text);
        return r;
    }

    private static String s(Map<String, ?> row, String key) {
        Object v = row == null ? null : row.get(key);
        return v == null ? "" : v.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /** Form fields and files of a form-urlencoded or multipart/form-data body. */
    private static void parse(String type, byte[] body, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        String text = new String(body, ISO_8859_1);
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) {
                    continue;
                }
                String head = part.substring(0, h);
                int n = head.indexOf(" name=\"") + 7;
                String name = head.substring(n, head.indexOf('"', n));
                byte[] value = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name, value);
                } else {
                    p.put(name, new String(value, UTF_8));
                }
            }
        } else {
            for (String kv : new String(body, UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }
    }

    private static byte[] read(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
