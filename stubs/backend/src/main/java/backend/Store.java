// Stand-in for the app's backend: the state it keeps in memory (users, purchases and tickets, seats,
// price quotes, payments, Plus cards, passes) and the operations the SOAP and REST sides share.
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps users, purchases with their tickets, Plus cards, passes, price quotes and payment orders
 * in memory, filled by the constructor from the seed's records, where day numbers in those records
 * count from today. Seat use is not stored on its own: taken() works it out from every valid
 * ticket of the purchases and passes, so seat() and free() see any change to those tickets at
 * once. Pricing and booking share one quote per user: quote() stores a signature and a sum, and
 * checkQuote() later requires both to match exactly. Payment orders for the card gateway and
 * PayPal live in their own maps, made by order() and removed by pay() once used.
 */
final class Store {

    /** A business error: the app's error code and the text it shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String description) {
            super(description);
            this.code = code;
        }
    }

    static final class Card {
        String alias, number, expiry, reference;
    }

    static final class User {
        String email, password, name, surname1, surname2, docType, docNumber, phone, phonePrefix = "34", paymentCode, token, terminal;
        boolean communication, thirdParty, showCancelled;
        final List<Map<String, Object>> frequent = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
    }

    static final class PlusCard {
        String number, document, owner, alias;
        int points;
        final Set<String> credited = new HashSet<>();
    }

    static final class Ticket {
        String code, locator, journey = "00001", klass, fare, coach, seat, state = "V", turn, pass;
        Seed.Train train;
        LocalDate date;
        int from, to;
        BigDecimal price;
        List<String> features = new ArrayList<>();
        /** name, surname 1, surname 2, document type, document number, e-mail, phone; null when not nominative. */
        String[] person;
        /** the holder lines of its wallet pass, as the Passbook screen sent them. */
        String holder = "";
        /** product code, price, sale day. */
        final List<String[]> extras = new ArrayList<>();

        LocalDateTime dep() {
            return train.at(date, from);
        }

        LocalDateTime arr() {
            return train.at(date, to);
        }

        String origin() {
            return train.stops().get(from);
        }

        String destination() {
            return train.stops().get(to);
        }

