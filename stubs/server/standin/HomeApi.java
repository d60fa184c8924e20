/*
 * Part of the API stand-in (see ApiServer): the home page's today total and latest payment (from
 * the account's orders), the account's messages and its activation code.
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

final class HomeApi {
    private HomeApi() {
    }

    static void register(ApiServer s) {
        // the sum of the account's orders paid today
        s.route("/api/user/DayOrder", c -> {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject o : paid(s, c.accountId())) {
                if (o.get("created_at").getAsString().startsWith(ApiServer.today())) {
                    total = total.add(new BigDecimal(o.get("total_amount").getAsString()));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("price", total.setScale(2).toPlainString());
            return ApiServer.ok(data);
        });
        // the account's latest paid order, with its channel as text
        s.route("/api/user/payca", c -> {
            List<JsonObject> paid = OrdersApi.newestFirst(paid(s, c.accountId()));
            if (paid.isEmpty()) {
                return ApiServer.none();
            }
            JsonObject latest = paid.get(0);
            JsonObject user = new JsonObject();
            user.add("created_at", latest.get("created_at"));
            user.add("total_amount", latest.get("total_amount"));
            user.addProperty("type_desc", channel(latest.get("type_source").getAsString()) + "收款");
            return ApiServer.okUser(user);
        });
        // the account's messages of the type sent (10 notices, 20 system messages), newest first
        s.route("/api/user/message", c -> {
            int id = c.accountId();
            String type = c.need("message_type", "缺少参数");
            List<JsonObject> rows = ApiServer.filter(s.list("messages"), m ->
                    m.get("account_id").getAsInt() == id && m.get("message_type").getAsString().equals(type));
            rows.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
            return rows.isEmpty() ? ApiServer.none() : ApiServer.okUser(ApiServer.array(rows));
        });
        // the account's name, activation code and the address the code's QR code opens
        s.route("/api/user/myQrCode", c -> {
            JsonObject account = c.account();
            String code = account.get("code_number").getAsString();
            JsonObject user = new JsonObject();
            user.add("user_name", account.get("user_name"));
            user.addProperty("code_number", code);
            user.addProperty("code_url", s.state().getAsJsonObject("activation").get("url").getAsString() + code);
            return ApiServer.okUser(user);
        });
    }

    private static List<JsonObject> paid(ApiServer s, int accountId) {
        return s.ordersOf(accountId).stream().filter(o -> o.get("pay_status").getAsInt() == 1).collect(Collectors.toList());
    }

    private static String channel(String typeSource) {
        switch (typeSource) {
            case "alipay":
                return "支付宝";
            case "weixin":
                return "微信";
            case "jd":
                return "京东";
            case "bestpay":
                return "翼支付";
            default:
                return "银联";
        }
    }
}
