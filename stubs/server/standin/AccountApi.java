/*
 * Part of the API stand-in (see ApiServer): app version and info, login, the account's own data,
 * SMS codes and the forgotten-password reset.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(ApiServer s) {
        s.route("/api/merchant/appUpdate", c -> ApiServer.okUser(s.state().getAsJsonObject("app").deepCopy()));
        s.route("/api/info/getAppMsg", c -> ApiServer.ok(s.state().getAsJsonObject("app_info").deepCopy()));
        s.route("/api/user/login", c -> {
            JsonObject account = s.accountByPhone(c.need("phone", "请输入手机号"));
            if (account == null || !account.get("password").getAsString().equals(c.str("password"))) {
                throw new ApiServer.Refusal("手机号或密码错误");
            }
            account.addProperty("imei", c.str("imei"));
            JsonObject reply = ApiServer.ok("登录成功");
            reply.addProperty("token", s.issueToken(account));
            reply.addProperty("level", account.get("level").getAsString());
            return reply;
        });
        s.route("/api/user/me", c -> {
            JsonObject account = c.account();
            JsonObject user = new JsonObject();
            for (String key : new String[] {"user_id", "user_name", "phone", "level", "ta_rate", "tb_rate"}) {
                user.add(key, account.get(key));
            }
            return ApiServer.okUser(user);
        });
        s.route("/api/Sms/send", c -> {
            Map<String, String> sign = c.sign();
            String phone = sign.getOrDefault("phone", "");
            String type = sign.getOrDefault("type", "");
            if (phone.length() != 11) {
                throw new ApiServer.Refusal("请输入正确的手机号");
            }
            if (type.equals("editpassword") && s.accountByPhone(phone) == null) {
                throw new ApiServer.Refusal("该手机号未注册");
            }
            s.sendSms(phone, type);
            return ApiServer.ok("验证码已发送");
        });
        s.route("/api/user/editPassword", c -> {
            JsonObject account = s.accountByPhone(c.need("phone", "请输入手机号"));
            if (account == null) {
                throw new ApiServer.Refusal("该手机号未注册");
            }
            if (!s.checkSms(c.str("phone"), "editpassword", c.str("code"), true)) {
                throw new ApiServer.Refusal("验证码错误");
            }
            account.addProperty("password", c.need("newpassword", "请输入新密码"));
            return ApiServer.ok("密码修改成功");
        });
    }
}
