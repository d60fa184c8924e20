/*
 * Part of the API stand-in (see ApiServer): the me side. The account's Alipay binding, pay PIN,
 * balance, withdrawals (settlements) and income; its login password, phone and rates; the FAQ and
 * the contact numbers. The PIN endpoints answer RSA-encrypted, refusals included, as the app
 * decrypts every reply of theirs.
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

final class WalletApi {
    private WalletApi() {
    }

    static void register(ApiServer s) {
        s.route("/api/user/user_auth", c -> {
            JsonObject account = c.account();
            JsonObject alipay = new JsonObject();
            boolean bound = !account.get("alipay_account").getAsString().isEmpty();
            alipay.addProperty("status", bound ? 1 : 2);
            alipay.add("data", account.get("alipay_account"));
            alipay.add("name", account.get("alipay_name"));
            JsonObject pin = new JsonObject();
            pin.addProperty("status", account.get("pay_password").getAsString().isEmpty() ? 2 : 1);
            JsonObject data = new JsonObject();
            data.add("alipay_account", alipay);
            data.add("pay_password", pin);
            return ApiServer.ok(data);
        });
        s.route("/api/user/MyMoney", c -> {
            JsonObject reply = ApiServer.ok();
            reply.add("money", c.account().get("money"));
            return reply;
        });
        s.route("/api/user/addUserAccount", c -> {
            JsonObject account = c.account();
            String name = c.need("name", "请输入姓名");
            account.addProperty("alipay_account", c.need("alipay_account", "请输入支付宝账号"));
            account.addProperty("alipay_name", name);
            return ApiServer.ok("绑定成功");
        });
        s.route("/api/user/delAlipayAccount", c -> {
            JsonObject account = c.account();
            if (!c.str("phone").equals(account.get("phone").getAsString())) {
                throw new ApiServer.Refusal("请输入账号绑定的手机号");
            }
            if (!s.checkSms(c.str("phone"), "del", c.str("code"), true)) {
                throw new ApiServer.Refusal("验证码错误");
            }
            account.addProperty("alipay_account", "");
            account.addProperty("alipay_name", "");
            return ApiServer.ok("解除绑定成功");
        });
        s.route("/api/user/Withdrawalsing", c -> {
            JsonObject account = c.account();
            BigDecimal amount;
            try {
                amount = new BigDecimal(c.need("total_amount", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new ApiServer.Refusal("请输入正确的金额");
            }
            BigDecimal balance = new BigDecimal(account.get("money").getAsString());
            if (amount.signum() <= 0) {
                throw new ApiServer.Refusal("请输入正确的金额");
            }
            if (amount.compareTo(balance) > 0) {
                throw new ApiServer.Refusal("提现金额不能大于可提现余额");
            }
            if (account.get("alipay_account").getAsString().isEmpty()) {
                throw new ApiServer.Refusal("请先绑定支付宝账号");
            }
            account.addProperty("money", balance.subtract(amount).setScale(2).toPlainString());
            JsonObject row = new JsonObject();
            row.add("user_id", account.get("user_id"));
            row.addProperty("amount", amount.setScale(2).toPlainString());
            row.add("account", account.get("alipay_account"));
            row.add("name", account.get("alipay_name"));
            row.addProperty("status", 2);
            row.addProperty("status_desc", "处理中");
            row.addProperty("created_at", ApiServer.now());
            row.addProperty("out_trade_no", "W" + ApiServer.now().replaceAll("\\D", "") + s.list("withdrawals").size());
            s.list("withdrawals").add(row);
            JsonObject user = new JsonObject();
            for (String key : new String[] {"amount", "created_at", "out_trade_no"}) {
                user.add(key, row.get(key));
            }
            return ApiServer.okUser(user);
        });
        // type 1000: today's settlements; any other type: those of the days before
        s.route("/api/user/WithdrawalsOrder", c -> {
            int id = c.accountId();
            boolean today = c.str("type").equals("1000");
            List<JsonObject> rows = ApiServer.filter(s.list("withdrawals"), w -> w.get("user_id").getAsInt() == id
                    && w.get("created_at").getAsString().startsWith(ApiServer.today()) == today);
            return rows.isEmpty() ? ApiServer.none() : ApiServer.okUser(ApiServer.array(OrdersApi.newestFirst(rows)));
        });
        s.route("/api/user/UserWallets", c -> {
            int id = c.accountId();
            List<JsonObject> rows = ApiServer.filter(s.list("income"), i ->
                    i.get("user_id").getAsInt() == id && c.inRange(i.get("created_at").getAsString()));
            List<JsonObject> page = c.page(OrdersApi.newestFirst(rows));
            return page.isEmpty() ? ApiServer.none() : ApiServer.okUser(ApiServer.array(page));
        });
        s.route("/api/user/addPayPassword", c -> pin(() -> {
            Map<String, String> sign = c.sign();
            c.account().addProperty("pay_password", newPin(sign.get("pay_password"), sign.get("pay_password_confirmed")));
            return ApiServer.ok("支付密码设置成功");
        }));
        s.route("/api/user/PayPassword", c -> pin(() -> {
            checkPin(c.account(), c.sign().get("pay_password"));
            return ApiServer.ok("验证成功");
        }));
        s.route("/api/user/pay_password", c -> pin(() -> {
            Map<String, String> sign = c.sign();
            checkPin(c.account(), sign.get("oldpassword"));
            c.account().addProperty("pay_password", newPin(sign.get("newpassword"), sign.get("newpassword_confirmed")));
            return ApiServer.ok("支付密码修改成功");
        }));
        // the code form checks the code and keeps it for the sign form, which sets the new PIN
        s.route("/api/user/editPayPassword", c -> {
            String phone = c.account().get("phone").getAsString();
            if (!c.has("sign")) {
                if (!s.checkSms(phone, "editpassword", c.str("code"), false)) {
                    throw new ApiServer.Refusal("验证码错误");
                }
                return ApiServer.ok("验证成功");
            }
            return pin(() -> {
                Map<String, String> sign = c.sign();
                String next = newPin(sign.get("newpassword"), sign.get("newpassword_confirmed"));
                if (!s.checkSms(phone, "editpassword", sign.get("code"), true)) {
                    throw new ApiServer.Refusal("验证码错误");
                }
                c.account().addProperty("pay_password", next);
                return ApiServer.ok("支付密码重置成功");
            });
        });
        s.route("/api/user/password", c -> {
            JsonObject account = c.account();
            if (!account.get("password").getAsString().equals(c.str("oldpassword"))) {
                throw new ApiServer.Refusal("原密码错误");
            }
            String password = c.need("newpassword", "请输入新密码");
            if (!password.equals(c.str("newpassword_confirmed"))) {
                throw new ApiServer.Refusal("两次输入的新密码不一致");
            }
            account.addProperty("password", password);
            return ApiServer.ok("密码修改成功");
        });
        // step one (code_a only) checks the current phone's code; step two also the new phone's
        s.route("/api/user/editPhone", c -> {
            JsonObject account = c.account();
            String phone = account.get("phone").getAsString();
            if (!s.checkSms(phone, "editphone", c.str("code_a"), false)) {
                throw new ApiServer.Refusal("验证码错误");
            }
            if (!c.has("phone")) {
                return ApiServer.ok("验证成功");
            }
            String next = c.str("phone");
            if (s.accountByPhone(next) != null) {
                throw new ApiServer.Refusal("该手机号已注册");
            }
            if (!s.checkSms(next, "editphone", c.str("code_b"), true)) {
                throw new ApiServer.Refusal("新手机号验证码错误");
            }
            s.checkSms(phone, "editphone", c.str("code_a"), true);
            account.addProperty("phone", next);
            return ApiServer.ok("修改手机号成功");
        });
        s.route("/api/user/Rate", c -> {
            JsonObject account = c.account();
            String key = c.has("store_ta_rate") ? "ta_rate" : "tb_rate";
            String rate = c.need("store_" + key, "请输入费率");
            try {
                new BigDecimal(rate);
            } catch (NumberFormatException e) {
                throw new ApiServer.Refusal("请输入正确的费率");
            }
            account.addProperty(key, rate);
            return ApiServer.ok("修改成功");
        });
        s.route("/api/info/wd", c -> {
            c.account();
            return s.list("faq").size() == 0 ? ApiServer.none() : ApiServer.ok(s.list("faq").deepCopy());
        });
        // the manager is the account's superior, or the platform's manager for a top account
        s.route("/api/info/contact", c -> {
            JsonObject account = c.account();
            JsonObject data = s.state().getAsJsonObject("contact").deepCopy();
            JsonObject parent = s.account(account.get("parent_id").getAsInt());
            if (parent != null) {
                data.add("pid_phone", parent.get("phone"));
                data.add("pid_name", parent.get("user_name"));
            }
            return ApiServer.ok(data);
        });
    }

    private interface PinReply {
        JsonObject get() throws Exception;
    }

    /** The reply, or its refusal, encrypted. */
    private static JsonObject pin(PinReply reply) throws Exception {
        try {
            return ApiServer.encrypted(reply.get());
        } catch (ApiServer.Refusal r) {
            return ApiServer.encrypted(ApiServer.refusal(r.getMessage()));
        }
    }

    private static void checkPin(JsonObject account, String pin) {
        if (!account.get("pay_password").getAsString().equals(pin)) {
            throw new ApiServer.Refusal("支付密码错误");
        }
    }

    /** A new PIN: six digits, typed the same twice. */
    private static String newPin(String pin, String again) {
        if (pin == null || !pin.matches("\\d{6}")) {
            throw new ApiServer.Refusal("支付密码为6位数字");
        }
        if (!pin.equals(again)) {
            throw new ApiServer.Refusal("两次输入的密码不一致");
        }
        return pin;
    }
}
