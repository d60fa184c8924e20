/*
 * Part of the API stand-in (see ApiServer): the account's agents or salesmen (its direct
 * subordinates): adding one, deleting one and setting its T0 (ta_rate) or T1 (tb_rate) rate.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AgentApi {
    private AgentApi() {
    }

    static void register(ApiServer s) {
        // a subordinate one level below the account; a phone in use is refused
        s.route("/api/user/addUser", c -> {
            JsonObject parent = c.account();
            String phone = c.need("phone", "请输入手机号");
            if (s.accountByPhone(phone) != null) {
                throw new ApiServer.Refusal("该手机号已注册");
            }
            int id = 0;
            for (JsonElement e : s.list("accounts")) {
                id = Math.max(id, e.getAsJsonObject().get("user_id").getAsInt());
            }
            id++;
            JsonObject a = new JsonObject();
            a.addProperty("user_id", id);
            a.addProperty("phone", phone);
            a.addProperty("password", c.need("password", "请输入密码"));
            a.addProperty("level", String.valueOf(parent.get("level").getAsInt() + 1));
            a.addProperty("user_name", c.need("name", "请输入姓名"));
            a.add("parent_id", parent.get("user_id"));
            a.addProperty("ta_rate", c.need("ta_rate", "请设置费率"));
            a.addProperty("tb_rate", c.need("tb_rate", "请设置费率"));
            a.addProperty("alipay_account", "");
            a.addProperty("money", "0.00");
            a.addProperty("code_number", "HB" + (1000 + id));
            s.list("accounts").add(a);
            return ApiServer.ok("添加成功");
        });
        s.route("/api/user/del", c -> {
            JsonObject sub = subordinate(s, c);
            s.list("accounts").remove(sub);
            return ApiServer.ok("删除成功");
        });
        s.route("/api/user/EditUserRate", c -> {
            JsonObject sub = subordinate(s, c);
            if (!c.has("ta_rate") && !c.has("tb_rate")) {
                throw new ApiServer.Refusal("请输入修改的费率");
            }
            for (String key : new String[] {"ta_rate", "tb_rate"}) {
                if (c.has(key)) {
                    sub.addProperty(key, c.str(key));
                }
            }
            return ApiServer.ok("修改成功");
        });
    }

    /** The account named by user_id; it must be a direct subordinate of the token's account. */
    private static JsonObject subordinate(ApiServer s, ApiServer.Call c) {
        int id = c.accountId();
        String asked = c.need("user_id", "缺少参数");
        for (JsonObject sub : s.subordinates(id)) {
            if (sub.get("user_id").getAsString().equals(asked)) {
                return sub;
            }
        }
        throw new ApiServer.Refusal("无权操作该账户");
    }
}
