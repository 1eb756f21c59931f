// Stand-in backend for the app's server (not part of the app): accounts, agreements, IM user sig and dictionaries.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public final class AccountApi {

    private AccountApi() {
    }

    public static void register(Server s) {
        Store st = s.store;
        s.on("/api/register/getVerificationCode", r -> {
            String phone = r.str("phone", "");
            if (phone.isEmpty()) {
                return Api.fail("请输入手机号");
            }
            st.issueCode(phone);
            return Api.ok("验证码已发送", null);
        });
        s.on("/api/register/getPhoneRegister", r -> {
            String phone = r.str("phone", "");
            String password = r.str("password", "");
            if (!st.checkCode(phone, r.str("verficationCode"))) {
                return Api.fail("验证码错误");
            }
            if (password.isEmpty()) {
                return Api.fail("请输入密码");
            }
            synchronized (st) {
                if (st.userByPhone(phone) != null) {
                    return Api.fail("该手机号已注册");
                }
                User u = st.createUser(phone, password);
                return Api.ok("注册成功", Api.map("token", u.token, "uid", u.uid));
            }
        });
        s.on("/api/register/appLogin", r -> {
            User u = st.userByPhone(r.str("phone"));
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) {
                return Api.fail("手机号或密码错误");
            }
            return loginReply(u);
        });
        s.on("/api/register/codeLogin", r -> {
            String phone = r.str("phone", "");
            if (!st.checkCode(phone, r.str("verficationCode"))) {
                return Api.fail("验证码错误");
            }
            User u;
            synchronized (st) {
                u = st.userByPhone(phone);
                if (u == null) {
                    u = st.createUser(phone, null);
                }
            }
            return loginReply(u);
        });
        s.on("/api/register/forgottenPassword", r -> {
            // The new password comes in the request body, never in the URL.
            if (!"POST".equals(r.method)) {
                return Api.fail("请求方式错误");
            }
            String phone = r.str("phone", "");
            String password = r.str("newPassword", "");
            if (!st.checkCode(phone, r.str("code"))) {
                return Api.fail("验证码错误");
            }
            User u = st.userByPhone(phone);
            if (u == null) {
                return Api.fail("该手机号未注册");
            }
            if (password.isEmpty()) {
                return Api.fail("请输入新密码");
            }
            u.password = password;
            return Api.ok("密码修改成功", null);
        });
        s.on("/api/im/userSig", r -> {
            User u = r.needUser();
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] sig = md.digest(("im:" + u.uid + ":" + u.token).getBytes(StandardCharsets.UTF_8));
            return Api.ok(Base64.getEncoder().encodeToString(sig));
        });
        s.on("/api/register/getUserAgreement", r -> {
            int type = r.num("treatyType", 0);
            Object html = st.seed("account").get("treaty" + type);
            if (html == null) {
                return Api.fail("协议不存在");
            }
            return Api.ok(Api.map("treatyType", type, "treatyContent", html));
        });
        s.on("/api/dict/getDictTypes", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : dictTypes(st)) {
                out.add(Api.map("dictId", t.get("dictId"), "dictName", t.get("dictName"), "dictType", t.get("dictType")));
            }
            return Api.ok(out);
        });
        s.on("/api/dict/getDictByDictType", r -> {
            String type = r.str("dictType");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : dictTypes(st)) {
                if (t.get("dictType").equals(type)) {
                    int sort = 0;
                    for (Object o : (List<?>) t.get("items")) {
                        Map<?, ?> item = (Map<?, ?>) o;
                        out.add(Api.map("dictLabel", item.get("dictLabel"), "dictValue", item.get("dictValue"),
                                "dictType", type, "dictSort", ++sort));
                    }
                }
            }
            return Api.ok(out);
        });
    }

    private static Object loginReply(User u) {
        if (u.isOff == 2) {
            return Api.ok("该账号已被禁用", Api.map("uid", u.uid, "level", u.level, "isOff", u.isOff));
        }
        return Api.ok("登录成功", Api.map("token", u.token, "uid", u.uid, "level", u.level, "isOff", u.isOff));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> dictTypes(Store st) {
        return (List<Map<String, Object>>) st.seed("dict").get("types");
    }
}
