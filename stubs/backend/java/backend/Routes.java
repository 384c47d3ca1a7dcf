// Part of the stand-in for the app's backend (see BackendServer): one handler per resource.
package backend;

import static backend.Store.num;
import static backend.Store.orNull;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer.Req;
import backend.Store.Member;
import backend.Store.Wallet;

/** One handler per resource. Each returns the answer's data; a refusal throws Fail. */
final class Routes {

    /** A refusal: result false with this message (unknown calls also get HTTP 404). */
    static final class Fail extends RuntimeException {
        final boolean unknown;

        Fail(String message) {
            this(message, false);
        }

        Fail(String message, boolean unknown) {
            super(message);
            this.unknown = unknown;
        }
    }

    private static final String[] MARKET = {"fd_address", "fd_name", "fd_symbol", "fd_fee", "fd_type", "fd_buyable", "fd_sellable", "fd_price"};
    private static final String[] NOTICE = {"fd_id", "fd_reg_date", "fd_subject", "fd_content"};
    private static final Object NULL = JSONObject.NULL;

    private final Store s;

    Routes(Store s) {
        this.s = s;
    }

    Object handle(Req r) throws JSONException {
        String[] seg = r.path.split("/");
        return switch (seg.length > 1 ? seg[1] : "") {
            case "app" -> app(r);
            case "member" -> member(r);
            case "sms", "email" -> codes(r);
            case "wallet" -> wallet(r);
            case "tx" -> tx(r);
            case "deposit" -> deposit(r);
            case "withdraw" -> withdraw(r);
            case "payment" -> payment(r);
            case "kyc" -> kyc(r);
            case "upload" -> upload(r);
            case "cs" -> cs(r);
            case "notice" -> notice(r);
            case "point", "users" -> point(r);
            default -> throw unknown(r);
        };
    }

    byte[] image(Req r) {
        return s.images.get(r.path.substring("/upload/img/".length()));
    }

    // ---- helpers ----

    private static Fail unknown(Req r) {
        return new Fail("unknown call: " + r.key, true);
    }

    private static void check(boolean ok, String message) {
        if (!ok) throw new Fail(message);
    }

    /** The member whose access token the call carries. */
    private Member me(Req r) {
        Member m = s.tokens.get(r.token);
        check(m != null, "로그인이 필요합니다.");
        return m;
    }

    /** The member, after checking the password the call carries. */
    private Member withPw(Req r) {
        Member m = me(r);
        check(m.pw.equals(r.str("pw")), "비밀번호가 일치하지 않습니다.");
        return m;
    }

    private static Wallet walletOf(Member m) {
        check(m.wallet != null, "지갑이 없습니다.");
        return m.wallet;
    }

