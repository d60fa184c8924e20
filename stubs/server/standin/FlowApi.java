/*
 * Part of the API stand-in (see ApiServer): the reconciliation figures of the 流水 tab.
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class FlowApi {
    private FlowApi() {
    }

    static void register(ApiServer s) {
        // paid orders of the account (or of user_id, an account below it): the range, today,
        // yesterday, this month and last month; *_order the amount in 元, *_sum the count
        s.route("/api/user/day_order_user", c -> {
            List<JsonObject> paid = s.ordersOf(DirectoryApi.askedAccount(s, c)).stream()
                    .filter(o -> o.get("pay_status").getAsInt() == 1).collect(Collectors.toList());
            Calendar day = Calendar.getInstance();
            String today = ApiServer.DAY.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, -1);
            String yesterday = ApiServer.DAY.format(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
            day.set(Calendar.DAY_OF_MONTH, 1);
            day.add(Calendar.MONTH, -1);
            String lastMonth = ApiServer.DAY.format(day.getTime()).substring(0, 7);
            JsonObject user = new JsonObject();
            figures(user, "b_e_order", "b_e_order_sum", paid, c::inRange);
            figures(user, "day_order", "day_order_sum", paid, o -> o.startsWith(today));
            figures(user, "old_day_order", "old_day_order_sum", paid, o -> o.startsWith(yesterday));
            figures(user, "month_order", "month_orders_sum", paid, o -> o.startsWith(today.substring(0, 7)));
            figures(user, "old_month_order", "old_month_order_sum", paid, o -> o.startsWith(lastMonth));
            return ApiServer.okUser(user);
        });
    }

    /** The amount and the count of the orders whose created_at passes the test. */
    private static void figures(JsonObject user, String amountKey, String countKey, List<JsonObject> orders,
            Predicate<String> createdAt) {
        BigDecimal amount = BigDecimal.ZERO.setScale(2);
        int count = 0;
        for (JsonObject o : orders) {
            if (createdAt.test(o.get("created_at").getAsString())) {
                amount = amount.add(new BigDecimal(o.get("total_amount").getAsString()));
                count++;
            }
        }
        user.addProperty(amountKey, amount.toPlainString());
        user.addProperty(countKey, String.valueOf(count));
    }
}
