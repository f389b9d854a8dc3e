// Stand-in for the app's backend: the seed catalogue (stations, timetable, classes, fares, extras,
// settings) read from seed.txt, with the timetable, price and date helpers built on it.
package backend;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Seed {

    record Station(String code, String desc, String longDesc, String type) {}
    record Klass(String code, String desc, BigDecimal factor, List<String> coaches, int rows) {}
    record Fare(String code, String desc, BigDecimal factor, BigDecimal refund, boolean changeable, boolean listed) {}
    record Feature(String code, String desc, BigDecimal price) {}
    record Extra(String code, String name, String desc, BigDecimal price, String idConf, String consum, int vat) {}
    record Train(String code, String operator, String product, String desc, LocalTime dep, List<String> stops, List<Integer> offs,
                 int delay, boolean restaurant, List<String> classes) {
        int idx(String station) {
            return stops.indexOf(station);
        }
        LocalDateTime at(LocalDate date, int stop) {
            return date.atTime(dep).plusMinutes(offs.get(stop));
        }
        boolean sellable() {
            return "AV".equals(operator);
        }
    }

    final Map<String, String> settings = new LinkedHashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, Klass> classes = new LinkedHashMap<>();
    final Map<String, Fare> fares = new LinkedHashMap<>();
    final Map<String, Feature> features = new LinkedHashMap<>();
    final Map<String, Extra> extras = new LinkedHashMap<>();
    final Map<String, Train> trains = new LinkedHashMap<>();
    /** The person, card, pass, ticket, commuter, banner and app records, for the Store to load. */
    final List<String[]> records = new ArrayList<>();

    Seed(InputStream in) throws Exception {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.strip();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\\|", -1);
                switch (f[0]) {
                    case "setting": settings.put(f[1], f[2]); break;
                    case "station": stations.put(f[1], new Station(f[1], f[2], f[3], f[4])); break;
                    case "class": classes.put(f[1], new Klass(f[1], f[2], new BigDecimal(f[3]), List.of(f[4].split(",")), Integer.parseInt(f[5]))); break;
                    case "fare": fares.put(f[1], new Fare(f[1], f[2], new BigDecimal(f[3]), new BigDecimal(f[4]), "1".equals(f[5]), "1".equals(f[6]))); break;
                    case "feature": features.put(f[1], new Feature(f[1], f[2], new BigDecimal(f[3]))); break;
                    case "extra": extras.put(f[1], new Extra(f[1], f[2], f[3], new BigDecimal(f[4]), f[5], f[6], Integer.parseInt(f[7]))); break;
                    case "train": {
                        List<String> stops = new ArrayList<>();
                        List<Integer> offs = new ArrayList<>();
                        for (String so : f[6].split(",")) {
                            stops.add(so.split(":")[0]);
                            offs.add(Integer.parseInt(so.split(":")[1]));
                        }
                        trains.put(f[1], new Train(f[1], f[2], f[3], f[4], LocalTime.parse(f[5]), stops, offs,
                                Integer.parseInt(f[7]), "1".equals(f[8]), List.of(f[9].split(","))));
                        break;
                    }
                    default: records.add(f);
                }
            }
        }
    }

    BigDecimal num(String setting) {
        return new BigDecimal(settings.get(setting));
    }

    String stationDesc(String code) {
        Station s = stations.get(code);
        return s == null ? code : s.desc();
    }

    String stationLong(String code) {
        Station s = stations.get(code);
        return s == null ? code : s.longDesc();
    }

    /** Trains that stop at origin and later at destination. */
    List<Train> between(String origin, String destination) {
        List<Train> out = new ArrayList<>();
        for (Train t : trains.values()) {
            int o = t.idx(origin), d = t.idx(destination);
            if (o >= 0 && d > o) out.add(t);
        }
        out.sort((a, b) -> a.at(LocalDate.now(), a.idx(origin)).compareTo(b.at(LocalDate.now(), b.idx(origin))));
        return out;
    }

    /** Whether a train can be sold for that day (within the sale horizon, not yet gone). */
    boolean onSale(Train t, LocalDate date, int from) {
        return !date.isBefore(LocalDate.now()) && !date.isAfter(LocalDate.now().plusDays(Integer.parseInt(settings.get("saleDays"))))
                && t.at(date, from).isAfter(LocalDateTime.now());
    }

    int minutes(Train t, int from, int to) {
        return t.offs().get(to) - t.offs().get(from);
    }

    /** Price of one seat in euros. */
    BigDecimal price(Train t, int from, int to, String klass, String fare) {
        Klass k = classes.get(klass);
        Fare f = fares.get(fare);
        if (k == null || f == null) return null;
        return num("pricePerMinute").multiply(BigDecimal.valueOf(minutes(t, from, to))).multiply(k.factor()).multiply(f.factor())
                .setScale(2, RoundingMode.HALF_UP);
    }

    BigDecimal featurePrice(List<String> codes) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String c : codes) if (features.containsKey(c)) sum = sum.add(features.get(c).price());
        return sum;
    }

    int points(BigDecimal euros) {
        return euros.multiply(num("pointsPerEuro")).setScale(0, RoundingMode.CEILING).intValue();
    }

    int earned(BigDecimal euros) {
        return euros.multiply(num("earnPerEuro")).setScale(0, RoundingMode.DOWN).intValue();
    }

    /** The conditions a fare shows: {TICK or CROSS, text}. */
    static List<String[]> conditions(Fare f) {
        int refund = f.refund().multiply(BigDecimal.valueOf(100)).intValue();
        return List.of(new String[] {refund > 0 ? "TICK" : "CROSS", refund > 0 ? "Anulación con devolución del " + refund + "%" : "Sin devolución al anular"},
                new String[] {f.changeable() ? "TICK" : "CROSS", f.changeable() ? "Cambios permitidos" : "No admite cambios"});
    }

    // ---- formats the app reads and writes ----

    static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter DASH_HM = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    static final DateTimeFormatter ISO_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final Pattern DMY = Pattern.compile("(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4}).*");

    /** Reads the dates the app sends: dd-MM-yyyy, dd/MM/yyyy, yyyy-MM-dd[...], xsd:dateTime. Null when none. */
    static LocalDate date(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        try {
            if (s.matches("\\d{4}-\\d{2}-\\d{2}T.*(Z|[+-]\\d{2}:?\\d{2})"))
                return Instant.parse(s.replaceAll("([+-]\\d{2})(\\d{2})$", "$1:$2")).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (Exception ignored) {
            // falls through to the plain day
        }
        if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) return LocalDate.parse(s.substring(0, 10));
        Matcher m = DMY.matcher(s);
        return m.matches() ? LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1))) : null;
    }

    /** Money as the app shows it: "45,30". */
    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString().replace('.', ',');
    }

    /** Money as a plain number: "45.30". */
    static String plain(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Reads "45,30" or "45.30". */
    static BigDecimal amount(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return new BigDecimal(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String duration(int minutes) {
        Duration d = Duration.ofMinutes(minutes);
        return d.toHours() + " h " + d.toMinutesPart() + " min";
    }

    static List<String> codes(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String c : joined.split(";;")) if (!c.isBlank()) out.add(c.trim());
        return out;
    }
}
