// Part of the stand-in for the app's backend (see BackendServer): its state, held in memory.
package backend;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in's state, all in memory, plus the coins, notices and FAQ read from data.json. */
final class Store {

    static final class Member {
        String username, pw, phone, nickname, marketing, style, coin, usage;
        String address = "", addressDt = "", postal = "", photo = "", gameCharge = "no";
        Wallet wallet;
        JSONObject bank, vbank, kyc;
        final List<JSONObject> deposits = new ArrayList<>(), withdraws = new ArrayList<>(), inquiries = new ArrayList<>();
    }

    static final class Wallet {
        String address, key, status = "active";
        Member owner;
        /** Per symbol: usable amount, and amount held for pending exchanges (balance = both). */
        final Map<String, BigDecimal> free = new HashMap<>(), locked = new HashMap<>();
        /** Rows of /tx/list, newest last. */
        final List<JSONObject> entries = new ArrayList<>();
    }

    final JSONObject data;
    final List<JSONObject> coins = new ArrayList<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, Wallet> wallets = new HashMap<>();
    final Map<String, JSONObject> txs = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, BigDecimal> points = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    Store(Path file) throws IOException {
        try {
            data = new JSONObject(Files.readString(file));
            JSONArray list = data.getJSONArray("coins");
            for (int i = 0; i < list.length(); i++) coins.add(list.getJSONObject(i));
        } catch (JSONException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    String hex(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(Character.forDigit(random.nextInt(16), 16));
        return b.toString();
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A yyyy-MM-dd… date inside the query's yyyyMMdd from_date/to_date (either may be absent). */
    static boolean inRange(String date, Map<String, String> q) {
        String day = date.substring(0, 10).replace("-", "");
        return day.compareTo(q.getOrDefault("from_date", "")) >= 0
                && day.compareTo(q.getOrDefault("to_date", "99999999")) <= 0;
    }

    static String num(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    static Object orNull(String s) {
        return s == null || s.isEmpty() ? JSONObject.NULL : s;
    }

    /** The coin with this contract address, else with this symbol. */
    JSONObject coin(String contract, String symbol) throws JSONException {
        for (JSONObject c : coins) if (c.getString("fd_address").equalsIgnoreCase(contract)) return c;
        for (JSONObject c : coins) if (c.getString("fd_symbol").equals(symbol)) return c;
        throw new Routes.Fail("알 수 없는 코인입니다.");
    }

    /** How much of this coin a krw amount buys at the coin's price. */
    static BigDecimal coinsFor(int krw, JSONObject coin) throws JSONException {
        return BigDecimal.valueOf(krw).divide(BigDecimal.valueOf(coin.getInt("fd_price")), 8, RoundingMode.DOWN);
    }

    static BigDecimal free(Wallet w, String symbol) {
        return w.free.getOrDefault(symbol, BigDecimal.ZERO);
    }

    static BigDecimal balance(Wallet w, String symbol) {
        return free(w, symbol).add(w.locked.getOrDefault(symbol, BigDecimal.ZERO));
    }

    Wallet newWallet(Member m) throws JSONException {
        Wallet w = new Wallet();
        w.address = "0x" + hex(40);
        w.key = hex(64);
        w.owner = m;
        for (JSONObject c : coins) w.free.put(c.getString("fd_symbol"), new BigDecimal(c.getString("start_balance")));
        wallets.put(w.address, w);
        return w;
    }
}
