// Stand-in for the app's backend server (not available here): log in by SMS code, one-tap and WeChat, the user's profile, avatar and invitation code.
package stubserver;

import static stubserver.State.o;
import static stubserver.State.s;
import static stubserver.StubServer.fault;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register(StubServer srv) {
        State st = srv.st;

        srv.on("GET", "/app/app/open/verification-code", r -> {
            st.sendSms("login:" + mobile(r), mobile(r));
            return null;
        });
        srv.on("GET", "/app/app/open/bindMobile/verification-code", r -> {
            st.sendSms("bind:" + mobile(r), mobile(r));
            return null;
        });
        srv.on("GET", "/app/app/open/login/check-mobile-exist", r -> byMobile(st, mobile(r)) == null ? "0" : "1");
        srv.on("GET", "/app/app/open/login/sms-code", r -> {
            st.checkSms("login:" + mobile(r), r.need("smsCode"), "30003", false);
            return o("mobile", mobile(r));
        });
        // Form fields; the path has no /app prefix.
        srv.on("POST", "/auth/three/login", r -> {
            if (!"mobile".equals(r.s("key", "mobile"))) throw fault("40001", "不支持的登录方式");
            String mobile = mobile(r);
            st.checkSms("login:" + mobile, r.need("smsCode"), "30003");
            JsonObject user = byMobile(st, mobile);
            boolean newUser = user == null;
            if (newUser) user = newUser(st, mobile);
            return o("token", login(st, user), "userId", s(user, "userId"), "mobile", mobile, "newUser", newUser);
        });
        // The carrier's one-tap token names a phone number; an unregistered one goes on by SMS code.
        srv.on("GET", "/app/app/open/login/fastLogin", r -> {
            JsonElement phone = st.seed.getAsJsonObject("carrierTokens").get(r.need("token"));
            if (phone == null) throw fault("40001", "一键登录失败，请使用其他方式登录");
            JsonObject user = byMobile(st, phone.getAsString());
            if (user == null) throw new StubServer.Fault("20015", "请使用验证码完成登录", o("mobile", phone.getAsString()));
            return o("token", login(st, user), "userId", s(user, "userId"));
        });
        srv.on("GET", "/app/app/open/login/weixin-login", r -> {
            JsonElement unionid = st.seed.getAsJsonObject("wechatCodes").get(r.need("code"));
            if (unionid == null) throw fault("40001", "微信授权失败");
            for (JsonObject u : st.users.values()) {
                if (unionid.getAsString().equals(s(u, "wechatUnionid"))) {
                    return o("mobileBind", true, "token", login(st, u), "unionid", unionid.getAsString());
                }
            }
            return o("mobileBind", false, "token", "", "unionid", unionid.getAsString());
        });
        srv.on("POST", "/app/app/open/login/bindWxMobile", r -> {
            String mobile = mobile(r);
            String unionid = r.s("unionid", r.s("token"));
            if (unionid == null) throw fault("40001", "缺少参数unionid");
            st.checkSms("bind:" + mobile, r.need("smsCode"), "30003");
            JsonObject user = byMobile(st, mobile);
            if (user == null) user = newUser(st, mobile);
            if (!s(user, "wechatUnionid").isEmpty() && !s(user, "wechatUnionid").equals(unionid)) {
                throw fault("30020", "该手机号已绑定其他微信");
            }
            user.addProperty("wechatUnionid", unionid);
            return o("token", login(st, user), "userId", s(user, "userId"), "mobile", mobile);
        });
        srv.on("GET", "/app/app/logout", r -> {
            JsonObject user = r.user();
            st.tokens.remove(r.token);
            if (s(user, "deviceToken").equals(r.s("deviceToken", ""))) user.remove("deviceToken");
            return null;
        });
        srv.on("GET", "/app/app/msg/channel/init", r -> {
            JsonObject user = r.userOrNull();
            if (user != null) user.addProperty("deviceToken", r.need("deviceToken"));
            return null;
        });

        srv.on("GET", "/app/app/user/userInfo", r -> userInfo(st, r.user()));
        srv.on("GET", "/app/app/user/config-data", r -> o("mobile", s(r.user(), "mobile")));
        srv.on("GET", "/app/app/user/certification/info", r -> {
            JsonObject u = r.user();
            String id = s(u, "idCardNumber");
            if (id.length() > 8) id = id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
            return o("isIdentify", s(u, "isIdentify"), "realname", s(u, "realname"), "idCardNumber", id,
                    "isOpen", bankCount(st, u) > 0 ? "1" : "0");
        });
        // type 0: avatar url, type 1: nickname.
        srv.on("POST", "/app/app/user/userInfo/update", r -> {
            JsonObject user = r.user();
            String content = r.s("content", "").trim();
            String type = r.need("type");
            if (content.isEmpty()) throw fault("40001", "内容不能为空");
            if ("1".equals(type)) {
                if (content.length() > 20) throw fault("40001", "昵称不能超过20个字");
                user.addProperty("nickname", content);
            } else if ("0".equals(type)) {
                user.addProperty("avatarurl", content);
            } else {
                throw fault("40001", "不支持的修改类型");
            }
            return null;
        });
        // Multipart field "file"; answers the url the image is served at.
        srv.on("POST", "/app/app/user/head/upload", r -> {
            r.user();
            byte[] file = filePart(r);
            String path = "/img/avatar-" + st.id() + ".png";
            st.files.put(path, file);
            return st.baseUrl + path;
        });
        srv.on("GET", "/app/app/user/invite/get", r -> {
            JsonObject u = r.user();
            return o("userInvitationCodeId", s(u, "userId"), "createUserId", s(u, "userId"),
                    "invitationCode", s(u, "invitationCode"), "superInvitationCode", u.get("superInvitationCode"),
                    "invitationCodeImageUrl", st.baseUrl + "/img/invite-" + s(u, "invitationCode") + ".png",
                    "invitationLink", st.baseUrl + "/h5/invite?code=" + s(u, "invitationCode"),
                    "createTime", s(u, "createTime"), "invitedTime", s(u, "invitedTime"), "updateTime", "",
                    "isDeleted", "0");
        });
        srv.on("POST", "/app/app/user/invite/add", r -> {
            JsonObject u = r.user();
            String code = r.need("invitationCode").trim();
            if (u.has("superInvitationCode")) throw fault("30020", "已填写过邀请码");
            if (code.equalsIgnoreCase(s(u, "invitationCode"))) throw fault("30025", "不能填写自己的邀请码");
            if (inviter(st, code) == null) throw fault("30025", "邀请码错误");
            u.addProperty("superInvitationCode", s(inviter(st, code), "invitationCode"));
            u.addProperty("invitedTime", State.now());
            return o("invitationCode", s(u, "superInvitationCode"));
        });
    }

    static String mobile(StubServer.Req r) {
        String m = r.need("mobile").replace(" ", "");
        if (!m.matches("1\\d{10}")) throw fault("40001", "请输入正确的手机号");
        return m;
    }

    static JsonObject byMobile(State st, String mobile) {
        for (JsonObject u : st.users.values()) if (s(u, "mobile").equals(mobile)) return u;
        return null;
    }

    /** The user whose invitation code this is, or null. */
    static JsonObject inviter(State st, String code) {
        for (JsonObject u : st.users.values()) if (s(u, "invitationCode").equalsIgnoreCase(code)) return u;
        return null;
    }

    static JsonObject newUser(State st, String mobile) {
        String id = st.id();
        JsonObject u = o("userId", id, "mobile", mobile, "nickname", "用户" + mobile.substring(7), "avatarurl", "",
                "country", "中国", "province", "", "city", "", "isIdentify", "0", "realname", "", "idCardNumber", "",
                "walletId", st.id(), "balance", "0.00", "freezeAmount", "0.00",
                "invitationCode", Long.toString(Long.parseLong(id) * 7 + 100000000L, 36).toUpperCase(), // 6 characters, as the app asks
                "createTime", State.now());
        st.users.put(id, u);
        return u;
    }

    static String login(State st, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, s(user, "userId"));
        return token;
    }

    static int bankCount(State st, JsonObject user) {
        int n = 0;
        for (JsonObject b : st.bankCards.values()) if (s(b, "userId").equals(s(user, "userId"))) n++;
        return n;
    }

    static JsonObject userInfo(State st, JsonObject u) {
        return o("userId", s(u, "userId"), "nickname", s(u, "nickname"), "avatarurl", s(u, "avatarurl"),
                "mobile", s(u, "mobile"), "country", s(u, "country"), "province", s(u, "province"),
                "city", s(u, "city"), "isIdentify", s(u, "isIdentify"), "realname", s(u, "realname"),
                "bankCardCount", String.valueOf(bankCount(st, u)));
    }

    /** The bytes of the multipart part named "file" (ISO-8859-1 keeps one char per byte). */
    private static byte[] filePart(StubServer.Req r) {
        String type = r.contentType == null ? "" : r.contentType;
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        int name = body.indexOf("name=\"file\"");
        int start = name < 0 ? -1 : body.indexOf("\r\n\r\n", name);
        int end = start < 0 || !type.contains("boundary=") ? -1
                : body.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), start);
        if (end < 0) throw fault("40001", "请上传图片文件");
        return body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
