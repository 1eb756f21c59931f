// Stand-in backend for the app's server (not part of the app): endpoints of the mine screens.
package server;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Stand-in backend endpoints of the mine screens: profile, certifications, invoice title, orders
 * and payment (a billing stand-in: it hands out prepaid orders, nothing becomes paid), VIP prices,
 * points exchange, discount codes, feedback, password/phone change and app versions.
 * Seed: server/seed/mineacts.json.
 *
 * User props kept here: consName, sex ("0"/"1"), province, city, county, email, headImg (URL),
 * consType ("00" until certified), consTypeName, company, number (invoice title and tax number),
 * disCount (redeemed discount, e.g. 0.8), disNo (codes used), downCount (download tickets),
 * expirationTime (VIP expiry, set only by a real payment).
 */
public final class MineApi {

    private MineApi() {
    }

    @SuppressWarnings("unchecked")
    public static void register(Server s) {
        Map<String, Object> seed = s.store.seed("mineacts");
        List<Map<String, Object>> orders = s.store.table("mine_orders");
        Map<String, Object> pay = (Map<String, Object>) seed.get("pay");
        Map<String, Object> certTypes = (Map<String, Object>) seed.get("certTypes");

        // profile
        s.on("/api/personl/getPersonalInfo", r -> {
            User u = r.needUser();
            Object sex = u.props.get("sex");
            return Api.ok(Api.map("headimg", u.props.get("headImg"), "consName", u.props.get("consName"),
                    "sex", "0".equals(sex) ? "男" : "1".equals(sex) ? "女" : "", "phone", u.phone,
                    "consTypeName", u.props.get("consTypeName"), "email", u.props.get("email"),
                    "invoicedCompany", u.props.get("company")));
        });
        s.on("/api/personl/submitPersonalInfo", r -> {
            User u = r.needUser();
            put(u, "consName", r.str("userName"));
            String sex = r.str("sex");
            if (sex != null && !sex.equals("0") && !sex.equals("1")) {
                return Api.fail("性别不正确");
            }
            put(u, "sex", sex);
            put(u, "province", r.str("province"));
            put(u, "city", r.str("city"));
            put(u, "county", r.str("county"));
            put(u, "email", r.str("email"));
            if (r.file("headFile") != null) {
                u.props.put("headImg", s.fileUrl(r.file("headFile")));
            }
            return Api.ok("保存成功", null);
        });

        // certifications: stored on the user, files saved
        s.on("/api/register/getPersonalAuthentication", r -> {
            User u = r.needUser();
            Map<String, Object> c = certify(s, u, (List<Object>) certTypes.get("personal"), r, r.files("file"));
            c.put("sex", r.str("sex"));
            put(u, "sex", r.str("sex"));
            return Api.ok("认证信息已提交", null);
        });
        s.on("/api/register/getEnterpriseCertification", r -> {
            User u = r.needUser();
            Map<String, Object> c = certify(s, u, (List<Object>) certTypes.get("enterprise"), r, r.files("headfile"));
            c.put("industryId", r.str("industryId"));
            c.put("scaleId", r.str("scaleId"));
            c.put("establishmentTime", r.str("establishmentTime"));
            c.put("businessLicense", saveAll(s, r.files("businessLicense")));
            return Api.ok("认证信息已提交", null);
        });
        s.on("/api/register/getPLawyerCertification", r -> {
            User u = r.needUser();
            Map<String, Object> c = certify(s, u, (List<Object>) certTypes.get("lawyer"), r, r.files("headfile"));
            c.put("sex", r.str("sex"));
            c.put("field", r.str("field"));
            c.put("workYear", r.str("workYear"));
            c.put("isOff", r.num("isOff", 0));
            c.put("businessLicense", saveAll(s, r.files("businessLicense")));
            put(u, "sex", r.str("sex"));
            return Api.ok("认证信息已提交", null);
        });

        // invoice title
        s.on("/api/personl/getInvoiced", r -> {
            User u = r.needUser();
            return Api.ok(Api.map("company", u.props.get("company"), "number", u.props.get("number")));
        });
        s.on("/api/personl/updateInvoiced", r -> {
            User u = r.needUser();
            u.props.put("company", r.str("company", ""));
            u.props.put("number", r.str("number", ""));
            return Api.ok("保存成功", null);
        });

        // orders
        s.on("/api/pay/userOrdersList", r -> {
            User u = r.needUser();
            List<Object> rows = new ArrayList<>();
            synchronized (orders) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    if (orders.get(i).get("uid").equals(u.uid)) {
                        rows.add(orderRow(orders.get(i)));
                    }
                }
            }
            return Api.ok(rows);
        });
        s.onPrefix("/api/pay/orderInfo/", r -> {
            User u = r.needUser();
            Map<String, Object> o = order(orders, u, r.path.substring("/api/pay/orderInfo/".length()));
            return o == null ? Api.fail("订单不存在") : Api.ok(orderRow(o));
        });

        // prepaid orders (billing stand-in: answers with an order the SDK can be handed; the order
        // stays unpaid, no payment notification exists here)
        s.on("/api/pay/getAliPrepaidOrder", r -> {
            Map<String, Object> o = newOrder(s, seed, orders, r, 1);
            return o == null ? Api.fail("会员套餐不存在") : Api.ok(Api.map("body", aliBody(pay, o)));
        });
        s.on("/api/pay/getWxPrepaidOrder", r -> {
            Map<String, Object> o = newOrder(s, seed, orders, r, 2);
            return o == null ? Api.fail("会员套餐不存在") : Api.ok(wxParams(pay, o));
        });
        s.on("/api/pay/payFromOrderList", r -> {
            User u = r.needUser();
            Map<String, Object> o = order(orders, u, r.str("orderId"));
            if (o == null) {
                return Api.fail("订单不存在");
            }
            if (((Number) o.get("status")).intValue() != 0) {
                return Api.fail("订单已支付");
            }
            int payType = r.num("payType", 0);
            if (payType != 1 && payType != 2) {
                return Api.fail("请选择支付方式");
            }
            o.put("payType", payType);
            return Api.ok(payType == 1 ? Api.map("body", aliBody(pay, o)) : wxParams(pay, o));
        });

        // VIP prices
        s.on("/api/personl/getVipByPage", r -> {
            User u = r.needUser();
            Map<String, Object> level = level(seed, r.num("levelId", -1));
            if (level == null) {
                return Api.fail("会员套餐不存在");
            }
            double dis = disCount(u);
            Map<String, Object> prices = Api.map();
            for (String k : new String[]{"oneYearPrice", "threeYearPrice", "fiveYearPrice"}) {
                prices.put(k, money(((Number) level.get(k)).doubleValue()));
                prices.put("dis" + Character.toUpperCase(k.charAt(0)) + k.substring(1),
                        money(((Number) level.get(k)).doubleValue() * (dis == 0 ? 1 : dis)));
            }
            return Api.ok(Api.map("data", Api.map("disCount", dis, "level", prices,
                    "cons", Api.map("headImg", u.props.get("headImg"), "consName", u.props.get("consName"),
                            "expirationTime", u.props.get("expirationTime")))));
        });

        // points
        s.on("/api/contract/getPointExchangeByPage", r -> {
            User u = r.needUser();
            List<Object> goods = new ArrayList<>();
            for (Object o : (List<Object>) seed.get("goods")) {
                Map<String, Object> g = (Map<String, Object>) o;
                int spend = ((Number) g.get("spend")).intValue();
                goods.add(Api.map("goodsId", ((Number) g.get("goodsId")).intValue(), "goodsName", g.get("goodsName"),
                        "count", u.points / spend, "spend", spend));
            }
            return Api.ok(Api.map("integral", u.points, "goods", goods));
        });
        s.on("/api/contract/pointexchangeById", r -> {
            User u = r.needUser();
            int id = r.num("id", -1);
            for (Object o : (List<Object>) seed.get("goods")) {
                Map<String, Object> g = (Map<String, Object>) o;
                if (((Number) g.get("goodsId")).intValue() == id) {
                    int spend = ((Number) g.get("spend")).intValue();
                    synchronized (u) {
                        if (u.points < spend) {
                            return Api.fail("积分不足");
                        }
                        u.points -= spend;
                        u.props.put("downCount", num(u.props.get("downCount")) + ((Number) g.get("downCount")).intValue());
                    }
                    return Api.ok("兑换成功", String.valueOf(u.points));
                }
            }
            return Api.fail("商品不存在");
        });

        // discount codes
        s.on("/api/personl/updateDiscountCodeByDisNo", r -> {
            User u = r.needUser();
            String disNo = r.str("disNo", "").trim();
            if (disNo.isEmpty()) {
                return Api.fail("请输入优惠码");
            }
            for (Object o : (List<Object>) seed.get("discountCodes")) {
                Map<String, Object> c = (Map<String, Object>) o;
                if (c.get("disNo").equals(disNo)) {
                    List<Object> used = (List<Object>) u.props.computeIfAbsent("disNo", k -> new ArrayList<>());
                    if (used.contains(disNo)) {
                        return Api.fail("该优惠码已使用");
                    }
                    used.add(disNo);
                    u.props.put("disCount", ((Number) c.get("disCount")).doubleValue());
                    return Api.ok("兑换成功，开通会员享" + money(((Number) c.get("disCount")).doubleValue() * 10) + "折优惠", null);
                }
            }
            return Api.fail("优惠码无效");
        });

        // feedback
        s.on("/api/personl/getMessByPage", r -> Api.ok(seed.get("feedbackTypes")));
        s.on("/api/personl/saveConsMess", r -> {
            User u = r.needUser();
            String type = r.str("messType");
            for (Object o : (List<Object>) seed.get("feedbackTypes")) {
                if (((Map<String, Object>) o).get("type").equals(type)) {
                    s.store.table("mine_feedback").add(Api.map("uid", u.uid, "messType", type,
                            "desc", r.str("desc", ""), "messImg", r.str("messImg"), "time", now()));
                    return Api.ok("提交成功", null);
                }
            }
            return Api.fail("请选择反馈类型");
        });

        // password and phone
        s.on("/api/register/updateByPasswrod", r -> {
            User u = r.needUser();
            String newPassword = r.str("newPassword", "");
            if (!Objects.equals(u.password, r.str("oldPassword"))) {
                return Api.fail("原密码错误");
            }
            if (newPassword.isEmpty()) {
                return Api.fail("请输入密码");
            }
            u.password = newPassword;
            return Api.ok("密码修改成功", null);
        });
        s.on("/api/register/updateByConsTel", r -> {
            User u = r.needUser();
            String phone = r.str("phone", "");
            if (!s.store.checkCode(phone, r.str("code"))) {
                return Api.fail("验证码错误");
            }
            if (s.store.userByPhone(phone) != null) {
                return Api.fail("该手机号已注册");
            }
            u.phone = phone;
            return Api.ok("手机号修改成功", null);
        });

        // app versions, newest first
        s.on("/api/register/getVersionByPage", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object o : (List<Object>) seed.get("versions")) {
                Map<String, Object> v = (Map<String, Object>) o;
                if (v.get("deviceType").equals(r.str("deviceType", "0"))) {
                    rows.add(Api.map("versionCode", ((Number) v.get("versionCode")).intValue(),
                            "versionName", v.get("versionName"), "content", v.get("content"),
                            "url", s.baseUrl() + v.get("url")));
                }
            }
            rows.sort((a, b) -> (Integer) b.get("versionCode") - (Integer) a.get("versionCode"));
            return Api.ok(Api.page(rows, r));
        });
    }

    /** Stores a certification of the given type on the user and marks the user certified. */
    private static Map<String, Object> certify(Server s, User u, List<Object> type, Req r, List<File> head) throws Exception {
        Map<String, Object> c = Api.map("type", type.get(0), "userName", r.str("userName"),
                "province", r.str("province"), "city", r.str("city"), "county", r.str("county"), "time", now());
        put(u, "consName", r.str("userName"));
        put(u, "province", r.str("province"));
        put(u, "city", r.str("city"));
        put(u, "county", r.str("county"));
        if (head != null && !head.isEmpty()) {
            String url = s.fileUrl(head.get(0));
            c.put("headImg", url);
            u.props.put("headImg", url);
        }
        u.props.put("consType", type.get(0));
        u.props.put("consTypeName", type.get(1));
        u.props.put("certification", c);
        return c;
    }

    private static Map<String, Object> newOrder(Server s, Map<String, Object> seed, List<Map<String, Object>> orders,
                                                Req r, int payType) {
        User u = r.needUser();
        Map<String, Object> level = level(seed, r.num("levelId", -1));
        int timeType = r.num("timeType", -1);
        if (level == null || timeType < 1 || timeType > 3) {
            return null;
        }
        String key = new String[]{"oneYearPrice", "threeYearPrice", "fiveYearPrice"}[timeType - 1];
        double dis = disCount(u);
        Map<String, Object> o = Api.map("orderId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.store.nextId(),
                "uid", u.uid, "serviceName", new String[]{"一年", "三年", "五年"}[timeType - 1] + level.get("name"),
                "levelId", level.get("levelId"), "timeType", timeType,
                "totalFee", money(((Number) level.get(key)).doubleValue() * (dis == 0 ? 1 : dis)),
                "status", 0, "payType", payType, "createTime", now());
        orders.add(o);
        return o;
    }

    private static Map<String, Object> orderRow(Map<String, Object> o) {
        return Api.map("orderId", o.get("orderId"), "orderNo", o.get("orderId"), "serviceName", o.get("serviceName"),
                "createTime", o.get("createTime"), "totalFee", o.get("totalFee"), "status", o.get("status"),
                "payType", o.get("payType"));
    }

    private static Map<String, Object> order(List<Map<String, Object>> orders, User u, String orderId) {
        synchronized (orders) {
            for (Map<String, Object> o : orders) {
                if (o.get("orderId").equals(orderId) && o.get("uid").equals(u.uid)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** An unsigned Alipay order string: no merchant key exists here, so the SDK cannot complete it. */
    private static String aliBody(Map<String, Object> pay, Map<String, Object> o) {
        return "app_id=" + pay.get("alipayAppId") + "&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                + "&biz_content={\"out_trade_no\":\"" + o.get("orderId") + "\",\"total_amount\":\"" + o.get("totalFee")
                + "\",\"subject\":\"" + o.get("serviceName") + "\"}";
    }

    /**
     * WeChat Pay issues a real prepay_id through its unified order API and the app SDK checks a
     * signature over these parameters. Here the prepay_id is built locally from the order id and
     * "sign" is empty, so the WeChat client cannot complete a payment with them.
     */
    private static Map<String, Object> wxParams(Map<String, Object> pay, Map<String, Object> o) {
        return Api.map("appid", pay.get("wxAppId"), "mch_id", pay.get("wxMchId"), "prepay_id", "wx" + o.get("orderId"),
                "package", "Sign=WXPay", "nonce_str", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> level(Map<String, Object> seed, int levelId) {
        for (Object o : (List<Object>) seed.get("vipLevels")) {
            if (((Number) ((Map<String, Object>) o).get("levelId")).intValue() == levelId) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    private static double disCount(User u) {
        Object d = u.props.get("disCount");
        return d == null ? 0 : ((Number) d).doubleValue();
    }

    private static String money(double v) {
        return new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static int num(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    /** Keeps the old value when the request leaves the field out. */
    private static void put(User u, String key, String value) {
        if (value != null) {
            u.props.put(key, value);
        }
    }

    private static List<String> saveAll(Server s, List<File> files) {
        List<String> urls = new ArrayList<>();
        if (files != null) {
            for (File f : files) {
                urls.add(s.fileUrl(f));
            }
        }
        return urls;
    }


    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