    private boolean nickFree(String nickname, Member self) {
        for (Member m : s.members.values()) if (m != self && !nickname.isEmpty() && nickname.equals(m.nickname)) return false;
        return true;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.replace(",", "").trim());
            check(a.signum() > 0, "금액을 확인해 주세요.");
            return a;
        } catch (NumberFormatException e) {
            throw new Fail("금액을 확인해 주세요.");
        }
    }

    private static int krw(Req r) {
        try {
            int krw = Integer.parseInt(r.str("krw").replace(",", "").trim());
            check(krw > 0, "금액을 확인해 주세요.");
            return krw;
        } catch (NumberFormatException e) {
            throw new Fail("금액을 확인해 주세요.");
        }
    }

    private static JSONObject find(List<JSONObject> rows, String id) throws JSONException {
        for (JSONObject row : rows) if (row.getString("fd_id").equals(id)) return row;
        return null;
    }

    /** {list: rows newest first}, kept to the query's symbol and yyyyMMdd range when given. */
    private static JSONObject list(List<JSONObject> rows, Map<String, String> q) throws JSONException {
        JSONArray a = new JSONArray();
        String symbol = q.get("symbol");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject row = rows.get(i);
            if ((symbol == null || symbol.equals(row.optString("fd_symbol"))) && Store.inRange(row.getString("fd_reg_date"), q)) a.put(row);
        }
        return new JSONObject().put("list", a);
    }

    private static void move(Map<String, BigDecimal> balances, String symbol, BigDecimal delta) {
        balances.put(symbol, balances.getOrDefault(symbol, BigDecimal.ZERO).add(delta));
    }

    // ---- resources ----

    private Object app(Req r) throws JSONException {
        if (!r.key.equals("GET /app/version")) throw unknown(r);
        return new JSONObject().put("android", s.data.getDouble("android_version"));
    }

    private Object member(Req r) throws JSONException {
        switch (r.key) {
            case "POST /member/login": {
                Member m = s.members.get(r.str("username"));
                check(m != null && m.pw.equals(r.str("pw")), "아이디 또는 비밀번호가 일치하지 않습니다.");
                String token = s.hex(40);
                s.tokens.put(token, m);
                return new JSONObject().put("fd_access_token", token).put("fd_phone", m.phone);
            }
            case "POST /member/email":
                check(!r.str("email").isEmpty(), "이메일을 입력해 주세요.");
                check(!s.members.containsKey(r.str("email")), "이미 가입된 이메일입니다.");
                return new JSONObject();
            case "POST /member/nickname":
                check(!r.str("nickname").isEmpty(), "닉네임을 입력해 주세요.");
                check(nickFree(r.str("nickname"), null), "이미 사용 중인 닉네임입니다.");
                return new JSONObject();
            case "POST /member": {
                check(!r.str("username").isEmpty() && !r.str("pw").isEmpty(), "이메일과 비밀번호를 입력해 주세요.");
                check(!s.members.containsKey(r.str("username")), "이미 가입된 이메일입니다.");
                check(nickFree(r.str("nickname"), null), "이미 사용 중인 닉네임입니다.");
                Member m = new Member();
                m.username = r.str("username");
                m.pw = r.str("pw");
                m.phone = r.str("phone");
                m.nickname = r.str("nickname");
                m.marketing = r.str("marketing");
                m.style = r.str("favorite_style");
                m.coin = r.str("favorite_coin");
                m.usage = r.str("usage_coin");
                s.members.put(m.username, m);
                return NULL;
            }
            case "GET /member": {
                Member m = me(r);
                return new JSONObject().put("fd_username", m.username).put("fd_phone", m.phone)
                        .put("fd_nickname", orNull(m.nickname)).put("fd_marketing", m.marketing)
                        .put("fd_favorite_style", m.style).put("fd_favorite_coin", m.coin).put("fd_usage_coin", m.usage)
                        .put("fd_address", orNull(m.address)).put("fd_address_dt", orNull(m.addressDt))
                        .put("fd_postal", orNull(m.postal)).put("fd_photo", orNull(m.photo))
                        .put("fd_is_game_charge", m.gameCharge);
            }
            case "PUT /member/nickname": {
                Member m = withPw(r);
                check(!r.str("nickname").isEmpty() && nickFree(r.str("nickname"), m), "이미 사용 중인 닉네임입니다.");
                m.nickname = r.str("nickname");
                return NULL;
            }
            case "PUT /member/phone":
                withPw(r).phone = r.str("phone");
                return NULL;
            case "PUT /member/address": {
                Member m = me(r);
                m.postal = r.str("postal");
                m.addressDt = r.str("address_dt");
                m.address = r.str("address");
                return NULL;
            }
            case "PUT /member/marketing":
                me(r).marketing = r.str("marketing");
                return NULL;
            case "PUT /member/pw": {
                Member m = withPw(r);
                check(!r.str("new_pw").isEmpty(), "새 비밀번호를 입력해 주세요.");
                m.pw = r.str("new_pw");
                return NULL;
            }
            case "PUT /member/photo": {
                Member m = me(r);
                m.photo = r.str("photo");
                return new JSONObject().put("fd_photo", m.photo);
            }
            case "PUT /member/game_charge":
                me(r).gameCharge = r.str("game_charge");
                return NULL;
            case "DELETE /member": {
                Member m = withPw(r);
                s.members.remove(m.username);
                s.tokens.values().removeIf(t -> t == m);
                if (m.wallet != null) s.wallets.remove(m.wallet.address);
                return new JSONObject().put("message", "회원 탈퇴가 완료되었습니다.");
            }
            default:
                throw unknown(r);
        }
    }

    /** SMS and e-mail: the codes and texts are "sent" by printing them to the server's log. */
    private Object codes(Req r) throws JSONException {
        switch (r.key) {
            case "POST /sms/auth": {
                check(!r.str("number").isEmpty(), "휴대폰 번호를 입력해 주세요.");
                String code = s.digits(6);
                System.out.println("[SMS " + r.str("number") + "] 인증번호 [" + code + "]를 입력해 주세요.");
                return new JSONObject().put("auth_number", code);
            }
            case "POST /email/auth": {
                check(!r.str("email").isEmpty(), "이메일을 입력해 주세요.");
                String code = s.digits(6);
                System.out.println("[e-mail " + r.str("email") + "] 인증번호 [" + code + "]를 입력해 주세요.");
                return new JSONObject().put("code", code);
            }
            case "POST /sms/find": {
                String number = r.str("number");
                for (Member m : s.members.values()) {
                    if (!number.isEmpty() && number.equals(m.phone)) {
                        System.out.println("[SMS " + number + "] 가입하신 이메일은 " + m.username + " 입니다.");
                        return NULL;
                    }
                }
                throw new Fail("등록된 휴대폰 번호가 없습니다.");
            }
            case "POST /email/find": {
                Member m = s.members.get(r.str("email"));
                check(m != null, "가입되지 않은 이메일입니다.");
                m.pw = s.hex(10);
                // A reset password locks the wallet until it is restored with its key (POST /wallet/key).
                if (m.wallet != null) m.wallet.status = "lock";
                System.out.println("[e-mail " + m.username + "] 임시 비밀번호는 " + m.pw + " 입니다.");
                return NULL;
            }
            default:
                throw unknown(r);
        }
    }

    private Object wallet(Req r) throws JSONException {
        Member m = me(r);
        switch (r.key) {
            case "GET /wallet":
                return m.wallet == null ? NULL : new JSONObject().put("fd_address", m.wallet.address).put("fd_status", m.wallet.status);
            case "POST /wallet/account":
                check(m.wallet == null, "이미 지갑이 있습니다.");
                m.wallet = s.newWallet(m);
                return new JSONObject().put("fd_address", m.wallet.address).put("fd_status", m.wallet.status);
            case "GET /wallet/market": {
                JSONArray a = new JSONArray();
                for (JSONObject c : s.coins) a.put(new JSONObject(c, MARKET));
                return a;
            }
            case "GET /wallet/account": {
                JSONObject c = s.coin(r.query.getOrDefault("contract", ""), null);
                String symbol = c.getString("fd_symbol");
                BigDecimal free = m.wallet == null ? BigDecimal.ZERO : Store.free(m.wallet, symbol);
                BigDecimal locked = m.wallet == null ? BigDecimal.ZERO : m.wallet.locked.getOrDefault(symbol, BigDecimal.ZERO);
                return new JSONObject().put("decimals", c.getInt("decimals")).put("balance", num(free.add(locked)))
                        .put("usage", num(free)).put("lockup", num(locked));
            }
            case "GET /wallet/key": {
                Wallet w = walletOf(m);
                return new JSONObject().put("address", w.address).put("publickey", w.key);
            }
            case "POST /wallet/key": {
                Wallet w = null;
                for (Wallet x : s.wallets.values()) if (x.key.equals(r.str("publickey").trim())) w = x;
                check(w != null, "키와 일치하는 지갑이 없습니다.");
                if (w.owner != null && w.owner != m) w.owner.wallet = null;
                w.owner = m;
                w.status = "active";
                m.wallet = w;
                return new JSONObject().put("fd_address", w.address).put("fd_status", w.status);
            }
            case "GET /wallet/reciever": {
                // The members this wallet has sent to, most recent first.
                JSONArray a = new JSONArray();
                Set<String> seen = new HashSet<>();
                List<JSONObject> rows = walletOf(m).entries;
                for (int i = rows.size() - 1; i >= 0; i--) {
                    Wallet to = s.wallets.get(rows.get(i).getString("fd_to_addr"));
                    if (rows.get(i).getString("fd_type").equals("send") && to != null && to.owner != null && seen.add(to.address)) {
                        a.put(new JSONObject().put("fd_username", to.owner.username)
                                .put("fd_nickname", orNull(to.owner.nickname)).put("fd_address", to.address));
                    }
                }
                return a;
            }
            case "POST /wallet/find": {
                Member who = s.members.get(r.str("username"));
                check(who != null && who.wallet != null, "해당 이메일의 지갑을 찾을 수 없습니다.");
                return new JSONObject().put("fd_address", who.wallet.address);
            }
            default:
                throw unknown(r);
        }
    }

    private Object tx(Req r) throws JSONException {
        Member m = me(r);
        switch (r.key) {
            case "POST /tx": {
                Wallet from = walletOf(m);
                JSONObject c = s.coin(r.str("contract"), r.str("symbol"));
                String symbol = c.getString("fd_symbol");
                BigDecimal amount = amount(r.str("amount"));
                Wallet to = s.wallets.get(r.str("to").trim().toLowerCase(Locale.ROOT));
                check(to != null, "invalid address; to");
                check(Store.free(from, symbol).compareTo(amount) >= 0, "잔액이 부족합니다.");
                move(from.free, symbol, amount.negate());
                move(to.free, symbol, amount);
                String hash = "0x" + s.hex(64), date = Store.now();
                // value: the amount in its smallest unit (10^-18), in hex.
                s.txs.put(hash, new JSONObject().put("from", from.address).put("to", to.address).put("status", "success")
                        .put("transactionHash", hash).put("type", "transfer")
                        .put("value", "0x" + amount.movePointRight(18).toBigInteger().toString(16)));
                from.entries.add(entry(date, "send", symbol, amount, from, hash, to.address, to.owner, "보냄", "yes"));
                to.entries.add(entry(date, "recieve", symbol, amount, to, hash, to.address, m, "받음", "no"));
                return new JSONObject().put("transactionHash", hash);
            }
            case "GET /tx": {
                JSONObject t = s.txs.get(r.query.getOrDefault("txhash", "").trim().toLowerCase(Locale.ROOT));
                return t != null ? t : new JSONObject().put("message", "거래 내역을 찾을 수 없습니다.");
            }
            case "GET /tx/list":
                return m.wallet == null ? new JSONObject().put("list", new JSONArray()) : list(m.wallet.entries, r.query);
            case "PUT /tx": {
                JSONObject e = find(walletOf(m).entries, r.str("id"));
                check(e != null && e.getString("fd_type").equals("recieve"), "내역을 찾을 수 없습니다.");
                e.put("fd_is_confirmed", "yes");
                return NULL;
            }
            default:
                throw unknown(r);
        }
    }

    /** One /tx/list row of a transfer, as seen from the wallet "own"; "other" is the other side. */
    private JSONObject entry(String date, String type, String symbol, BigDecimal amount, Wallet own, String hash,
                             String to, Member other, String note, String confirmed) throws JSONException {
        return new JSONObject().put("fd_id", s.nextId()).put("fd_reg_date", date).put("fd_type", type)
                .put("fd_symbol", symbol).put("fd_amount", num(amount)).put("fd_balance", num(Store.balance(own, symbol)))
                .put("fd_description", note).put("fd_transactionHash", hash).put("fd_to_addr", to)
                .put("fd_is_confirmed", confirmed).put("fd_nickname", other == null ? NULL : orNull(other.nickname));
    }

    /** Buying coins: a deposit request into the member's virtual account, "ready" until paid. */
    private Object deposit(Req r) throws JSONException {
        Member m = me(r);
        switch (r.key) {
            case "GET /deposit":
                return list(m.deposits, r.query);
            case "POST /deposit/vbank": {
                JSONObject c = s.coin(null, r.str("symbol"));
                int krw = krw(r);
                JSONObject v = m.vbank;
                JSONObject d = new JSONObject().put("fd_id", s.nextId()).put("fd_reg_date", Store.now())
                        .put("fd_symbol", c.getString("fd_symbol")).put("fd_coin", num(Store.coinsFor(krw, c)))
                        .put("fd_krw", krw).put("fd_status", "ready").put("fd_txhash", "")
                        .put("fd_bank_account", m.bank == null ? "" : m.bank.getString("fd_bank") + " " + m.bank.getString("fd_account"))
                        .put("fd_company_bank", v == null ? "" : v.getString("fd_bank") + " " + v.getString("fd_account") + " " + v.getString("fd_holder"))
                        .put("fd_vbank_status", v == null ? "ready" : "active");
                m.deposits.add(d);
                return d;
            }
            case "DELETE /deposit": {
                JSONObject d = find(m.deposits, r.str("id"));
                check(d != null && d.getString("fd_status").equals("ready"), "취소할 입금 신청이 없습니다.");
                d.put("fd_status", "cancel");
                return NULL;
            }
            default:
                throw unknown(r);
        }
    }

    /** Exchanging coins for won: the coins are held (lockup) while the request is "ready". */
    private Object withdraw(Req r) throws JSONException {
        Member m = me(r);
        switch (r.key) {
            case "GET /withdraw":
                return list(m.withdraws, r.query);
            case "POST /withdraw": {
                Wallet w = walletOf(m);
                JSONObject c = s.coin(null, r.str("symbol"));
                String symbol = c.getString("fd_symbol");
                int krw = krw(r);
                BigDecimal coins = Store.coinsFor(krw, c);
                check(Store.free(w, symbol).compareTo(coins) >= 0, "잔액이 부족합니다.");
                move(w.free, symbol, coins.negate());
                move(w.locked, symbol, coins);
                JSONObject d = new JSONObject().put("fd_id", s.nextId()).put("fd_reg_date", Store.now())
                        .put("fd_symbol", symbol).put("fd_coin", num(coins)).put("fd_krw", krw).put("fd_status", "ready")
                        .put("fd_txhash", "").put("fd_bank_account", r.str("bank_account"));
                m.withdraws.add(d);
                return d;
            }
            default:
                throw unknown(r);
        }
    }

    private Object payment(Req r) throws JSONException {
        Member m = me(r);
        switch (r.key) {
            case "GET /payment/vbank":
                return m.vbank == null ? NULL : m.vbank;
            case "POST /payment/vbank":
                check(!r.str("realname").trim().isEmpty(), "입금자 실명을 입력해 주세요.");
                check(m.vbank == null, "이미 발급된 가상계좌가 있습니다.");
                m.vbank = new JSONObject().put("fd_bank", s.data.getString("vbank_bank"))
                        .put("fd_account", s.digits(3) + "-" + s.digits(6) + "-" + s.digits(2) + "-" + s.digits(3))
                        .put("fd_holder", r.str("realname").trim());
                return m.vbank;
            case "GET /payment/bank":
                return m.bank == null ? NULL : m.bank;
            case "POST /payment/bank":
                check(m.bank == null, "이미 등록된 계좌가 있습니다.");
                m.bank = new JSONObject();
                return setBank(m, r);
            case "PUT /payment/bank":
                check(m.bank != null, "등록된 계좌가 없습니다.");
                return setBank(m, r);
            case "DELETE /payment/bank":
                check(m.bank != null, "등록된 계좌가 없습니다.");
                m.bank = null;
                return NULL;
            case "POST /payment/bank_auth":
                check(m.bank != null, "등록된 계좌가 없습니다.");
                if (m.bank.getString("fd_sender").equals(r.str("sender").trim())) m.bank.put("fd_auth", "yes");
                return new JSONObject().put("fd_auth", m.bank.getString("fd_auth"));
            default:
                throw unknown(r);
        }
    }

    /** Stores the account unverified and "sends" it 1 won; that transfer's sender text verifies it. */
    private JSONObject setBank(Member m, Req r) throws JSONException {
        String sender = s.digits(4);
        m.bank.put("fd_bank", r.str("bank")).put("fd_account", r.str("account")).put("fd_holder", r.str("holder"))
                .put("fd_auth", "no").put("fd_sender", sender);
        System.out.println("[bank " + r.str("bank") + " " + r.str("account") + "] 1원 입금, 보낸 분: " + sender);
        return m.bank;
    }

    private Object kyc(Req r) throws JSONException {
        Member m = me(r);
        switch (r.key) {
            case "GET /kyc":
                return m.kyc == null ? NULL : m.kyc;
            case "POST /kyc":
                check(m.kyc == null, "이미 신원 인증을 신청했습니다.");
                check(!r.str("first_name").isEmpty() && !r.str("last_name").isEmpty() && !r.str("license_type").isEmpty()
                        && !r.str("license_number").isEmpty(), "신원 정보를 모두 입력해 주세요.");
                m.kyc = new JSONObject().put("fd_status", "ready").put("fd_first_name", r.str("first_name"))
                        .put("fd_last_name", r.str("last_name")).put("fd_license_type", r.str("license_type"))
                        .put("fd_license_number", r.str("license_number")).put("fd_cover", NULL).put("fd_back", NULL)
                        .put("fd_portrait", NULL).put("reg_date", Store.now());
                return m.kyc;
            case "POST /kyc/cover":
            case "POST /kyc/back":
            case "POST /kyc/portrait": {
                check(m.kyc != null, "신원 정보를 먼저 등록해 주세요.");
                String part = r.path.substring("/kyc/".length());
                m.kyc.put("fd_" + part, orNull(r.str(part)));
                return m.kyc;
            }
            default:
                throw unknown(r);
        }
    }

    /** POST /upload/img: multipart with one part "file"; answers the URL the bytes are served at. */
    private Object upload(Req r) {
        if (!r.key.equals("POST /upload/img")) throw unknown(r);
        byte[] file = null;
        int b = r.contentType.indexOf("boundary=");
        if (b >= 0) {
            String boundary = r.contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
            String text = new String(r.raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
                String content = part.substring(head + 4);
                file = content.substring(0, Math.max(0, content.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        check(file != null && file.length > 0, "이미지가 없습니다.");
        String name = s.hex(16) + ".jpg";
        s.images.put(name, file);
        return "http://" + r.host + "/upload/img/" + name;
    }

    private Object cs(Req r) throws JSONException {
        Member m = me(r);
        switch (r.key) {
            case "GET /cs/qna": {
                JSONArray a = new JSONArray(), faq = s.data.getJSONArray("faq");
                for (int i = 0; i < faq.length(); i++) {
                    JSONObject f = faq.getJSONObject(i);
                    if (f.getString("fd_from").equals(r.query.get("from"))) a.put(new JSONObject(f, new String[] {"fd_id", "fd_subject", "fd_content"}));
                }
                return a;
            }
            case "GET /cs":
                return list(m.inquiries, r.query);
            case "POST /cs": {
                check(!r.str("subject").isEmpty() && !r.str("content").isEmpty(), "제목과 내용을 입력해 주세요.");
                JSONObject q = new JSONObject().put("fd_id", s.nextId()).put("fd_reg_date", Store.now())
                        .put("fd_subject", r.str("subject")).put("fd_content", r.str("content")).put("fd_file", r.str("file"))
                        .put("fd_phone", r.str("phone")).put("fd_email", r.str("email")).put("fd_reply", "").put("fd_is_confirmed", "no");
                m.inquiries.add(q);
                return q;
            }
            default:
                throw unknown(r);
        }
    }

    private Object notice(Req r) throws JSONException {
        JSONArray all = s.data.getJSONArray("notices");
        switch (r.key) {
            case "GET /notice/last": {
                // A board's notices answer every "from" that ends with the board's name.
                String from = r.query.getOrDefault("from", "");
                JSONObject last = null;
                for (int i = 0; i < all.length(); i++) {
                    JSONObject n = all.getJSONObject(i);
                    if (from.endsWith(n.getString("fd_from")) && (last == null || n.getString("fd_reg_date").compareTo(last.getString("fd_reg_date")) > 0)) last = n;
                }
                return last == null ? NULL : new JSONObject(last, NOTICE);
            }
            case "GET /notice": {
                // The list page's "from" names the app's whole board: every notice, newest first.
                me(r);
                JSONArray a = new JSONArray();
                for (int i = all.length() - 1; i >= 0; i--) a.put(new JSONObject(all.getJSONObject(i), NOTICE));
                return new JSONObject().put("list", a);
            }
            default:
                throw unknown(r);
        }
    }

    /** Game points: coins of the configured kind buy points, kept per username (the partner's side). */
    private Object point(Req r) throws JSONException {
        Member m = me(r);
        JSONObject cfg = s.data.getJSONObject("point"), c = s.coin(null, cfg.getString("symbol"));
        switch (r.key) {
            case "GET /point/config":
                return new JSONObject().put("fd_symbol", c.getString("fd_symbol")).put("fd_contract", c.getString("fd_address"))
                        .put("fd_price", cfg.getString("price")).put("fd_name", c.getString("fd_name"));
            case "POST /point": {
                Wallet w = walletOf(m);
                check(s.coin(r.str("contract"), r.str("symbol")) == c, "포인트로 바꿀 수 없는 코인입니다.");
                String symbol = c.getString("fd_symbol");
                BigDecimal amount = amount(r.str("amount"));
                check(Store.free(w, symbol).compareTo(amount) >= 0, "잔액이 부족합니다.");
                move(w.free, symbol, amount.negate());
                move(s.points, m.username, amount.multiply(new BigDecimal(cfg.getString("price"))));
                return new JSONObject().put("balance", num(s.points.get(m.username)));
            }
            case "GET /users/balance":
                return new JSONObject().put("balance", num(s.points.getOrDefault(r.query.getOrDefault("username", ""), BigDecimal.ZERO)));
            default:
                throw unknown(r);
        }
    }
}
