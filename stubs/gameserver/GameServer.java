package gameserver;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import membersite.MemberSite;

/**
 * STAND-IN for the live-casino game server, for running and testing the app on this machine. It
 * is not the real server: it speaks the same protocol (WebSocket text frames
 * {"name": ..., "content": {...}}) on a local port, knows the players of the member-site
 * stand-in's users file, keeps balances in memory, and deals random rounds on the tables of
 * Game.ALL (at the ids of the app's table catalogue) while players are connected. Blackjack is
 * dealt to the seats that bet, gives each hand its turn, then lets the banker draw.
 * Run: java gameserver.GameServer [port]  (default 8090).
 */
public class GameServer extends WebSocketServer {

    static final int START_BET = 1, STOP_BET = 2, FINISH = 3;
    static final int BET_TIME = 15;          // seconds of betting in a round
    static final int PAUSE = 5;              // seconds from the result to the next round
    static final int DECIDE = 8;             // seconds to play or fold (three card poker), or for a blackjack hand's action
    static final int SHOE = 60;              // rounds in a shoe
    static final int PAGE = 20;              // bet histories in one page
    static final int ERR_CLOSED = -10001;    // betting is closed or the round is over
    static final int ERR_BALANCE = -10002;   // the bet or tip is more than the balance
    static final int ERR_NAME = -10003;      // nickname empty or taken
    static final int ERR_NOT_FOUND = -10004; // no such bet history
    static final int[] LIVE_HOST_TABLES = {61, 308};
    static final BigDecimal START_BALANCE = new BigDecimal("10000");

    static final ObjectMapper JSON = new ObjectMapper();
    static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    private final Properties users;
    private final Random random = new Random();
    private final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor();
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<Integer, Table> tables = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private long nextRoundId = 1;
    private long nextHistoryId = 1;