        boolean valid() {
            return "V".equals(state);
        }
    }

    static final class Purchase {
        String locator, owner, method = "", cardNumber = "", plusCard, terminal = "";
        LocalDateTime sold = LocalDateTime.now();
        final List<Ticket> tickets = new ArrayList<>();
    }

    static final class Pass {
        String code, purchase, owner, document, origin, destination, klass, type, desc, name, surnames;
        int trips;
        LocalDate from, to;
        LocalDateTime sold;
        final List<Ticket> taken = new ArrayList<>();
    }

    /** A price given to a user, or a payment order (card gateway, PayPal). */
    static final class Quote {
        String sig, auth, ok, ko;
        BigDecimal euros;
        boolean paid;
    }

    /** One leg of a request: a train, a day, a stretch, a class and its passengers. */
    static final class Leg {
        Seed.Train train;
        LocalDate date;
        int from, to;
        String klass;
        final List<String> fares = new ArrayList<>();
        final List<String[]> persons = new ArrayList<>();
        List<String> features = new ArrayList<>();

        String sig() {
            return train.code() + "|" + date + "|" + from + "|" + to + "|" + klass + "|" + fares + "|" + features;
        }
    }

    final Seed seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Purchase> purchases = new LinkedHashMap<>();
    final Map<String, PlusCard> plus = new LinkedHashMap<>();
    final Map<String, Pass> passes = new LinkedHashMap<>();
    final Map<String, Quote> quotes = new HashMap<>();
    final Map<String, Quote> orders = new HashMap<>();
    final Map<String, Quote> paypal = new HashMap<>();
    /** turn id of a train day -> ticket codes holding it. */
    final Map<String, Set<String>> turns = new HashMap<>();
    final List<String[]> commuter = new ArrayList<>(), banners = new ArrayList<>(), apps = new ArrayList<>();
    private long seq = 1000;

    Store(Seed seed) {
        this.seed = seed;
        LocalDate today = LocalDate.now();
        for (String[] f : seed.records) {
            switch (f[0]) {
                case "user": {
                    User u = new User();
                    u.email = f[1];
                    u.password = f[2];
                    u.name = f[3];
                    u.surname1 = f[4];
                    u.surname2 = f[5];
                    u.docType = f[6];
                    u.docNumber = f[7];
                    u.phone = f[8];
                    u.paymentCode = f[9];
                    users.put(key(u.email), u);
                    break;
                }
                case "card": {
                    Card c = new Card();
                    c.alias = f[2];
                    c.number = f[3];
                    c.expiry = f[4];
                    c.reference = f[5];
                    users.get(key(f[1])).cards.add(c);
                    break;
                }
                case "plus": {
                    PlusCard c = new PlusCard();
                    c.number = f[1];
                    c.document = f[2];
                    c.points = Integer.parseInt(f[3]);
                    c.owner = "-".equals(f[4]) ? null : key(f[4]);
                    c.alias = f[5];
                    plus.put(c.number, c);
                    break;
                }
                case "pass": {
                    Pass p = new Pass();
                    p.code = f[1];
                    p.purchase = f[2];
                    p.owner = "-".equals(f[3]) ? null : key(f[3]);
                    p.document = f[4];
                    p.origin = f[5];
                    p.destination = f[6];
                    p.klass = f[7];
                    p.trips = Integer.parseInt(f[8]);
                    p.from = today.plusDays(Integer.parseInt(f[9]));
                    p.to = today.plusDays(Integer.parseInt(f[10]));
                    p.type = f[11];
                    p.desc = f[12];
                    p.name = f[13];
                    p.surnames = f[14];
                    p.sold = p.from.atTime(10, 0);
                    passes.put(p.code, p);
                    break;
                }
                case "ticket": {
                    Purchase p = purchases.computeIfAbsent(f[1], k -> new Purchase());
                    p.locator = f[1];
                    p.method = "02";
                    p.cardNumber = "************0000";
                    Ticket t = new Ticket();
                    t.code = f[2];
                    t.locator = f[1];
                    t.train = seed.trains.get(f[3]);
                    t.date = today.plusDays(Integer.parseInt(f[4]));
                    t.from = t.train.idx(f[5]);
                    t.to = t.train.idx(f[6]);
                    t.klass = f[7];
                    t.fare = f[8];
                    t.coach = f[9];
                    t.seat = f[10];
                    t.price = seed.price(t.train, t.from, t.to, t.klass, t.fare);
                    p.tickets.add(t);
                    break;
                }
                case "commuter": commuter.add(f); break;
                case "banner": banners.add(f); break;
                case "app": apps.add(f); break;
                default: throw new IllegalArgumentException("unknown seed record " + f[0]);
            }
        }
    }

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase();
    }

    synchronized String next(String prefix) {
        return prefix + (++seq);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    User byToken(String token) {
        if (token == null || token.isBlank()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    User byTerminal(String terminal) {
        if (terminal == null || terminal.isBlank()) return null;
        for (User u : users.values()) if (terminal.equals(u.terminal)) return u;
        return null;
    }

    /** The user the credentials name: the password as sent at sign-up, or the terminal given at log-in. */
    User login(String email, String password, String terminal) {
        User u = users.get(key(email));
        if (u == null || !(u.password.equalsIgnoreCase(password == null ? "" : password) || (terminal != null && terminal.equals(u.terminal))))
            throw new Fail("VL02", "Usuario o contraseña incorrectos");
        return u;
    }

    List<Ticket> allTickets() {
        List<Ticket> out = new ArrayList<>();
        for (Purchase p : purchases.values()) out.addAll(p.tickets);
        for (Pass p : passes.values()) out.addAll(p.taken);
        return out;
    }

    Purchase purchaseOf(Ticket t) {
        return purchases.get(t.locator);
    }

    Ticket ticket(String code) {
        for (Ticket t : allTickets()) if (t.code.equals(code)) return t;
        return null;
    }

    // ---- seats ----

    static String seatCode(int row, char letter) {
        return String.format("%02d%c", row, letter);
    }

    boolean taken(Seed.Train train, LocalDate date, String coach, String seat, int from, int to) {
        for (Ticket t : allTickets())
            if (t.valid() && t.train == train && t.date.equals(date) && coach.equals(t.coach) && seat.equals(t.seat) && t.from < to && from < t.to)
                return true;
        return false;
    }

    int free(Seed.Train train, LocalDate date, String klass, int from, int to) {
        Seed.Klass k = seed.classes.get(klass);
        int n = 0;
        for (String coach : k.coaches())
            for (int r = 1; r <= k.rows(); r++)
                for (char l : "ABCD".toCharArray()) if (!taken(train, date, coach, seatCode(r, l), from, to)) n++;
        return n;
    }

    /**
     * Gives the tickets their seats: the chosen ones ({coach, seat}) while they last, then the first free.
     * Children under four (no price) travel without a seat.
     */
    void seat(List<Ticket> tickets, List<String[]> chosen) {
        Set<String> mine = new HashSet<>();
        int i = 0;
        for (Ticket t : tickets) {
            if (t.price != null && t.price.signum() == 0 && t.pass == null) {
                t.coach = "--";
                t.seat = "--";
                continue;
            }
            Seed.Klass k = seed.classes.get(t.klass);
            String[] s = i < chosen.size() ? chosen.get(i++) : null;
            if (s != null && (!k.coaches().contains(s[0]) || mine.contains(s[0] + "|" + s[1]) || taken(t.train, t.date, s[0], s[1], t.from, t.to)))
                throw new Fail("VL71", "La plaza " + s[1] + " del coche " + s[0] + " ya no está libre");
            search:
            for (String coach : k.coaches())
                for (int r = 1; r <= k.rows() && s == null; r++)
                    for (char l : "ABCD".toCharArray())
                        if (!mine.contains(coach + "|" + seatCode(r, l)) && !taken(t.train, t.date, coach, seatCode(r, l), t.from, t.to)) {
                            s = new String[] {coach, seatCode(r, l)};
                            break search;
                        }
            if (s == null) throw new Fail("VL71", "No quedan plazas libres en el tren");
            mine.add(s[0] + "|" + s[1]);
            t.coach = s[0];
            t.seat = s[1];
        }
    }

    // ---- legs and prices ----

    /** A leg from the codes a request carries; fareStr is the app's "fare;;price;;…@@" passenger string. */
    Leg leg(String train, String date, String origin, String destination, String klass, String fareStr, String featureStr) {
        Leg l = new Leg();
        l.train = seed.trains.get(train);
        l.date = Seed.date(date);
        if (l.train == null || l.date == null) throw new Fail("VL20", "No se ha encontrado el tren " + train);
        l.from = l.train.idx(origin);
        l.to = l.train.idx(destination);
        if (l.from < 0 || l.to <= l.from) throw new Fail("VL20", "El tren " + train + " no hace ese trayecto");
        l.klass = klass == null || klass.isBlank() ? l.train.classes().get(0) : klass;
        if (!l.train.classes().contains(l.klass)) throw new Fail("VL20", "El tren no lleva la clase " + l.klass);
        if (fareStr != null)
            for (String entry : fareStr.split("@@")) {
                if (entry.isBlank()) continue;
                String[] p = entry.split(";;", -1);
                String[] person = null;
                for (int i = 5; i < p.length; i++) if (p[i].contains("##")) person = p[i].split("##", -1);
                l.fares.add(p[0].trim());
                l.persons.add(person);
            }
        l.features = Seed.codes(featureStr);
        return l;
    }

    List<BigDecimal> seatPrices(Leg l) {
        List<BigDecimal> out = new ArrayList<>();
        for (String f : l.fares) {
            BigDecimal p = seed.price(l.train, l.from, l.to, l.klass, f);
            if (p == null) throw new Fail("VL13", "Tarifa no válida: " + f);
            if (p.signum() > 0) p = p.add(seed.featurePrice(l.features));
            out.add(p);
        }
        return out;
    }

    BigDecimal total(List<BigDecimal> prices) {
        BigDecimal s = BigDecimal.ZERO;
        for (BigDecimal p : prices) s = s.add(p);
        return s;
    }

    void quote(User u, String sig, BigDecimal euros) {
        Quote q = new Quote();
        q.sig = sig;
        q.euros = euros;
        quotes.put(u == null ? "" : key(u.email), q);
    }

    /** The booking must match the last price the user was given. */
    void checkQuote(User u, String sig, BigDecimal euros) {
        Quote q = quotes.get(key(u.email));
        if (q == null || !q.sig.equals(sig) || q.euros.compareTo(euros) != 0)
            throw new Fail("VL13", "El precio ha cambiado. Consulte de nuevo el precio antes de comprar.");
    }

    /** Extras of the app's listAncillaries text, checked against the seed prices; each {code, price, passenger number}. */
    List<String[]> extras(String listAncillaries) {
        List<String[]> out = new ArrayList<>();
        if (listAncillaries == null || listAncillaries.isBlank()) return out;
        for (Object o : Json.list(Json.map(Json.parse(listAncillaries)).get("listAncillaries"))) {
            Map<String, Object> a = Json.map(o);
            Seed.Extra e = seed.extras.get(Json.str(a, "productCode"));
            BigDecimal price = Seed.amount(Json.str(a, "price"));
            if (e == null || price == null || e.price().compareTo(price) != 0) throw new Fail("VL13", "El precio del servicio adicional ha cambiado");
            out.add(new String[] {e.code(), Seed.plain(e.price()), Json.str(a, "passengerNumber")});
        }
        return out;
    }

    /** New tickets of a leg, extras given to their passengers. */
    List<Ticket> tickets(Leg l, String locator, String journey, List<String[]> extras) {
        List<BigDecimal> prices = seatPrices(l);
        List<Ticket> out = new ArrayList<>();
        for (int i = 0; i < l.fares.size(); i++) {
            Ticket t = new Ticket();
            t.code = next("71000000");
            t.locator = locator;
            t.journey = journey;
            t.train = l.train;
            t.date = l.date;
            t.from = l.from;
            t.to = l.to;
            t.klass = l.klass;
            t.fare = l.fares.get(i);
            t.price = prices.get(i);
            t.person = l.persons.get(i);
            t.features = l.features;
            for (String[] e : extras)
                if (String.valueOf(i + 1).equals(e[2].replaceAll("\\.0$", ""))) t.extras.add(new String[] {e[0], e[1], LocalDate.now().format(Seed.SLASH)});
            out.add(t);
        }
        return out;
    }

    static BigDecimal sumExtras(List<String[]> extras) {
        BigDecimal s = BigDecimal.ZERO;
        for (String[] e : extras) s = s.add(new BigDecimal(e[1]));
        return s;
    }

    // ---- payment ----

    /**
     * Charges a purchase. pd holds the app's PurchasingData fields, pet the card gateway result (or null).
     * Methods: 02 bank card (a saved card with the payment code, or a gateway payment), 11 Plus points, 14 PayPal.
     */
    void pay(User u, Map<String, String> pd, Map<String, String> pet, BigDecimal euros, Purchase p) {
        String method = pd.getOrDefault("paymentMethodCode", "");
        p.method = method;
        switch (method) {
            case "11": {
                String number = pd.getOrDefault("alias", pd.getOrDefault("cardCode", ""));
                PlusCard c = plus.get(number);
                if (c == null) throw new Fail("VL76", "No se ha encontrado la tarjeta de puntos " + number);
                if (!c.document.equalsIgnoreCase(pd.getOrDefault("cvv", pd.getOrDefault("documentAssociated", ""))))
                    throw new Fail("VL68", "El documento no corresponde a la tarjeta de puntos");
                int pts = seed.points(euros);
                if (c.points < pts) throw new Fail("VL74", "La tarjeta no tiene puntos suficientes");
                c.points -= pts;
                p.plusCard = c.number;
                p.cardNumber = c.number;
                return;
            }
            case "14": {
                Quote o = paypal.get(pd.getOrDefault("cvv", ""));
                if (o == null || !o.paid) throw new Fail("VL70", "El pago con PayPal no se ha completado");
                if (o.euros.compareTo(euros) != 0) throw new Fail("VL13", "El importe pagado no coincide con el precio");
                paypal.remove(pd.get("cvv"));
                p.cardNumber = "PayPal";
                return;
            }
            case "02": {
                if (euros.signum() == 0) return;
                if (pet != null && !pet.getOrDefault("order", "").isEmpty()) {
                    Quote o = authorised(pet, "La pasarela de pago no ha autorizado el cargo");
                    if (o.euros.compareTo(euros) != 0) throw new Fail("VL13", "El importe pagado no coincide con el precio");
                    orders.remove(o.sig);
                    p.cardNumber = pet.getOrDefault("card", "");
                    if ("true".equals(pet.get("recordarTarjeta"))) saveCard(u, pet);
                    return;
                }
                checkPaymentCode(u, pd.get("transactionCode"));
                Card c = null;
                for (Card k : u.cards) if (k.alias.equals(pd.get("alias"))) c = k;
                if (c == null) throw new Fail("V288", "No tiene ninguna tarjeta guardada con ese nombre");
                p.cardNumber = c.number;
                return;
            }
            default: throw new Fail("VL70", "Forma de pago no admitida");
        }
    }

    static void checkPaymentCode(User u, String code) {
        if (u.paymentCode == null || u.paymentCode.isEmpty()) throw new Fail("V256", "No tiene código de pago. Asocie uno para pagar.");
        if (!u.paymentCode.equals(code)) throw new Fail("VL67", "El código de pago no es correcto");
    }

    /** The gateway order a card gateway result names, when the gateway authorised it. */
    Quote authorised(Map<String, String> pet, String refusal) {
        Quote o = orders.get(pet.getOrDefault("order", ""));
        if (o == null || !o.paid || !o.auth.equals(pet.get("autorizationNumber"))) throw new Fail("VL70", refusal);
        return o;
    }

    /** Saves the card of a card gateway result among the user's cards. */
    static void saveCard(User u, Map<String, String> pet) {
        Card c = new Card();
        c.number = pet.getOrDefault("card", "");
        c.alias = "Tarjeta " + c.number.substring(Math.max(0, c.number.length() - 4));
        c.expiry = pet.getOrDefault("expiration", "");
        c.reference = pet.getOrDefault("referenciaTarjeta", "");
        u.cards.add(c);
    }

    /** A payment order of the card gateway or PayPal, for the given amount. */
    Quote order(Map<String, Quote> book, String id, BigDecimal euros) {
        Quote o = new Quote();
        o.sig = id;
        o.euros = euros;
        book.put(id, o);
        return o;
    }

    /** Refunds what a ticket cost: Plus points go back to the card, points credited for it are taken back. */
    void refund(Purchase p, Ticket t, BigDecimal amount) {
        if (p.plusCard != null && plus.containsKey(p.plusCard)) plus.get(p.plusCard).points += seed.points(amount);
        for (PlusCard c : plus.values())
            if (c.credited.remove(t.code)) c.points = Math.max(0, c.points - seed.earned(t.price));
    }

    /** Refund of a ticket annulled now. */
    BigDecimal refundable(Ticket t) {
        return t.price.multiply(seed.fares.get(t.fare).refund()).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    List<Map<String, Object>> userCards(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (PlusCard c : plus.values())
            if (key(u.email).equals(c.owner))
                out.add(Json.obj("alias", c.alias, "balance", String.valueOf(c.points), "cardNumber", c.number,
                        "personalDocument", Json.obj("number", c.document, "type", u.docType), "type", "11"));
        return out;
    }
}
