/*
 * Part of the API stand-in (see ApiServer): the Huabei installment orders of the account's
 * merchants, and the account's profit records on them with its totals.
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class HuabeiApi {
    private HuabeiApi() {
    }

    static void register(ApiServer s) {
        // newest first; by date range, a merchant (user_id) or a store (store_id)
        s.route("/api/user/hbfq_query", c -> {
            List<String> merchants = s.merchantsOf(c.accountId()).stream()
                    .map(m -> m.get("user_id").getAsString()).collect(Collectors.toList());
            List<JsonObject> rows = ApiServer.filter(s.list("hb_orders"), o ->
                    merchants.contains(o.get("user_id").getAsString())
                            && c.inRange(o.get("created_at").getAsString())
                            && (!c.has("user_id") || o.get("user_id").getAsString().equals(c.str("user_id")))
                            && (!c.has("store_id") || o.get("store_id").getAsString().equals(c.str("store_id"))));
            List<JsonObject> page = c.page(OrdersApi.newestFirst(rows));
            return page.isEmpty() ? ApiServer.none() : ApiServer.okUser(ApiServer.array(page));
        });
        // the records of the token's account or of an account below it (user_id), maybe of one
        // store; newest first, with the totals of the range, today, yesterday and all time
        s.route("/api/user/hbfq_user_query_list", c -> {
            int account = DirectoryApi.askedAccount(s, c);
            List<JsonObject> records = ApiServer.filter(s.list("hb_profits"), p ->
                    p.get("account_id").getAsInt() == account
                            && (!c.has("store_id") || p.get("store_id").getAsString().equals(c.str("store_id"))));
            List<JsonObject> inRange = records.stream().filter(p -> c.inRange(p.get("created_at").getAsString()))
                    .collect(Collectors.toList());
            List<JsonObject> page = c.page(OrdersApi.newestFirst(inRange));
            if (page.isEmpty()) {
                return ApiServer.none();
            }
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            String today = ApiServer.today();
            String before = ApiServer.DAY.format(yesterday.getTime());
            JsonObject reply = ApiServer.ok(ApiServer.array(page));
            reply.addProperty("userMonery_time_all", sum(inRange, p -> true));
            reply.addProperty("userMonery_today", sum(records, p -> p.get("created_at").getAsString().startsWith(today)));
            reply.addProperty("userMonery_yesterday", sum(records, p -> p.get("created_at").getAsString().startsWith(before)));
            reply.addProperty("userMonery_all", sum(records, p -> true));
            reply.addProperty("userName", s.account(account).get("user_name").getAsString());
            return reply;
        });
    }

    private static BigDecimal sum(List<JsonObject> records, Predicate<JsonObject> keep) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject p : records) {
            if (keep.test(p)) {
                total = total.add(new BigDecimal(p.get("monery").getAsString()));
            }
        }
        return total;
    }
}