    public GameServer(int port, Properties users) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
        this.users = users;
        for (Game game : Game.ALL) tables.put(game.table, new Table(game));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        new GameServer(port, MemberSite.users()).start();
        System.out.println("game-server stand-in on ws://127.0.0.1:" + port + "/");
    }

    /** Returns once the server listens. */
    @Override
    public void start() {
        super.start();
        try {
            // Unlike WebSocketServer.start, which starts the server thread and returns at once,
            // this blocks until onStart counts the latch down, but it gives up after ten seconds
            // without any error, so a caller cannot tell a late start from a ready one.
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void stop(int timeout, String message) throws InterruptedException {
        loop.shutdownNow();
        super.stop(timeout, message);
    }

    @Override
    public void onStart() {
        loop.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                second();
            }
        }, 1, 1, TimeUnit.SECONDS);
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(new Session());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        e.printStackTrace();
    }

    /** Every message is handled on the one loop thread that also runs the rounds. */
    @Override
    public void onMessage(final WebSocket conn, final String text) {
        loop.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonNode frame = JSON.readTree(text);
                    handle(conn, frame.get("name").asText(), (ObjectNode) frame.get("content"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ------------------------------------------------------------------ requests

    void handle(WebSocket conn, String name, ObjectNode in) {
        Session session = conn.getAttachment();
        if (name.equals("authplayer")) {
            String player = null;
            for (String user : users.stringPropertyNames()) {
                if (MemberSite.token(user, users.getProperty(user)).equals(in.path("token").asText())) player = user;
            }
            if (player == null) {
                send(conn, "authplayerfail", NODES.objectNode());
                return;
            }
            Account account = accounts.get(player);
            if (account == null) {
                account = new Account(player, accounts.size() + 1);
                accounts.put(player, account);
            }
            session.account = account;
            ObjectNode out = NODES.objectNode();
            out.put("riskId", "0");
            out.put("id", account.id);
            out.put("nickname", account.nickname);
            out.put("avatar", account.avatar);
            send(conn, "authplayersucceed", out);
            send(conn, "balance", value(account.balance));
            return;
        }
        Account account = session.account;
        if (account == null) return;   // nothing is answered before authplayer succeeded
        Table table = tables.get(in.path("table").asInt());
        int tableId = in.path("table").asInt();
        ObjectNode out = NODES.objectNode();
        out.put("table", tableId);

        switch (name) {
            case "getbalance":
                send(conn, "balance", value(account.balance));
                break;
            case "servertime":
                send(conn, "servertime", value(System.currentTimeMillis()));
                break;
            case "showlobby": {
                ArrayNode list = NODES.arrayNode();
                for (Table t : tables.values()) {
                    ObjectNode info = list.addObject();
                    info.put("id", t.game.table);
                    info.put("gameName", t.game.name);
                    info.put("dealer", t.game.dealer);
                    info.put("ticks", BET_TIME);
                    info.put("displayStatus", t.status);
                    info.put("isLiveHostOnline", false);
                }
                send(conn, "showlobby", value(list));
                for (Table t : tables.values()) {
                    ObjectNode history = NODES.objectNode();
                    history.put("table", t.game.table);
                    history.put("list", t.recent(100));
                    send(conn, "history", history);
                }
                ObjectNode flags = NODES.objectNode();   // the operator's switches: tips on, mini games on
                flags.put("miniStatus", 1);
                flags.put("tipStatus", 1);
                send(conn, "operatorflag", flags);
                break;
            }
            case "hosttables":
            case "livehostschedule": {
                // a live host all day on the baccarat tables 61 and 308 (the app shows them in portrait)
                ArrayNode list = NODES.arrayNode();
                for (int id : LIVE_HOST_TABLES) {
                    ObjectNode host = list.addObject();
                    host.put("table", id);
                    host.put("host", "Host");
                    if (name.equals("livehostschedule")) {
                        host.put("start", "00:00");
                        host.put("end", "23:59");
                    }
                }
                send(conn, name + "succeed", value(list));
                break;
            }
            case "limits": {
                ArrayNode list = NODES.arrayNode();
                for (JsonNode id : in.path("tables")) {
                    if (!tables.containsKey(id.asInt())) continue;
                    ObjectNode tl = list.addObject();
                    tl.put("table", id.asInt());
                    ArrayNode limits = tl.putArray("limits");
                    for (Limit limit : Limit.ALL) limits.add(limit.json());
                }
                send(conn, "limits", value(list));
                break;
            }
            case "enter":
                if (table == null) {
                    send(conn, "entertablefailed", out);
                    break;
                }
                session.entered.add(tableId);
                session.limits.put(tableId, in.path("limit").asLong());
                enter(conn, session, table);
                break;
            case "exit":
                session.entered.remove(tableId);
                break;
            case "updatelimit":
                session.limits.put(tableId, in.path("limit").asLong());
                out.put("id", in.path("limit").asLong());
                send(conn, "tablelimit", out);
                if (table != null) send(conn, "betlimit", value(table.game.betLimits(tableId, Limit.find(in.path("limit").asLong()))));
                break;
            case "vbet":
                bet(conn, account, table, in);
                break;
            case "bethistory":
                bethistory(conn, account, in);
                break;
            case "bundleresult":
            case "blackjackbundleresult": {
                Record record = account.find(in.path("bundleid").asLong());
                if (record == null) send(conn, "bundleresulterr", value(ERR_NOT_FOUND));
                else send(conn, "bundleresult", value(record.bundle));
                break;
            }
            case "userbetstats":
                userbetstats(conn, account, in);
                break;
            case "enterroom":
                out.put("room", in.path("room").asInt());
                out.put("seat", 1);
                send(conn, "joinroomsuccess", out);
                break;
            case "roomlist": {
                // one room of seven seats, none taken by another player
                ArrayNode rooms = out.putArray("rooms");
                ArrayNode seats = rooms.addArray();
                for (int i = 0; i < 7; i++) seats.add(0);
                send(conn, "roomlist", out);
                break;
            }
            case "emote":
                out.put("value", in.path("value").asInt());
                out.put("name", account.nickname.isEmpty() ? account.name : account.nickname);
                out.put("avatar", String.valueOf(account.avatar));
                out.put("id", account.id);
                for (WebSocket c : getConnections()) {
                    Session s = c.getAttachment();
                    if (s != null && s.entered.contains(tableId)) send(c, "emotesucceed", out);
                }
                break;
            case "tip":
            case "hip": {
                BigDecimal amount = in.path("amount").getDecimalValue();
                if (amount == null || amount.compareTo(account.balance) > 0) {
                    out.put("error", ERR_BALANCE);
                    send(conn, name + "fail", out);
                    break;
                }
                account.balance = account.balance.subtract(amount);
                account.tips.add(new Object[]{System.currentTimeMillis(), amount});
                out.put("value", amount);
                send(conn, name + "succeed", out);
                break;
            }
            case "hit":
            case "stand":
            case "double":
            case "split":
            case "insurance":
                act(conn, account, table, name, in.path("pos").asInt(), out);
                break;
            case "p3play":
            case "p3fold": {
                // three card poker's decision on this round's ante: play stakes as much again on B,
                // fold gives the ante up
                out.put("time", in.path("time").asText());
                Map<String, BigDecimal> mine = table == null ? null : table.bets.get(account);
                BigDecimal ante = mine == null ? null : mine.get("A");
                if (ante == null || mine.containsKey("B") || name.equals("p3play") && ante.compareTo(account.balance) > 0) {
                    send(conn, name + "fail", out);
                    break;
                }
                if (name.equals("p3play")) {
                    account.balance = account.balance.subtract(ante);
                    mine.put("B", ante);
                    out.put("value", ante);
                } else {
                    mine.put("A+F", mine.remove("A"));   // a folded ante (ThreeCardPokerTypes), lost
                }
                send(conn, name + "succeed", out);
                break;
            }
            case "createuserinfo": {
                String nickname = in.path("name").asText().trim();
                boolean taken = false;
                for (Account a : accounts.values()) taken |= a != account && a.nickname.equalsIgnoreCase(nickname);
                if (nickname.isEmpty() || taken) {
                    ObjectNode error = NODES.objectNode();
                    error.put("error", ERR_NAME);
                    send(conn, "createuserinfofailed", error);
                    break;
                }
                account.nickname = nickname;
                account.avatar = in.path("avatar").asInt();
                send(conn, "createuserinfosucceed", value(nickname));
                break;
            }
            case "updateavatar":
                account.avatar = in.path("id").asInt();
                send(conn, "updateAvatarSucceed", value(account.avatar));
                break;
            default:
                break;   // "fold" and unknown names get no answer
        }
    }

    /** What a player needs on entering a table: its round, bet limits, history and own bets. */
    private void enter(WebSocket conn, Session session, Table t) {
        int tableId = t.game.table;
        ObjectNode last = NODES.objectNode();
        last.put("table", tableId);
        last.put("shoe", t.shoe);
        last.put("roundid", t.roundId);
        last.put("round", t.round);
        last.put("status", t.status);
        send(conn, "lastround", last);
        if (t.status == STOP_BET) {
            // cards already dealt this round
            ObjectNode cards = NODES.objectNode();
            cards.put("table", tableId);
            ArrayNode list = cards.putArray("value");
            if (t.outcome instanceof Game.Hands) {
                // blackjack: each hand whole, its cards newest first (BlackJackGame.dealFromCards)
                for (Map.Entry<Integer, List<String>> hand : ((Game.Hands) t.outcome).hands.entrySet()) {
                    ObjectNode c = list.addObject();
                    c.put("pos", hand.getKey());
                    c.put("u", owner(t, hand.getKey()) == session.account);
                    ArrayNode value = c.putArray("value");
                    for (String card : hand.getValue()) value.insert(0, card);
                }
            } else {
                for (String[] card : t.outcome.deals) {
                    ObjectNode c = list.addObject();
                    c.put("pos", Integer.parseInt(card[0]));
                    c.put("card", card[1]);
                }
            }
            send(conn, "cards", cards);
        }
        send(conn, "ticks", tableValue(tableId, BET_TIME));
        send(conn, "betlimit", value(t.game.betLimits(tableId, Limit.find(session.limits.get(tableId)))));
        ObjectNode history = NODES.objectNode();
        history.put("table", tableId);
        history.put("value", t.recent(100));
        send(conn, t.game.trend ? "history100" : "history15", history);
        ObjectNode current = NODES.objectNode();
        current.put("table", tableId);
        ArrayNode bets = current.putArray("value");
        Map<String, BigDecimal> mine = t.bets.get(session.account);
        if (mine != null) {
            for (Map.Entry<String, BigDecimal> e : mine.entrySet()) {
                ObjectNode bet = bets.addObject();
                bet.put("type", e.getKey());
                bet.put("betAmount", e.getValue());
            }
        }
        send(conn, "currentbets", current);
        send(conn, "balance", value(session.account.balance));
    }

    private void bet(WebSocket conn, Account account, Table t, ObjectNode in) {
        ObjectNode out = NODES.objectNode();
        out.put("table", in.path("table").asInt());
        out.put("time", in.path("time").asText());
        BigDecimal total = BigDecimal.ZERO;
        for (JsonNode amount : in.path("amount")) total = total.add(amount.getDecimalValue());
        int error = 0;
        if (t == null || t.status != START_BET || in.path("round").asLong() != t.roundId) error = ERR_CLOSED;
        else if (total.compareTo(account.balance) > 0) error = ERR_BALANCE;
        if (error != 0) {
            out.put("error", error);
            send(conn, "betfail", out);
            return;
        }
        account.balance = account.balance.subtract(total);
        Map<String, BigDecimal> mine = t.bets.get(account);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            t.bets.put(account, mine);
        }
        Iterator<JsonNode> amounts = in.path("amount").iterator();
        for (JsonNode cat : in.path("cat")) {
            BigDecimal amount = amounts.next().getDecimalValue();
            BigDecimal before = mine.get(cat.asText());
            mine.put(cat.asText(), before == null ? amount : before.add(amount));
        }
        out.put("cat", in.path("cat"));
        out.put("amount", in.path("amount"));
        send(conn, "betsucceed", out);
    }

    private void bethistory(WebSocket conn, Account account, ObjectNode in) {
        long from = in.path("starttime").asLong(), to = in.path("endtime").asLong();
        int skip = in.path("pageindex").asInt() * PAGE;
        ArrayNode list = NODES.arrayNode();
        for (Record r : account.records) {
            long time = r.history.get("createTime").asLong();
            if (time < from || time > to || skip-- > 0) continue;
            if (list.size() == PAGE) break;
            list.add(r.history);
        }
        send(conn, "bethistory", value(list));
    }

    private void userbetstats(WebSocket conn, Account account, ObjectNode in) {
        long from = in.path("starttime").asLong(), to = in.path("endtime").asLong();
        BigDecimal bet = BigDecimal.ZERO, returned = BigDecimal.ZERO, tips = BigDecimal.ZERO;
        for (Record r : account.records) {
            long time = r.history.get("createTime").asLong();
            if (time < from || time > to) continue;
            bet = bet.add(r.history.get("betAmount").getDecimalValue());
            returned = returned.add(r.history.get("returnAmount").getDecimalValue());
        }
        for (Object[] tip : account.tips) {
            long time = (Long) tip[0];
            if (time >= from && time <= to) tips = tips.add((BigDecimal) tip[1]);
        }
        ObjectNode live = NODES.objectNode();
        live.put("betAmount", bet);
        live.put("tipAmount", tips);
        live.put("returnAmount", returned);
        send(conn, "livebetstats", live);
        // no mini games are played here
        ObjectNode mini = NODES.objectNode();
        mini.put("betAmount", BigDecimal.ZERO);
        mini.put("tipAmount", BigDecimal.ZERO);
        mini.put("returnAmount", BigDecimal.ZERO);
        send(conn, "minibetstats", mini);
    }

    // ------------------------------------------------------------------ rounds

    /** Runs every second: each table moves on while any player is connected. */
    void second() {
        if (getConnections().isEmpty()) return;
        for (Table t : tables.values()) {
            int id = t.game.table;
            if (t.status == START_BET) {
                t.tick--;
                if (t.tick > 0) {
                    ObjectNode countdown = NODES.objectNode();
                    countdown.put("table", id);
                    countdown.put("tick", t.tick);
                    broadcast("countdown", countdown);
                } else {
                    t.status = STOP_BET;
                    t.tick = t.game.name.equals("three_card_pocker") ? DECIDE : 0;
                    broadcast("stopbetsucceed", tableValue(id, id));
                    t.outcome = t.game.play(random);
                    for (String[] card : t.outcome.deals) deal(t, Integer.parseInt(card[0]), card[1]);
                    if (t.outcome.ranks != null) {
                        t.outcome.ranks.put("table", id);
                        t.outcome.ranks.put("round", t.roundId);
                        broadcast("niuniuresult", t.outcome.ranks);
                    }
                    if (t.outcome instanceof Game.Hands) dealSeats(t);
                }
            } else if (t.status == STOP_BET) {
                if (t.tick > 0) {
                    // three card poker's players play or fold, a blackjack hand acts, while this counts down
                    t.tick--;
                    actiondown(t);
                    if (t.tick == 0 && t.turn > 0) nextTurn(t);   // time is up: the hand stands
                } else {
                    commit(t);
                }
            } else if (--t.tick <= 0) {
                startRound(t);
            }
        }
    }

    private void startRound(Table t) {
        int id = t.game.table;
        if (t.round >= SHOE) {
            t.shoe++;
            t.round = 0;
            t.results.clear();
            broadcast("newshoesucceed", tableValue(id, id));
            broadcast("trends", tableValue(id, NODES.arrayNode()));
        }
        t.round++;
        t.roundId = nextRoundId++;
        t.status = START_BET;
        t.tick = BET_TIME;
        t.bets.clear();
        ObjectNode start = NODES.objectNode();
        start.put("table", id);
        start.put("round", t.round);
        start.put("roundid", t.roundId);
        start.put("shoe", t.shoe);
        broadcast("startbetsucceed", start);
        broadcast("ticks", tableValue(id, BET_TIME));
    }

    /** Announces the result, then pays each player who bet this round. */
    private void commit(Table t) {
        int id = t.game.table;
        Game.Outcome o = t.outcome;
        ObjectNode result = NODES.objectNode();
        result.put("table", id);
        result.put("result", o.result);
        result.put("roundid", t.roundId);
        result.put("shoe", t.shoe);
        result.put("round", t.round);
        result.put("cards", o.cards);
        t.results.add(result);
        if (t.results.size() > 100) t.results.remove(0);
        broadcast("commitsucceed", result);
        t.status = FINISH;
        t.tick = PAUSE;

        for (Map.Entry<Account, Map<String, BigDecimal>> entry : t.bets.entrySet()) {
            Account account = entry.getKey();
            BigDecimal bet = BigDecimal.ZERO, reward = BigDecimal.ZERO;
            ArrayNode bundle = NODES.arrayNode();
            for (Map.Entry<String, BigDecimal> b : entry.getValue().entrySet()) {
                BigDecimal returned = b.getValue().multiply(o.pays(b.getKey()));
                bet = bet.add(b.getValue());
                reward = reward.add(returned);
                ObjectNode item = bundle.addObject();
                item.put("type", b.getKey());
                item.put("code", t.game.code(b.getKey()));
                item.put("betAmount", b.getValue());
                item.put("returnAmount", returned);
                item.put("result", returned.signum() > 0 ? "win" : "lose");
                o.describe(item, b.getKey());
            }
            account.balance = account.balance.add(reward);
            ObjectNode history = NODES.objectNode();
            history.put("id", nextHistoryId++);
            history.put("gameId", t.game.gameId);
            history.put("tableId", id);
            history.put("roundId", t.roundId);
            history.put("shoeIndex", t.shoe);
            history.put("roundIndex", t.round);
            history.put("createTime", System.currentTimeMillis());
            history.put("status", FINISH);
            history.put("result", o.result);
            history.put("cards", o.cards);
            history.put("betAmount", bet);
            history.put("returnAmount", reward);
            account.records.add(0, new Record(history, bundle));

            ObjectNode out = NODES.objectNode();
            out.put("table", id);
            out.put("reward", reward);
            out.put("bet", bet);
            sendTo(account, "reward", out);
        }
    }

    // ------------------------------------------------------------------ blackjack

    /** The player who first staked an ante on the seat of a blackjack position plays its hands. */
    private Account owner(Table t, int pos) {
        for (Map.Entry<Account, Map<String, BigDecimal>> e : t.bets.entrySet()) {
            if (e.getValue().containsKey("A" + (pos - pos % 10))) return e.getKey();
        }
        return null;
    }

    /** A card dealt at a table; u marks a card of the receiving player's own blackjack seat. */
    private void deal(Table t, int pos, String card) {
        Account owner = owner(t, pos);
        for (WebSocket c : getConnections()) {
            Session s = c.getAttachment();
            if (s == null || s.account == null) continue;
            ObjectNode deal = NODES.objectNode();
            deal.put("table", t.game.table);
            deal.put("pos", pos);
            deal.put("card", card);
            deal.put("u", s.account == owner);
            send(c, "deal", deal);
        }
    }

    private void draw(Table t, int pos) {
        deal(t, pos, ((Game.Hands) t.outcome).draw(pos));
    }

    /** The decision time left to the hand that has the turn (or to three card poker's players). */
    private void actiondown(Table t) {
        ObjectNode action = NODES.objectNode();
        action.put("table", t.game.table);
        if (t.turn > 0) action.put("pos", t.turn);
        action.put("tick", t.tick);
        broadcast("actiondown", action);
    }

    /** Deals a card to each seat with an ante, one to the banker, a second to the seats; then the turns begin. */
    private void dealSeats(Table t) {
        for (int round = 0; round < 2; round++) {
            for (int seat = 10; seat <= 40; seat += 10) {
                if (owner(t, seat) == null) continue;
                draw(t, seat);
                if (round == 0) t.turns.add(seat);
            }
            if (round == 0) draw(t, Game.Hands.BANKER);
        }
        nextTurn(t);
    }

    /** The next hand takes its turn; after the last one the banker draws to 17 and the next second settles. */
    private void nextTurn(Table t) {
        Game.Hands hands = (Game.Hands) t.outcome;
        t.turn = t.turns.isEmpty() ? 0 : t.turns.remove(0);
        if (t.turn > 0) {
            turn(t);
            return;
        }
        t.tick = 0;
        while (hands.total(Game.Hands.BANKER) < 17) draw(t, Game.Hands.BANKER);
    }

    /** Gives the hand its actions and decision time; a split hand gets its second card first, and 21 or more is done. */
    private void turn(Table t) {
        Game.Hands hands = (Game.Hands) t.outcome;
        if (hands.hand(t.turn).size() == 1) draw(t, t.turn);
        if (hands.total(t.turn) >= 21) {
            endTurn(t);
            return;
        }
        t.tick = DECIDE;
        sendTo(owner(t, t.turn), "actions", tableValue(t.game.table, hands.actions(t.turn)));
        actiondown(t);
    }

    private void endTurn(Table t) {
        t.tick = 0;
        actiondown(t);
        nextTurn(t);
    }

    /**
     * A player's action on the blackjack hand that has the turn: hit draws a card; stand ends the
     * turn; double stakes the ante again (D), draws one card and ends the turn; split stakes the
     * ante again on a second hand at pos + 1, played next; insurance stakes half the ante (B).
     * Refused ("...failed"; stand unanswered) when the hand is not the player's, does not have
     * the turn or does not allow it, or the balance does not cover the stake.
     */
    private void act(WebSocket conn, Account account, Table t, String name, int pos, ObjectNode out) {
        String code = String.valueOf(Arrays.asList("hit", "stand", "double", "fold", "split", "insurance").indexOf(name));
        Map<String, BigDecimal> mine = t == null ? null : t.bets.get(account);
        if (t == null || !(t.outcome instanceof Game.Hands) || t.status != STOP_BET || pos != t.turn || owner(t, pos) != account
                || !((Game.Hands) t.outcome).actions(pos).contains(code)) {
            if (!name.equals("stand")) send(conn, name + "failed", out);
            return;
        }
        BigDecimal ante = mine.get("A" + pos);
        String key = name.equals("double") ? "D" + pos : name.equals("split") ? "A" + (pos + 1) : "B" + pos;
        BigDecimal stake = name.equals("insurance") ? ante.divide(new BigDecimal(2)) : ante;
        if (!name.equals("hit") && !name.equals("stand")) {
            if (mine.containsKey(key) || stake.compareTo(account.balance) > 0) {
                send(conn, name + "failed", out);
                return;
            }
            account.balance = account.balance.subtract(stake);
            mine.put(key, stake);
            out.put("value", stake);
            send(conn, name.equals("split") ? "splitSucceed" : name + "succeed", out);
        }
        if (name.equals("split")) {
            ((Game.Hands) t.outcome).split(pos);
            t.turns.add(0, pos + 1);
            ObjectNode split = NODES.objectNode();
            split.put("table", t.game.table);
            split.put("pos", pos);
            broadcast("split", split);
        }
        if (name.equals("hit") || name.equals("double")) draw(t, pos);
        if (name.equals("stand") || name.equals("double")) endTurn(t);
        else if (!name.equals("insurance")) turn(t);
    }

    // ------------------------------------------------------------------ sending

    private void sendTo(Account account, String name, ObjectNode content) {
        for (WebSocket c : getConnections()) {
            Session s = c.getAttachment();
            if (s != null && s.account == account) send(c, name, content);
        }
    }

    private void broadcast(String name, ObjectNode content) {
        for (WebSocket c : getConnections()) {
            Session s = c.getAttachment();
            if (s != null && s.account != null) send(c, name, content);
        }
    }

    static void send(WebSocket conn, String name, ObjectNode content) {
        if (!conn.isOpen()) return;
        ObjectNode frame = NODES.objectNode();
        frame.put("name", name);
        frame.put("content", content);
        conn.send(frame.toString());
    }

    static ObjectNode value(Object value) {
        return tableValue(null, value);
    }

    /** {"table": table, "value": value}; without the table when it is null. */
    static ObjectNode tableValue(Integer table, Object value) {
        ObjectNode node = NODES.objectNode();
        if (table != null) node.put("table", table);
        node.put("value", value instanceof JsonNode ? (JsonNode) value : JSON.<JsonNode>valueToTree(value));
        return node;
    }

    // ------------------------------------------------------------------ state

    static class Session {
        Account account;
        final Set<Integer> entered = new HashSet<>();
        final Map<Integer, Long> limits = new HashMap<>();
    }

    static class Account {
        final String name;
        final long id;
        BigDecimal balance = START_BALANCE;
        String nickname = "";
        int avatar;
        final List<Record> records = new ArrayList<>();   // newest first
        final List<Object[]> tips = new ArrayList<>();    // {time, amount}

        Account(String name, long id) {
            this.name = name;
            this.id = id;
        }

        Record find(long historyId) {
            for (Record r : records) if (r.history.get("id").asLong() == historyId) return r;
            return null;
        }
    }

    static class Record {
        final ObjectNode history;
        final ArrayNode bundle;

        Record(ObjectNode history, ArrayNode bundle) {
            this.history = history;
            this.bundle = bundle;
        }
    }

    static class Table {
        final Game game;
        int shoe = 1, round, status = FINISH, tick = 1;
        long roundId;
        Game.Outcome outcome;
        int turn;                                             // the blackjack hand that has the turn, 0 for none
        final List<Integer> turns = new ArrayList<>();        // the hands still to play
        final List<ObjectNode> results = new ArrayList<>();   // oldest first
        final Map<Account, Map<String, BigDecimal>> bets = new LinkedHashMap<>();

        Table(Game game) {
            this.game = game;
        }

        /** The last results in the order the app keeps them (see Game.newestFirst). */
        ArrayNode recent(int max) {
            ArrayNode list = NODES.arrayNode();
            List<ObjectNode> last = results.subList(Math.max(0, results.size() - max), results.size());
            for (ObjectNode r : last) {
                if (game.newestFirst()) list.insert(0, r);
                else list.add(r);
            }
            return list;
        }
    }

    /** A table limit: id, bet range and chips. */
    static class Limit {
        static final Limit[] ALL = {
                new Limit(1, 10, 1000, 10, 20, 50, 100, 500),
                new Limit(2, 100, 10000, 100, 200, 500, 1000, 5000)};

        final long id;
        final double min, max;
        final double[] chips;

        Limit(long id, double min, double max, double... chips) {
            this.id = id;
            this.min = min;
            this.max = max;
            this.chips = chips;
        }

        static Limit find(Long id) {
            for (Limit l : ALL) if (id != null && l.id == id) return l;
            return ALL[0];
        }

        ObjectNode json() {
            ObjectNode node = NODES.objectNode();
            node.put("id", id);
            node.put("min", min);
            node.put("max", max);
            ArrayNode list = node.putArray("chips");
            for (double c : chips) list.add(c);
            return node;
        }
    }
}
