// Stand-in for the app's backend: the SOAP side. Reads the request by local element names, picks the
// operation from the request bean (and its content), and answers in the shape the app's ksoap2 beans
// read: wrapper = request name + "Response", one child = request name + "Return".
// This file holds the catalogue and purchase operations; AfterSale holds the rest.
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;

final class Soap {

    final Store store;
    final Seed seed;
    final String base;
    private final AfterSale after;

    Soap(Store store, String base) {
        this.store = store;
        this.seed = store.seed;
        this.base = base;
        this.after = new AfterSale(this);
    }

    /** Answers one SOAP request body; returns {content type, envelope}. */
    String[] handle(byte[] body, String soapAction) {
        String soapNs = "http://schemas.xmlsoap.org/soap/envelope/";
        try {
            Element env = Xml.parse(body);
            soapNs = env.getNamespaceURI();
            Element wrapper = Xml.children(Xml.at(env, "Body"), null).get(0);
            Element in = Xml.children(wrapper, null).get(0);
            String op = operation(wrapper.getLocalName() + " " + (soapAction == null ? "" : soapAction), in);
            Xml x = new Xml();
            try {
                run(op, in, x);
            } catch (Store.Fail f) {
                x = new Xml().error(errorPrefix(op), f.code, f.getMessage());
            }
            String type = soapNs.contains("2003") ? "application/soap+xml; charset=utf-8" : "text/xml; charset=utf-8";
            return new String[] {type, Xml.envelope(soapNs, wrapper.getNamespaceURI() == null ? "" : wrapper.getNamespaceURI(), wrapper.getLocalName(), x.toString())};
        } catch (Exception e) {
            return new String[] {"text/xml; charset=utf-8", Xml.fault(soapNs, String.valueOf(e))};
        }
    }

    /** The operation from the request bean the app sends. */
    static String operation(String names, Element in) {
        switch (in.getLocalName()) {
            case "TrainStationInBean": return "stations";
            case "BannerInBean": return "banners";
            case "InfoAppInBean": return "apps";
            case "TravelInformationInBean": return "trips";
            case "TicketDetailInBean": return "detail";
            case "RouteTrainInBean": return "route";
            case "TrainCatalogueNewInBean": return "catalogue";
            case "FareListInBean": return "fares";
            case "PriceCalculateInBean": return "price";
            case "GrapSelecInBean": return "seatCheck";
            case "TrainInfoInBean": return "seatMap";
            case "BookingTicketInBean": return "booking";
            case "PaypalInBean": return "paypal";
            case "GetUserCardsInBean": return "cards";
            case "AnnulmentPriceInBean": return Xml.text(in, "totalPrice").isEmpty() ? "annulQuote" : "annul";
            case "TicketInformationInBean": return Xml.at(in, "bookingOutwardInBean") != null ? "change" : "validate";
            case "AssociateTicketInBean": return "link";
            case "GenPassbookInBean": return "passbook";
            case "PunctualityTrainInBean": return "punctuality";
            case "TempoCardInBean":
                return names.toLowerCase().contains("calcul") ? "plusCalculate" : Xml.text(in, "ticketCode").isEmpty() ? "plusConsult" : "plusCredit";
            case "SeasonTicketInBean": return "passes";
            case "UserSeasonTicketAsocInBean": return "linkPass";
            case "CloseTicketInBean": return Xml.text(in, "seasonTicketCode").isEmpty() ? "deformalise" : "formalise";
            default: throw new IllegalArgumentException("unknown request " + in.getLocalName());
        }
    }

    /** Prefix of the namespace the answer bean wants on errorCode / errorDescription. */
    static String errorPrefix(String op) {
        switch (op) {
            case "apps": return "n35:";
            case "route": return "n49:";
            case "seatMap": return "n51:";
            case "paypal": return "n46:";
            case "annulQuote": case "annul": return "n34:";
            case "punctuality": return "n54:";
            case "formalise": return "n33:";
            default: return "";
        }
    }

    private void run(String op, Element in, Xml x) {
        switch (op) {
            case "stations": stations(in, x); break;
            case "banners": banners(x); break;
            case "apps": apps(x); break;
            case "route": route(in, x); break;
            case "catalogue": catalogue(in, x); break;
            case "fares": fares(in, x); break;
            case "price": price(in, x); break;
            case "seatCheck": seatCheck(in, x); break;
            case "seatMap": seatMap(in, x); break;
            case "booking": booking(in, x); break;
            case "paypal": paypal(in, x); break;
            case "cards": cards(in, x); break;
            default: after.run(op, in, x);
        }
    }

    // ---- helpers shared with AfterSale ----

    /** The user the request's CredentialData names. */
    Store.User user(Element in) {
        Element c = Xml.at(in, "userData");
        if (c == null || Xml.at(c, "userId") == null) c = Xml.at(in, "credentialData");
        if (c == null) throw new Store.Fail("VL02", "Falta el usuario");
        return store.login(Xml.text(c, "userId"), Xml.text(c, "userPassword"), Xml.str(in, "terminalCode"));
    }

    /** The simple child elements of a bean, by local name. */
    static Map<String, String> fields(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Element c : Xml.children(e, null))
            if (Xml.children(c, null).isEmpty() && Xml.str(e, c.getLocalName()) != null) m.put(c.getLocalName(), Xml.str(e, c.getLocalName()));
        return m;
    }

    Store.Leg leg(Element booking) {
        return store.leg(Xml.text(booking, "trainCode"), Xml.text(booking, "travelDate"), Xml.text(booking, "originTrainStationCode"),
                Xml.text(booking, "arrivalTrainStationCode"), Xml.text(booking, "classCode"), Xml.text(booking, "fareInfoStr"), Xml.text(booking, "featureCodeStr"));
    }

    /** The seats picked on the seat map ({coach, seat}). */
    static List<String[]> chosen(Element owner) {
        List<String[]> out = new ArrayList<>();
        for (Element s : Xml.children(Xml.at(owner, "seatInfoPack"), null))
            if (!Xml.text(s, "seatCode").isEmpty()) out.add(new String[] {Xml.text(s, "carCode"), Xml.text(s, "seatCode")});
        return out;
    }

    static boolean present(Element booking) {
        return booking != null && !Xml.text(booking, "trainCode").isEmpty();
    }

    String url(String seedUrl) {
        return seedUrl.replace("{base}", base);
    }

    // ---- operations ----

    /** Every station; a request without an application code is refused. */
    private void stations(Element in, Xml x) {
        if (Xml.text(in, "applicationCode").isEmpty()) throw new Store.Fail("VL01", "Falta el código de aplicación");
        for (Seed.Station s : seed.stations.values())
            x.open("n43:station").leaf("code", s.code()).leaf("description", s.desc()).leaf("descriptionLong", s.longDesc())
                    .leaf("stationType", s.type()).close();
        x.leaf("lastUpdateStations", LocalDate.now().format(Seed.ISO));
    }

    /** The banners. */
    private void banners(Xml x) {
        for (String[] b : store.banners) x.open("infoBanner").leaf("n37:name", b[1]).leaf("n37:txt", url(b[2])).leaf("n37:img", url(b[3])).close();
    }

    /** The other apps and whether nominative tickets are on. */
    private void apps(Xml x) {
        for (String[] a : store.apps)
            x.open("n35:infoApps").leaf("n35:name", a[2]).leaf("n35:url", url(a[3])).leaf("n35:urlImg", url(a[4])).leaf("n35:id", a[1])
                    .leaf("n35:desc", a[5]).close();
        x.leaf("n35:lastUp", LocalDate.now().format(Seed.ISO)).leaf("n35:actNominativo", seed.settings.get("actNominativo"));
    }

    /** The stops of a train, marking where the asked stretch starts and ends. */
    private void route(Element in, Xml x) {
        Seed.Train t = seed.trains.get(Xml.text(in, "trainCode"));
        if (t == null) throw new Store.Fail("VL20", "No se ha encontrado el tren");
        LocalDate d = Seed.date(Xml.text(in, "travelDate"));
        if (d == null) d = LocalDate.now();
        String o = Xml.text(in, "origStationCode"), a = Xml.text(in, "arrivStationCode");
        int from = Math.max(0, t.idx(o)), to = t.idx(a) > from ? t.idx(a) : t.stops().size() - 1;
        x.open("n49:routeTrain").leaf("n49:trainCode", t.code()).leaf("n49:trainDesc", t.desc()).leaf("n49:travelTime", Seed.duration(seed.minutes(t, from, to)));
        for (int i = 0; i < t.stops().size(); i++) {
            String time = t.at(d, i).format(Seed.HM);
            x.open("n49:routeStation").leaf("n49:stationCode", t.stops().get(i)).leaf("n49:stationDesc", seed.stationDesc(t.stops().get(i)))
                    .leaf("n49:arrivalTime", i > 0 ? time : null).leaf("n49:departureTime", i < t.stops().size() - 1 ? time : null)
                    .leaf("n49:isCheckStationArrival", String.valueOf(i == to)).leaf("n49:isCheckStationDeparture", String.valueOf(i == from)).close();
        }
        x.close();
    }

    /** The trains a pass can be used on for a day. */
    private void catalogue(Element in, Xml x) {
        String o = Xml.text(in, "originTrainStationCode"), a = Xml.text(in, "arrivalTrainStationCode"), k = Xml.text(in, "classCode");
        LocalDate d = Seed.date(Xml.text(in, "travelDate"));
        if (d == null) throw new Store.Fail("VL20", "Fecha no válida");
        for (Seed.Train t : seed.between(o, a)) {
            int from = t.idx(o), to = t.idx(a);
            if (!t.sellable() || !seed.onSale(t, d, from)) continue;
            String klass = t.classes().contains(k) ? k : t.classes().get(0);
            int free = store.free(t, d, klass, from, to);
            x.open("n58:arrayTrainDataNew").leaf("trainCode", t.code()).leaf("trainDesc", t.desc())
                    .leaf("departureHour", t.at(d, from).format(Seed.HM)).leaf("arrivalHour", t.at(d, to).format(Seed.HM))
                    .leaf("availablesSeats", free).leaf("classCode", klass).leaf("classDesc", seed.classes.get(klass).desc())
                    .leaf("operatorCode", t.operator()).leaf("productCode", t.product()).leaf("trainGroupCodeForm", "1")
                    .leaf("blocked", "NO").leaf("completed", free > 0 ? "NO" : "SI").leaf("travelException", "NO")
                    .leaf("availableForSale", free > 0).leaf("originStationCode", o).leaf("originStationDes", seed.stationDesc(o))
                    .leaf("arrivalStationCode", a).leaf("arrivalStationDes", seed.stationDesc(a)).close();
        }
    }

    /** The fares a passenger can take on the chosen train(s), with the chosen one as default. */
    private void fares(Element in, Xml x) {
        int places = Math.max(1, num(Xml.text(in, "placesNumber")));
        Element out = Xml.at(in, "outwardTrainSelected"), back = Xml.at(in, "backTrainSelected");
        Store.Leg lo = store.leg(Xml.text(out, "codeTrain"), Xml.text(in, "originTravelDate"), Xml.text(in, "originTrainStationCode"),
                Xml.text(in, "arrivalTrainStationCode"), Xml.text(out, "codeClass"), null, Xml.text(out, "featureCodeStr"));
        int infants = num(Xml.text(in, "placesNumberChildUnderFour"));
        BigDecimal total = fareJourney(x, "n55:outwardJourneyFare", lo, first(Xml.text(out, "codeFare")), places, infants);
        if (back != null && !Xml.text(back, "codeTrain").isEmpty()) {
            Store.Leg lb = store.leg(Xml.text(back, "codeTrain"), Xml.text(in, "arrivalTravelDate"), Xml.text(in, "originTrainStationCodeReturn"),
                    Xml.text(in, "arrivalTrainStationCodeReturn"), Xml.text(back, "codeClass"), null, Xml.text(back, "featureCodeStr"));
            total = total.add(fareJourney(x, "n55:returnJourneyFare", lb, first(Xml.text(back, "codeFare")), places, infants));
        }
        x.leaf("totalPrice", Seed.money(total));
        String locator = Xml.text(in, "purchaseTicketCode");
        if (!locator.isEmpty()) {
            BigDecimal old = AfterSale.sum(after.changing(user(in), locator, Xml.text(in, "idJourney"), null, places));
            changeData(x, "n55:changeDataPrice", total, old);
        }
    }

    /** One fare journey a passenger, as the app shows one row each: the seats, then the children under four (their one fare). */
    private BigDecimal fareJourney(Xml x, String name, Store.Leg l, String chosen, int places, int infants) {
        if (!seed.fares.containsKey(chosen) || !seed.fares.get(chosen).listed()) chosen = "GL000";
        BigDecimal one = seed.price(l.train, l.from, l.to, l.klass, chosen);
        for (int p = 0; p < places + infants; p++) {
            boolean infant = p >= places;
            x.open(name).leaf("groupCode", "1").leaf("codeClass", l.klass).leaf("codeOccupancy", "SE").leaf("codeTrain", l.train.code())
                    .leaf("defaultFare", chosen).leaf("descOccupancy", "Sentado");
            for (Seed.Fare f : seed.fares.values()) {
                if (infant && f.factor().signum() != 0) continue;
                x.open("n55:fare").leaf("n1:fareCode", f.code()).leaf("n1:price", Seed.money(seed.price(l.train, l.from, l.to, l.klass, f.code())))
                        .leaf("n1:fareDescription", f.desc()).leaf("n1:codeCommercialClass", l.klass).leaf("n1:codeControlClass", l.klass)
                        .leaf("n1:isNominative", false).leaf("n1:isChildUnderFour", f.factor().signum() == 0);
                conditions(x, "n1:conditions", "n58:", f);
                x.close();
            }
            x.leaf("totalJourneyPrice", Seed.money(infant ? BigDecimal.ZERO : one)).leaf("trainDesc", l.train.desc()).close();
        }
        return one.multiply(BigDecimal.valueOf(places));
    }

    static void conditions(Xml x, String name, String prefix, Seed.Fare f) {
        for (String[] c : Seed.conditions(f)) x.open(name).leaf(prefix + "conditionType", c[0]).leaf(prefix + "condition", c[1]).close();
    }

    void changeData(Xml x, String name, BigDecimal newTotal, BigDecimal oldTotal) {
        BigDecimal fee = seed.num("changeFee");
        x.open(name).leaf("n47:changeCosts", Seed.money(fee)).leaf("n47:managementCosts", Seed.money(BigDecimal.ZERO))
                .leaf("n47:newTicketTotalPrice", Seed.money(newTotal)).leaf("n47:oldTicketTotalPrice", Seed.money(oldTotal))
                .leaf("n47:refundPaypal", Seed.money(BigDecimal.ZERO)).leaf("n47:chargePaypal", Seed.money(toPay(newTotal, oldTotal))).close();
    }

    /** What a change costs: the difference (never refunded) plus the change fee. */
    BigDecimal toPay(BigDecimal newTotal, BigDecimal oldTotal) {
        return newTotal.subtract(oldTotal).max(BigDecimal.ZERO).add(seed.num("changeFee"));
    }

    /** Seat prices (also for a change) from fares, passengers and extras; remembered as the user's quote. */
    private void price(Element in, Xml x) {
        Store.User u = user(in);
        boolean points = "11".equals(Xml.text(in, "purchasingData/paymentMethodCode"));
        Element od = Xml.at(in, "outwardJourneyPriceData"), bd = Xml.at(in, "backJourneyPriceData");
        Store.Leg lo = store.leg(Xml.text(od, "codeTrain"), Xml.text(in, "originTravelDate"), Xml.text(in, "originTrainStationCode"),
                Xml.text(in, "arrivalTrainStationCode"), Xml.text(od, "codeClass"), Xml.text(in, "outwardJourneyPriceDataStr"), Xml.text(in, "outwardJourneyFeatureStr"));
        Store.Leg lb = bd == null || Xml.text(bd, "codeTrain").isEmpty() ? null
                : store.leg(Xml.text(bd, "codeTrain"), Xml.text(in, "returnTravelDate"), Xml.text(in, "originTrainStationCodeReturn"),
                        Xml.text(in, "arrivalTrainStationCodeReturn"), Xml.text(bd, "codeClass"), Xml.text(in, "backJourneyPriceDataStr"), Xml.text(in, "backJourneyFeatureStr"));
        String locator = Xml.text(in, "purchaseTicketCode");
        List<Store.Ticket> old = locator.isEmpty() ? null : after.changing(u, locator, Xml.text(in, "idJourney"), null, lo.fares.size());
        List<BigDecimal> po = store.seatPrices(lo);
        BigDecimal total = store.total(po);
        seatPrices(x, "outwardJourneyPrice", po, lo, old, points);
        if (lb != null) {
            List<BigDecimal> pb = store.seatPrices(lb);
            total = total.add(store.total(pb));
            seatPrices(x, "returnJourneyPrice", pb, lb, null, points);
        }
        if (old == null) {
            store.quote(u, lo.sig() + (lb == null ? "" : "#" + lb.sig()), total);
        } else {
            BigDecimal oldTotal = AfterSale.sum(old);
            changeData(x, "n47:changeDataPrice", total, oldTotal);
            total = toPay(total, oldTotal);
            store.quote(u, "CMB|" + locator + "|" + lo.sig(), total);
        }
        x.leaf("totalPrice", points ? String.valueOf(seed.points(total)) : Seed.money(total));
    }

    private void seatPrices(Xml x, String name, List<BigDecimal> prices, Store.Leg l, List<Store.Ticket> old, boolean points) {
        x.open(name).leaf("journeyPrice", points ? String.valueOf(seed.points(store.total(prices))) : Seed.money(store.total(prices)));
        for (int i = 0; i < prices.size(); i++) {
            x.open("seatPriceInfo").leaf("fareCode", l.fares.get(i)).leaf("price", points ? String.valueOf(seed.points(prices.get(i))) : Seed.money(prices.get(i)))
                    .leaf("oldTicketPrice", old != null && i < old.size() ? Seed.money(old.get(i).price) : null)
                    .leaf("isNominative", l.persons.get(i) != null).leaf("isNominativeDataEdit", "true")
                    .open("n47:nominativeDataRequired").leaf("email", 0).leaf("telephone", 0).leaf("name", 1).leaf("surname1", 1)
                    .leaf("numDoc", 1).leaf("telephoneOrEmail", 1).close().leaf("generateRatesFeature", "").close();
        }
        x.close();
    }

    /** Whether the seats can be picked on a map (enough free seats on each leg). */
    private void seatCheck(Element in, Xml x) {
        boolean ok = true;
        for (String j : new String[] {"outwardJourney", "returnJourney"}) {
            Element e = Xml.at(in, j);
            if (e == null || Xml.text(e, "trainCode").isEmpty()) continue;
            Store.Leg l = store.leg(Xml.text(e, "trainCode"), Xml.text(e, "travelDate"), Xml.text(e, "origStationCode"), Xml.text(e, "arrivStationCode"),
                    Xml.text(e, "classCode"), null, null);
            ok &= store.free(l.train, l.date, l.klass, l.from, l.to) >= Math.max(1, num(Xml.text(e, "numTickets")));
        }
        x.leaf("allowGraphicalSelection", ok ? "1" : "0");
    }

    /** The coaches of the class with their seats, taken ones marked. */
    private void seatMap(Element in, Xml x) {
        Seed.Train t = seed.trains.get(Xml.text(in, "trainCode"));
        LocalDate d = Seed.date(Xml.text(in, "travelDate"));
        if (t == null || d == null) throw new Store.Fail("VL20", "No se ha encontrado el tren");
        String o = Xml.text(in, "origStationCode"), a = Xml.text(in, "arrivStationCode");
        int from = t.idx(o) < 0 ? 0 : t.idx(o), to = t.idx(a) > from ? t.idx(a) : t.stops().size() - 1;
        Seed.Klass k = seed.classes.get(t.classes().contains(Xml.text(in, "classCode")) ? Xml.text(in, "classCode") : t.classes().get(0));
        String most = null;
        int mostFree = -1;
        x.leaf("n51:trainCode", t.code());
        for (String coach : k.coaches()) {
            int free = 0;
            Xml rows = new Xml();
            for (int r = 1; r <= k.rows(); r++) {
                rows.open("n51:seatMat");
                for (char l : "AB@CD".toCharArray()) {
                    String code = l == '@' ? "@" : Store.seatCode(r, l);
                    boolean isFree = l != '@' && !store.taken(t, d, coach, code, from, to);
                    if (isFree) free++;
                    rows.open("n51:seatBean").leaf("n51:seatCode", code).leaf("n51:seatDirection", String.valueOf(r <= k.rows() / 2))
                            .leaf("n51:seatState", l == '@' ? "" : String.valueOf(isFree)).leaf("n51:seatType", l == '@' ? "@" : l == 'A' || l == 'D' ? "V" : "P")
                            .leaf("n51:seatDpto", "").close();
                }
                rows.close();
            }
            if (free > mostFree) {
                mostFree = free;
                most = coach;
            }
            x.open("n51:cars").leaf("n51:carCode", coach).leaf("n51:groupCode", "1").leaf("n51:classCode", k.code()).leaf("n51:numSeatFree", free)
                    .leaf("n51:rows", k.rows()).leaf("n51:columns", 5).leaf("n51:carNumber", coach);
            x.raw(rows.toString()).close();
        }
        x.leaf("n51:mostCarSeats", most);
    }

    /** The purchase. Checks the quote, takes the seats, charges and issues the tickets. */
    private void booking(Element in, Xml x) {
        Store.User u = user(in);
        Element ob = Xml.at(in, "bookingOutwardInBean"), bb = Xml.at(in, "bookingBackInBean");
        Store.Leg lo = leg(ob), lb = present(bb) ? leg(bb) : null;
        BigDecimal tickets = store.total(store.seatPrices(lo)).add(lb == null ? BigDecimal.ZERO : store.total(store.seatPrices(lb)));
        store.checkQuote(u, lo.sig() + (lb == null ? "" : "#" + lb.sig()), tickets);
        Store.Purchase p = new Store.Purchase();
        p.locator = store.next("LOC");
        p.owner = Store.key(u.email);
        p.terminal = Xml.text(in, "terminalCode");
        List<String[]> eo = store.extras(Xml.text(ob, "listAncillaries")), eb = lb == null ? List.of() : store.extras(Xml.text(bb, "listAncillaries"));
        List<Store.Ticket> to = store.tickets(lo, p.locator, "00001", eo);
        store.seat(to, chosen(ob));
        p.tickets.addAll(to);
        if (lb != null) {
            List<Store.Ticket> tb = store.tickets(lb, p.locator, "00002", eb);
            store.seat(tb, chosen(bb));
            p.tickets.addAll(tb);
        }
        BigDecimal euros = tickets.add(Store.sumExtras(eo)).add(Store.sumExtras(eb));
        store.pay(u, fields(Xml.at(in, "purchasingData")), fields(Xml.at(in, "purchasingData/peticionLorlavanServBean")), euros, p);
        store.purchases.put(p.locator, p);
        store.quotes.remove(Store.key(u.email));
        x.leaf("idReservaPlaza", store.next("R")).leaf("cdgoLocaliza", p.locator).leaf("cdgoOperacion", store.next("OP"))
                .leaf("fechaOperacion", LocalDateTime.now().format(Seed.STAMP));
    }

    /** A PayPal token for what the user is about to pay; the checkout page lives on this server. */
    private void paypal(Element in, Xml x) {
        Store.User u = user(in);
        BigDecimal euros;
        if ("POST-VNT".equals(Xml.text(in, "flow")) || "CMB".equals(Xml.text(in, "flow"))) {
            Store.Quote q = store.quotes.get(Store.key(u.email) + ("POST-VNT".equals(Xml.text(in, "flow")) ? "|POST-VNT" : ""));
            if (q == null) throw new Store.Fail("VL13", "Consulte el precio antes de pagar");
            euros = q.euros;
        } else {
            Element ob = Xml.at(in, "bookingOutwardInBean"), bb = Xml.at(in, "bookingBackInBean");
            Store.Leg lo = leg(ob);
            euros = store.total(store.seatPrices(lo)).add(Store.sumExtras(store.extras(Xml.text(ob, "listAncillaries"))));
            if (present(bb)) euros = euros.add(store.total(store.seatPrices(leg(bb)))).add(Store.sumExtras(store.extras(Xml.text(bb, "listAncillaries"))));
        }
        String token = store.next("EC-");
        store.order(store.paypal, token, euros);
        x.leaf("n46:token", token).leaf("n46:fecha", LocalDateTime.now().format(Seed.STAMP)).leaf("n46:url", base + "/paypal/checkout?token=" + token);
    }

    /** The user's saved bank cards and payment-code state. */
    private void cards(Element in, Xml x) {
        Store.User u = user(in);
        for (Store.Card c : u.cards) {
            // a card without a gateway reference has no reference element: the app reads an empty one as a broken card
            String reference = c.reference.isEmpty() ? null : c.reference;
            x.open("n56:userCards").leaf("alias", c.alias).leaf("creditCard", c.number).leaf("creditCardEncrypted", reference)
                    .leaf("expirationDate", c.expiry).leaf("paymentMethod", "02").leaf("cardRenferenceCode", reference).close();
        }
        x.leaf("n56:actPagoLorlaVan", true).leaf("n56:actCardPin", true).leaf("n56:existsCardPin", u.paymentCode != null && !u.paymentCode.isEmpty())
                .leaf("n56:actRegCardPin", true);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String first(String joined) {
        List<String> c = Seed.codes(joined);
        return c.isEmpty() ? "" : c.get(0);
    }
}
