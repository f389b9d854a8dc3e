/*
 * Maps the JourneyInfo model onto a Realm table of sixteen string columns, so that every field
 * read or write on a managed object goes to a database row instead of a Java field.
 * JourneyInfoColumnInfo looks up each property's column index once per schema. The getters and
 * setters use those indices through the ProxyState that realm$injectObjectContext builds from a
 * per-thread context. The static methods move data in and out: from a JSON object or stream,
 * through copyOrUpdate and copy with an OsObjectBuilder, through direct native table writes in
 * insert and insertOrUpdate, and back to a plain object in createDetachedCopy. newProxyInstance
 * must set that per-thread context before constructing a proxy and clear it afterwards, because
 * realm$injectObjectContext reads the proxy's realm, row and column info from there.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ticket.datamanager.model.JourneyInfo;

/**
 * The class extends the model so it can stand in wherever a JourneyInfo is expected, and it
 * implements the proxy interface whose realmGet$ and realmSet$ methods are what the static helpers
 * below call on both managed and unmanaged objects.
 */
@SuppressWarnings("keyfor")
public class ticket_datamanager_model_JourneyInfoRealmProxy
    extends ticket.datamanager.model.JourneyInfo
    implements RealmObjectProxy, ticket_datamanager_model_JourneyInfoRealmProxyInterface {

  /**
   * Holds the column index of each of the sixteen properties, looked up by name in one schema, so
   * that the accessors address columns by number and never search by name. An instance belongs to
   * one schema, and the two copy methods duplicate it when the column info is copied.
   */
  public static final class JourneyInfoColumnInfo extends ColumnInfo {
    /**
     * Each index field is filled by addColumnDetails in the schema constructor and copied verbatim
     * by copy(ColumnInfo, ColumnInfo); every getter, setter, insert and builder call addresses its
     * column through these values, and an index field that is never assigned keeps Java's default
     * of 0.
     */
    public long arrivalDateIndex;
    public long arrivalTimeIndex;
    public long arrivalTrainStationCodeIndex;
    public long arrivalTrainStationDescriptionIndex;
    public long classCodeIndex;
    public long classDescriptionIndex;
    public long coachNumberIndex;
    public long originTrainStationCodeIndex;
    public long originTrainStationDescriptionIndex;
    public long seatCodeIndex;
    public long trainCodeIndex;
    public long trainDescriptionIndex;
    public long travelDateIndex;
    public long travelTimeIndex;
    public long origTrainStationShortDescIndex;
    public long arrivalTrainStationShortDescIndex;
    /**
     * The largest column index in the JourneyInfo table, read from the schema after all columns
     * are registered; copy passes it to the OsObjectBuilder together with the table.
     */
    public long maxColumnIndexValue;

    /**
     * The 16 given to super equals the number of addColumnDetails calls that follow. Both name
     * arguments in each call are the same string because the Java field name and the stored
     * property name are identical for every column here.
     */
    public JourneyInfoColumnInfo(OsSchemaInfo schemaInfo) {
      super(16);
      // The lookup uses the same "JourneyInfo" string as createExpectedObjectSchemaInfo and
      // getSimpleClassName, so all three must change together.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("JourneyInfo");
      // addColumnDetails returns the column's index in this particular schema, so the values are
      // read at runtime rather than written into the code and can differ between Realm files.
      this.arrivalDateIndex = addColumnDetails("arrivalDate", "arrivalDate", objectSchemaInfo);
      this.arrivalTimeIndex = addColumnDetails("arrivalTime", "arrivalTime", objectSchemaInfo);
      this.arrivalTrainStationCodeIndex = addColumnDetails("arrivalTrainStationCode", "arrivalTrainStationCode", objectSchemaInfo);
      this.arrivalTrainStationDescriptionIndex = addColumnDetails("arrivalTrainStationDescription", "arrivalTrainStationDescription", objectSchemaInfo);
      this.classCodeIndex = addColumnDetails("classCode", "classCode", objectSchemaInfo);
      this.classDescriptionIndex = addColumnDetails("classDescription", "classDescription", objectSchemaInfo);
      this.coachNumberIndex = addColumnDetails("coachNumber", "coachNumber", objectSchemaInfo);
      this.originTrainStationCodeIndex = addColumnDetails("originTrainStationCode", "originTrainStationCode", objectSchemaInfo);
      this.originTrainStationDescriptionIndex = addColumnDetails("originTrainStationDescription", "originTrainStationDescription", objectSchemaInfo);
      this.seatCodeIndex = addColumnDetails("seatCode", "seatCode", objectSchemaInfo);
      this.trainCodeIndex = addColumnDetails("trainCode", "trainCode", objectSchemaInfo);
      this.trainDescriptionIndex = addColumnDetails("trainDescription", "trainDescription", objectSchemaInfo);
      this.travelDateIndex = addColumnDetails("travelDate", "travelDate", objectSchemaInfo);
      this.travelTimeIndex = addColumnDetails("travelTime", "travelTime", objectSchemaInfo);
      this.origTrainStationShortDescIndex = addColumnDetails("origTrainStationShortDesc", "origTrainStationShortDesc", objectSchemaInfo);
      this.arrivalTrainStationShortDescIndex = addColumnDetails("arrivalTrainStationShortDesc", "arrivalTrainStationShortDesc", objectSchemaInfo);
      // Read after the sixteen registrations, once the schema is fully resolved.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor: super receives src and the mutability flag, and then copy transfers the
     * sixteen indices and maxColumnIndexValue; src must be a JourneyInfoColumnInfo, or the cast
     * inside copy throws ClassCastException.
     */
    public JourneyInfoColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Returns a new instance with this one's indices and the requested mutability, by way of the
     * copy constructor.
     */
    @Override
    public final ColumnInfo copy(boolean mutable) {
      return new JourneyInfoColumnInfo(this, mutable);
    }

    /**
     * Field-by-field transfer. Both arguments are cast, so any other ColumnInfo subtype throws
     * ClassCastException. Each index field, maxColumnIndexValue included, has to be listed here,
     * or a copied column info would keep 0 for the one left out.
     */
    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final JourneyInfoColumnInfo src = (JourneyInfoColumnInfo) rawSrc;
      final JourneyInfoColumnInfo dst = (JourneyInfoColumnInfo) rawDst;
      dst.arrivalDateIndex = src.arrivalDateIndex;
      dst.arrivalTimeIndex = src.arrivalTimeIndex;
      dst.arrivalTrainStationCodeIndex = src.arrivalTrainStationCodeIndex;
      dst.arrivalTrainStationDescriptionIndex = src.arrivalTrainStationDescriptionIndex;
      dst.classCodeIndex = src.classCodeIndex;
      dst.classDescriptionIndex = src.classDescriptionIndex;
      dst.coachNumberIndex = src.coachNumberIndex;
      dst.originTrainStationCodeIndex = src.originTrainStationCodeIndex;
      dst.originTrainStationDescriptionIndex = src.originTrainStationDescriptionIndex;
      dst.seatCodeIndex = src.seatCodeIndex;
      dst.trainCodeIndex = src.trainCodeIndex;
      dst.trainDescriptionIndex = src.trainDescriptionIndex;
      dst.travelDateIndex = src.travelDateIndex;
      dst.travelTimeIndex = src.travelTimeIndex;
      dst.origTrainStationShortDescIndex = src.origTrainStationShortDescIndex;
      dst.arrivalTrainStationShortDescIndex = src.arrivalTrainStationShortDescIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class is initialised and then shared by every caller of
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Stays null until realm$injectObjectContext runs; every getter and setter reads its index
   * fields.
   */
  private JourneyInfoColumnInfo columnInfo;
  /**
   * Binds this proxy to its Realm instance and row, and carries the under-construction flag and
   * the default-value and excluded-field settings taken from the per-thread context.
   */
  private ProxyState<ticket.datamanager.model.JourneyInfo> proxyState;

  /**
   * proxyState must already be set by realm$injectObjectContext when this line runs. Marking
   * construction as finished switches every setter from its default-value path to the checked
   * write path.
   */
  public ticket_datamanager_model_JourneyInfoRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the realm, row, column info and construction options from the thread's
   * RealmObjectContext into a new ProxyState. The early return makes repeated calls harmless: the
   * first call binds the proxy, and later calls cannot rebind it to another row. newProxyInstance
   * fills the context just before constructing a proxy, and that is where these values come from.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes that the context holds this class's column info; newProxyInstance passes
    // exactly the column info for JourneyInfo.
    this.columnInfo = (JourneyInfoColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<ticket.datamanager.model.JourneyInfo>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads arrivalDate from the bound row through the index resolved in JourneyInfoColumnInfo.
   * checkIfValid runs first, so a read through a Realm that has been closed, or used from the
   * wrong thread, fails there instead of touching the row. A null column gives null.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$arrivalDate() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalDateIndex);
  }

  /**
   * Has two paths. While the proxy is still being constructed, a write is kept only if the context
   * accepted default values, and it then goes through the table with a trailing true flag;
   * otherwise it is dropped. After construction, the Realm is validated, and then null becomes
   * setNull and any other value becomes setString.
   */
  @Override
  public void realmSet$arrivalDate(String value) {
    // For example, newProxyInstance passes false for accepting default values, so a value assigned
    // while a proxy built by copy is still being constructed never reaches the row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // During construction the write goes through the row's table, with the row index passed
      // explicitly, instead of through the Row object.
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.arrivalDateIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.arrivalDateIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Reached only after construction has finished; validation comes before any write.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      // Null is stored as a real null, not as an empty string, and the early return keeps
      // setString from ever being called with null.
      proxyState.getRow$realm().setNull(columnInfo.arrivalDateIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.arrivalDateIndex, value);
  }

  /**
   * Returns the arrivalTime column of the bound row. Nothing is cached in Java fields, so each
   * call reads the row again.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$arrivalTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTimeIndex);
  }

  /**
   * A null argument clears arrivalTime on both paths. The construction path returns early and
   * never reaches checkIfValid.
   */
  @Override
  public void realmSet$arrivalTime(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.arrivalTimeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.arrivalTimeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.arrivalTimeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.arrivalTimeIndex, value);
  }

  /**
   * Validates the Realm before touching the row, so a proxy whose Realm has been closed throws on
   * read instead of returning a value.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$arrivalTrainStationCode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationCodeIndex);
  }

  /**
   * Writes go to arrivalTrainStationCodeIndex; only that index decides which column receives the
   * value, so swapping two index fields would store values under the wrong property.
   */
  @Override
  public void realmSet$arrivalTrainStationCode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.arrivalTrainStationCodeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.arrivalTrainStationCodeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationCodeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationCodeIndex, value);
  }

  /**
   * toString and createDetachedCopy both read arrivalTrainStationDescription through this getter
   * rather than through the row.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$arrivalTrainStationDescription() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationDescriptionIndex);
  }

  /**
   * Once construction has finished, the acceptDefaultValue setting no longer matters; checkIfValid
   * is the only guard before the write.
   */
  @Override
  public void realmSet$arrivalTrainStationDescription(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.arrivalTrainStationDescriptionIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.arrivalTrainStationDescriptionIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationDescriptionIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationDescriptionIndex, value);
  }

  /**
   * copy and insert call this getter on their source object. For a managed source it reads another
   * row; for a plain JourneyInfo it is that class's own implementation.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$classCode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classCodeIndex);
  }

  /**
   * The construction path checks getAcceptDefaultValue$realm before fetching the row, so a dropped
   * write does no table access at all.
   */
  @Override
  public void realmSet$classCode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.classCodeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.classCodeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.classCodeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.classCodeIndex, value);
  }

  /**
   * Reads classDescription with the same validate-then-read order as the other getters.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$classDescription() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classDescriptionIndex);
  }

  /**
   * Follows the same two-path logic as realmSet$arrivalDate, aimed at classDescriptionIndex.
   */
  @Override
  public void realmSet$classDescription(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.classDescriptionIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.classDescriptionIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.classDescriptionIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.classDescriptionIndex, value);
  }

  /**
   * coachNumber is stored as a string column, so the getter returns the text exactly as it was
   * written, with no numeric parsing.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$coachNumber() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.coachNumberIndex);
  }

  /**
   * Whatever string the caller supplies for coachNumber is stored unchanged; no format is checked
   * here.
   */
  @Override
  public void realmSet$coachNumber(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.coachNumberIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.coachNumberIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.coachNumberIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.coachNumberIndex, value);
  }

  /**
   * Reads originTrainStationCode; a null means the column was cleared or never written.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$originTrainStationCode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationCodeIndex);
  }

  /**
   * A null value written here is later printed as the text "null" by toString, and is copied as
   * null by copy and createDetachedCopy.
   */
  @Override
  public void realmSet$originTrainStationCode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.originTrainStationCodeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.originTrainStationCodeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.originTrainStationCodeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.originTrainStationCodeIndex, value);
  }

  /**
   * Reads originTrainStationDescription from the bound row after validating the Realm.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$originTrainStationDescription() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationDescriptionIndex);
  }

  /**
   * Under construction with default values accepted, the value is written immediately even though
   * construction has not finished.
   */
  @Override
  public void realmSet$originTrainStationDescription(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.originTrainStationDescriptionIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.originTrainStationDescriptionIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.originTrainStationDescriptionIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.originTrainStationDescriptionIndex, value);
  }

  /**
   * Reads seatCode through seatCodeIndex, which was resolved when the column info was built for
   * this schema.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$seatCode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seatCodeIndex);
  }

  /**
   * After construction, setString replaces any earlier value; there is no merging or comparison
   * with the current content.
   */
  @Override
  public void realmSet$seatCode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.seatCodeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.seatCodeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.seatCodeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.seatCodeIndex, value);
  }

  /**
   * Reads trainCode from the bound row after validating the Realm.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$trainCode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainCodeIndex);
  }

  /**
   * Writes trainCode; passing null stores a null rather than being ignored.
   */
  @Override
  public void realmSet$trainCode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.trainCodeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.trainCodeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.trainCodeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.trainCodeIndex, value);
  }

  /**
   * Reads trainDescription through trainDescriptionIndex.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$trainDescription() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trainDescriptionIndex);
  }

  /**
   * Follows the same construction check, validation and null handling as the other setters, aimed
   * at trainDescriptionIndex.
   */
  @Override
  public void realmSet$trainDescription(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.trainDescriptionIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.trainDescriptionIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.trainDescriptionIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.trainDescriptionIndex, value);
  }

  /**
   * travelDate is held as a plain string column; no date parsing happens on the way out.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$travelDate() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelDateIndex);
  }

  /**
   * No date format is enforced when travelDate is written; any string, or null, is accepted.
   */
  @Override
  public void realmSet$travelDate(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.travelDateIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.travelDateIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.travelDateIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.travelDateIndex, value);
  }

  /**
   * travelTime is read as plain text, in the same way as travelDate.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$travelTime() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelTimeIndex);
  }

  /**
   * Writes travelTime; the construction path returns before the checkIfValid call at the end.
   */
  @Override
  public void realmSet$travelTime(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.travelTimeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.travelTimeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.travelTimeIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.travelTimeIndex, value);
  }

  /**
   * Reads origTrainStationShortDesc after validating the Realm.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$origTrainStationShortDesc() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.origTrainStationShortDescIndex);
  }

  /**
   * Writes origTrainStationShortDesc by the same rules as the other fifteen setters.
   */
  @Override
  public void realmSet$origTrainStationShortDesc(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.origTrainStationShortDescIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.origTrainStationShortDescIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.origTrainStationShortDescIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.origTrainStationShortDescIndex, value);
  }

  /**
   * Reads arrivalTrainStationShortDesc, the last of the sixteen columns in every listing in this
   * class.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$arrivalTrainStationShortDesc() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationShortDescIndex);
  }

  /**
   * Writes arrivalTrainStationShortDesc; null clears the column on either path.
   */
  @Override
  public void realmSet$arrivalTrainStationShortDesc(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.arrivalTrainStationShortDescIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.arrivalTrainStationShortDescIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.arrivalTrainStationShortDescIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationShortDescIndex, value);
  }

  /**
   * Describes the schema this proxy expects: an object type named "JourneyInfo" with sixteen
   * persisted string properties and no computed ones. The 16 given to the Builder must equal the
   * number of addPersistedProperty calls, and each property name must match the string that
   * JourneyInfoColumnInfo looks up.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The arguments are the class name, the count of persisted properties (16) and the count of
    // computed properties (0).
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("JourneyInfo", 16, 0);
    // Every property is declared with the same three false flags, and the setters accept null for
    // every one of them.
    builder.addPersistedProperty("arrivalDate", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("arrivalTime", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("arrivalTrainStationCode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("arrivalTrainStationDescription", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("classCode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("classDescription", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("coachNumber", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("originTrainStationCode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("originTrainStationDescription", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("seatCode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("trainCode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("trainDescription", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("travelDate", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("travelTime", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("origTrainStationShortDesc", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("arrivalTrainStationShortDesc", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the instance built once at class initialisation rather than building a new one on each
   * call.
   */
  @SuppressWarnings("cast")
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds the column info for one schema; each call produces a new instance with the indices of
   * that schema.
   */
  public static JourneyInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new JourneyInfoColumnInfo(schemaInfo);
  }

  /**
   * Returns the same "JourneyInfo" name used in the schema lookups, so table and class naming stay
   * in step.
   */
  public static String getSimpleClassName() {
    return "JourneyInfo";
  }

  /**
   * Exposes the stored class name as a compile-time constant, identical to getSimpleClassName's
   * result.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "JourneyInfo";
  }

  /**
   * Creates a managed row first and then copies onto it each listed key that json contains,
   * through the setters. A missing key leaves its column as created, and a key whose value is JSON
   * null sets the column to null. For example, {"seatCode":"12A","trainCode":null} sets seatCode
   * to "12A" and trainCode to null and leaves the other fourteen columns as created. Keys that are
   * not listed are ignored.
   */
  @SuppressWarnings("cast")
  public static ticket.datamanager.model.JourneyInfo createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    // The object is created with default values accepted and no excluded fields, and it is managed
    // from this point, so each setter below writes straight to its row.
    ticket.datamanager.model.JourneyInfo obj = realm.createObjectInternal(ticket.datamanager.model.JourneyInfo.class, true, excludeFields);
    final ticket_datamanager_model_JourneyInfoRealmProxyInterface objProxy = (ticket_datamanager_model_JourneyInfoRealmProxyInterface) obj;
    // has and isNull together separate a missing key, which leaves the column untouched, from an
    // explicit null, which clears it.
    if (json.has("arrivalDate")) {
      if (json.isNull("arrivalDate")) {
        objProxy.realmSet$arrivalDate(null);
      } else {
        // The value is read with getString and stored through the managed setter, so it reaches
        // the row immediately.
        objProxy.realmSet$arrivalDate((String) json.getString("arrivalDate"));
      }
    }
    if (json.has("arrivalTime")) {
      if (json.isNull("arrivalTime")) {
        objProxy.realmSet$arrivalTime(null);
      } else {
        objProxy.realmSet$arrivalTime((String) json.getString("arrivalTime"));
      }
    }
    if (json.has("arrivalTrainStationCode")) {
      if (json.isNull("arrivalTrainStationCode")) {
        objProxy.realmSet$arrivalTrainStationCode(null);
      } else {
        objProxy.realmSet$arrivalTrainStationCode((String) json.getString("arrivalTrainStationCode"));
      }
    }
    if (json.has("arrivalTrainStationDescription")) {
      if (json.isNull("arrivalTrainStationDescription")) {
        objProxy.realmSet$arrivalTrainStationDescription(null);
      } else {
        objProxy.realmSet$arrivalTrainStationDescription((String) json.getString("arrivalTrainStationDescription"));
      }
    }
    if (json.has("classCode")) {
      if (json.isNull("classCode")) {
        objProxy.realmSet$classCode(null);
      } else {
        objProxy.realmSet$classCode((String) json.getString("classCode"));
      }
    }
    if (json.has("classDescription")) {
      if (json.isNull("classDescription")) {
        objProxy.realmSet$classDescription(null);
      } else {
        objProxy.realmSet$classDescription((String) json.getString("classDescription"));
      }
    }
    // coachNumber is read with getString like the other keys, because its column is a string
    // column.
    if (json.has("coachNumber")) {
      if (json.isNull("coachNumber")) {
        objProxy.realmSet$coachNumber(null);
      } else {
        objProxy.realmSet$coachNumber((String) json.getString("coachNumber"));
      }
    }
    if (json.has("originTrainStationCode")) {
      if (json.isNull("originTrainStationCode")) {
        objProxy.realmSet$originTrainStationCode(null);
      } else {
        objProxy.realmSet$originTrainStationCode((String) json.getString("originTrainStationCode"));
      }
    }
    if (json.has("originTrainStationDescription")) {
      if (json.isNull("originTrainStationDescription")) {
        objProxy.realmSet$originTrainStationDescription(null);
      } else {
        objProxy.realmSet$originTrainStationDescription((String) json.getString("originTrainStationDescription"));
      }
    }
    if (json.has("seatCode")) {
      if (json.isNull("seatCode")) {
        objProxy.realmSet$seatCode(null);
      } else {
        objProxy.realmSet$seatCode((String) json.getString("seatCode"));
      }
    }
    if (json.has("trainCode")) {
      if (json.isNull("trainCode")) {
        objProxy.realmSet$trainCode(null);
      } else {
        objProxy.realmSet$trainCode((String) json.getString("trainCode"));
      }
    }
    if (json.has("trainDescription")) {
      if (json.isNull("trainDescription")) {
        objProxy.realmSet$trainDescription(null);
      } else {
        objProxy.realmSet$trainDescription((String) json.getString("trainDescription"));
      }
    }
    if (json.has("travelDate")) {
      if (json.isNull("travelDate")) {
        objProxy.realmSet$travelDate(null);
      } else {
        objProxy.realmSet$travelDate((String) json.getString("travelDate"));
      }
    }
    if (json.has("travelTime")) {
      if (json.isNull("travelTime")) {
        objProxy.realmSet$travelTime(null);
      } else {
        objProxy.realmSet$travelTime((String) json.getString("travelTime"));
      }
    }
    if (json.has("origTrainStationShortDesc")) {
      if (json.isNull("origTrainStationShortDesc")) {
        objProxy.realmSet$origTrainStationShortDesc(null);
      } else {
        objProxy.realmSet$origTrainStationShortDesc((String) json.getString("origTrainStationShortDesc"));
      }
    }
    if (json.has("arrivalTrainStationShortDesc")) {
      if (json.isNull("arrivalTrainStationShortDesc")) {
        objProxy.realmSet$arrivalTrainStationShortDesc(null);
      } else {
        objProxy.realmSet$arrivalTrainStationShortDesc((String) json.getString("arrivalTrainStationShortDesc"));
      }
    }
    // Returns the managed object created at the start, now holding every value json supplied.
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged JourneyInfo and only then calls copyToRealm, so no row
   * exists until the whole object has been parsed; an IOException or parse error thrown before the
   * last line leaves no row behind. android.util.JsonReader is available from API level 11, which
   * the annotation records.
   */
  @SuppressWarnings("cast")
  @TargetApi(11)
  public static ticket.datamanager.model.JourneyInfo createUsingJsonStream(Realm realm,
      JsonReader reader) throws IOException {
    // Starts unmanaged, so the setters below act on the plain object rather than on a row.
    final ticket.datamanager.model.JourneyInfo obj = new ticket.datamanager.model.JourneyInfo();
    final ticket_datamanager_model_JourneyInfoRealmProxyInterface objProxy = (ticket_datamanager_model_JourneyInfoRealmProxyInterface) obj;
    // The stream must be positioned at the start of an object, or beginObject throws.
    reader.beginObject();
    while (reader.hasNext()) {
      // Each member name is compared with the sixteen property names; any other name falls to the
      // final else and is skipped.
      String name = reader.nextName();
      if (name.equals("arrivalDate")) {
        // peek separates JSON null from a value. The null token still has to be consumed with
        // skipValue before the next name is read, or the reader would be out of step.
        if (reader.peek() != JsonToken.NULL) {
          // nextString accepts a string or a number token and returns a number in its text form; a
          // boolean, array or nested object here throws IllegalStateException.
          objProxy.realmSet$arrivalDate((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$arrivalDate(null);
        }
      } else if (name.equals("arrivalTime")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$arrivalTime((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$arrivalTime(null);
        }
      } else if (name.equals("arrivalTrainStationCode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$arrivalTrainStationCode((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$arrivalTrainStationCode(null);
        }
      } else if (name.equals("arrivalTrainStationDescription")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$arrivalTrainStationDescription((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$arrivalTrainStationDescription(null);
        }
      } else if (name.equals("classCode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$classCode((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$classCode(null);
        }
      } else if (name.equals("classDescription")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$classDescription((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$classDescription(null);
        }
      } else if (name.equals("coachNumber")) {
        // coachNumber goes through nextString like the other fields, so a numeric JSON value such
        // as 7 is stored as "7".
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$coachNumber((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$coachNumber(null);
        }
      } else if (name.equals("originTrainStationCode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$originTrainStationCode((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$originTrainStationCode(null);
        }
      } else if (name.equals("originTrainStationDescription")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$originTrainStationDescription((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$originTrainStationDescription(null);
        }
      } else if (name.equals("seatCode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$seatCode((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$seatCode(null);
        }
      } else if (name.equals("trainCode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$trainCode((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$trainCode(null);
        }
      } else if (name.equals("trainDescription")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$trainDescription((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$trainDescription(null);
        }
      } else if (name.equals("travelDate")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$travelDate((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$travelDate(null);
        }
      } else if (name.equals("travelTime")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$travelTime((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$travelTime(null);
        }
      } else if (name.equals("origTrainStationShortDesc")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$origTrainStationShortDesc((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$origTrainStationShortDesc(null);
        }
      } else if (name.equals("arrivalTrainStationShortDesc")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$arrivalTrainStationShortDesc((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$arrivalTrainStationShortDesc(null);
        }
      } else {
        // Skips the whole value of an unknown key, nested objects and arrays included, so extra
        // keys do not break parsing.
        reader.skipValue();
      }
    }
    // Consumes the closing brace; anything after it in the stream is left for the caller.
    reader.endObject();
    // Returns the managed copy; obj itself stays unmanaged.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns object unchanged when it is already managed by a Realm with the same path, and throws
   * IllegalArgumentException when it is managed by a Realm on another thread. Otherwise it reuses
   * a proxy already in cache or hands the work to copy. A managed object whose Realm is on the
   * same thread but has a different path falls through and is copied.
   */
  public static ticket.datamanager.model.JourneyInfo copyOrUpdate(Realm realm,
      JourneyInfoColumnInfo columnInfo, ticket.datamanager.model.JourneyInfo object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      // A plain JourneyInfo, or a proxy whose state holds no realm, skips both checks.
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path check, so an object from the same file but from
        // another thread's Realm instance still throws.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                  + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache is keyed by the source object, so within one copy operation each source produces
    // at most one managed copy.
    RealmObjectProxy cachedProxy = cache.get(object);
    if (cachedProxy != null) {
      return (ticket.datamanager.model.JourneyInfo) cachedProxy;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Builds a new row from all sixteen getter values in one createNewObject call, then wraps the
   * row in a fresh proxy and records the pair in cache. A new row is created on every call that
   * misses the cache; no existing row is looked up.
   */
  public static ticket.datamanager.model.JourneyInfo copy(Realm realm,
      JourneyInfoColumnInfo columnInfo, ticket.datamanager.model.JourneyInfo newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Checked again because copy can also be called directly, not only through copyOrUpdate.
    RealmObjectProxy cachedProxy = cache.get(newObject);
    if (cachedProxy != null) {
      return (ticket.datamanager.model.JourneyInfo) cachedProxy;
    }

    Table table = realm.getTable(ticket.datamanager.model.JourneyInfo.class);
    // The caller's flags are passed to the builder unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addString(columnInfo.arrivalDateIndex, newObject.realmGet$arrivalDate());
    // Null getter values are passed to the builder as null along with the rest.
    builder.addString(columnInfo.arrivalTimeIndex, newObject.realmGet$arrivalTime());
    builder.addString(columnInfo.arrivalTrainStationCodeIndex, newObject.realmGet$arrivalTrainStationCode());
    builder.addString(columnInfo.arrivalTrainStationDescriptionIndex, newObject.realmGet$arrivalTrainStationDescription());
    builder.addString(columnInfo.classCodeIndex, newObject.realmGet$classCode());
    builder.addString(columnInfo.classDescriptionIndex, newObject.realmGet$classDescription());
    builder.addString(columnInfo.coachNumberIndex, newObject.realmGet$coachNumber());
    builder.addString(columnInfo.originTrainStationCodeIndex, newObject.realmGet$originTrainStationCode());
    builder.addString(columnInfo.originTrainStationDescriptionIndex, newObject.realmGet$originTrainStationDescription());
    builder.addString(columnInfo.seatCodeIndex, newObject.realmGet$seatCode());
    builder.addString(columnInfo.trainCodeIndex, newObject.realmGet$trainCode());
    builder.addString(columnInfo.trainDescriptionIndex, newObject.realmGet$trainDescription());
    builder.addString(columnInfo.travelDateIndex, newObject.realmGet$travelDate());
    builder.addString(columnInfo.travelTimeIndex, newObject.realmGet$travelTime());
    builder.addString(columnInfo.origTrainStationShortDescIndex, newObject.realmGet$origTrainStationShortDesc());
    builder.addString(columnInfo.arrivalTrainStationShortDescIndex, newObject.realmGet$arrivalTrainStationShortDesc());

    // Create the underlying object and cache it
    Row row = builder.createNewObject();
    // The proxy is bound to the new row through the per-thread context that newProxyInstance sets.
    ticket_datamanager_model_JourneyInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Recorded after creation, so a later request for the same source in this cache gets this
    // proxy instead of a second row.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Sets the thread's object context to this realm, this row and JourneyInfo's column info, with
   * default values refused and no excluded fields, then constructs the proxy, which reads that
   * context during construction. Clearing the context afterwards keeps the next construction on
   * this thread from picking up a stale row.
   */
  private static ticket_datamanager_model_JourneyInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ticket.datamanager.model.JourneyInfo.class), false, Collections.<String>emptyList());
    ticket_datamanager_model_JourneyInfoRealmProxy obj = new ticket_datamanager_model_JourneyInfoRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Writes one object straight into the table through native calls and returns its row index. If
   * object is already a proxy of a Realm at the same path, its existing row index is returned and
   * nothing is written. Otherwise a new row is created and recorded in cache, and each non-null
   * string is written; null fields are not written at all, so those columns keep what a newly
   * created row holds.
   */
  public static long insert(Realm realm, ticket.datamanager.model.JourneyInfo object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ticket.datamanager.model.JourneyInfo.class);
    // The native table pointer and the column info are fetched once and reused for all sixteen
    // writes.
    long tableNativePtr = table.getNativePtr();
    JourneyInfoColumnInfo columnInfo = (JourneyInfoColumnInfo) realm.getSchema().getColumnInfo(ticket.datamanager.model.JourneyInfo.class);
    long rowIndex = OsObject.createRow(table);
    // Recorded before any field is written, so cache maps the source to its row as soon as the row
    // exists.
    cache.put(object, rowIndex);
    String realmGet$arrivalDate = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalDate();
    if (realmGet$arrivalDate != null) {
      // Writes through the native table pointer, bypassing the proxy setters and their
      // checkIfValid call.
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
    }
    String realmGet$arrivalTime = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTime();
    if (realmGet$arrivalTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
    }
    String realmGet$arrivalTrainStationCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
    if (realmGet$arrivalTrainStationCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
    }
    String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
    if (realmGet$arrivalTrainStationDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
    }
    String realmGet$classCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$classCode();
    if (realmGet$classCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
    }
    String realmGet$classDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$classDescription();
    if (realmGet$classDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.classDescriptionIndex, rowIndex, realmGet$classDescription, false);
    }
    String realmGet$coachNumber = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$coachNumber();
    if (realmGet$coachNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
    }
    String realmGet$originTrainStationCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$originTrainStationCode();
    if (realmGet$originTrainStationCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
    }
    String realmGet$originTrainStationDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$originTrainStationDescription();
    if (realmGet$originTrainStationDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
    }
    String realmGet$seatCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$seatCode();
    if (realmGet$seatCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
    }
    String realmGet$trainCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$trainCode();
    if (realmGet$trainCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
    }
    String realmGet$trainDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$trainDescription();
    if (realmGet$trainDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.trainDescriptionIndex, rowIndex, realmGet$trainDescription, false);
    }
    String realmGet$travelDate = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$travelDate();
    if (realmGet$travelDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
    }
    String realmGet$travelTime = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$travelTime();
    if (realmGet$travelTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.travelTimeIndex, rowIndex, realmGet$travelTime, false);
    }
    String realmGet$origTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
    if (realmGet$origTrainStationShortDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
    }
    String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
    if (realmGet$arrivalTrainStationShortDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
    }
    // The returned index is that of the new row created above.
    return rowIndex;
  }

  /**
   * Resolves the table, native pointer and column info once for the whole batch. For each object
   * not yet in cache, it either records the existing row index of an object already managed at
   * this path, or it creates a row and writes the non-null fields. An object that appears twice in
   * the iterator is written once, because its second occurrence is found in cache. Each element is
   * cast to JourneyInfo, so any other model type in the iterator throws ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ticket.datamanager.model.JourneyInfo.class);
    long tableNativePtr = table.getNativePtr();
    JourneyInfoColumnInfo columnInfo = (JourneyInfoColumnInfo) realm.getSchema().getColumnInfo(ticket.datamanager.model.JourneyInfo.class);
    ticket.datamanager.model.JourneyInfo object = null;
    while (objects.hasNext()) {
      object = (ticket.datamanager.model.JourneyInfo) objects.next();
      // Objects already in cache, from earlier in this batch or from the caller, are skipped
      // entirely.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object at the same path contributes its existing row index to cache and gets
          // no new row.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // Each object that gets past the checks produces exactly one new row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$arrivalDate = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        }
        String realmGet$arrivalTime = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTime();
        if (realmGet$arrivalTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
        }
        String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
        if (realmGet$arrivalTrainStationDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
        }
        String realmGet$classCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$classCode();
        if (realmGet$classCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        }
        String realmGet$classDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$classDescription();
        if (realmGet$classDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.classDescriptionIndex, rowIndex, realmGet$classDescription, false);
        }
        String realmGet$coachNumber = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$coachNumber();
        if (realmGet$coachNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
        }
        String realmGet$originTrainStationCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
        }
        String realmGet$originTrainStationDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$originTrainStationDescription();
        if (realmGet$originTrainStationDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
        }
        String realmGet$seatCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$seatCode();
        if (realmGet$seatCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
        }
        String realmGet$trainCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
        }
        String realmGet$trainDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$trainDescription();
        if (realmGet$trainDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.trainDescriptionIndex, rowIndex, realmGet$trainDescription, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        }
        String realmGet$travelTime = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$travelTime();
        if (realmGet$travelTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.travelTimeIndex, rowIndex, realmGet$travelTime, false);
        }
        String realmGet$origTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
        if (realmGet$origTrainStationShortDesc != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
        }
        String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
        if (realmGet$arrivalTrainStationShortDesc != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
        }
      }
    }
  }

  /**
   * Works like the single-object insert, except that a null field is written as an explicit null
   * with nativeSetNull instead of being skipped. A new row is still created for every object that
   * is not already managed at this path; no existing row is searched for. For example, an object
   * with only seatCode "12A" gets seatCode written plus fifteen explicit nulls.
   */
  public static long insertOrUpdate(Realm realm, ticket.datamanager.model.JourneyInfo object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(ticket.datamanager.model.JourneyInfo.class);
    long tableNativePtr = table.getNativePtr();
    JourneyInfoColumnInfo columnInfo = (JourneyInfoColumnInfo) realm.getSchema().getColumnInfo(ticket.datamanager.model.JourneyInfo.class);
    long rowIndex = OsObject.createRow(table);
    // Recorded before the field writes, as in insert.
    cache.put(object, rowIndex);
    String realmGet$arrivalDate = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalDate();
    if (realmGet$arrivalDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
    } else {
      // Writes null explicitly, so that this column's content is set by this call even when the
      // object's value is null.
      Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
    }
    String realmGet$arrivalTime = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTime();
    if (realmGet$arrivalTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, false);
    }
    String realmGet$arrivalTrainStationCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
    if (realmGet$arrivalTrainStationCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, false);
    }
    String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
    if (realmGet$arrivalTrainStationDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, false);
    }
    String realmGet$classCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$classCode();
    if (realmGet$classCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
    }
    String realmGet$classDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$classDescription();
    if (realmGet$classDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.classDescriptionIndex, rowIndex, realmGet$classDescription, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.classDescriptionIndex, rowIndex, false);
    }
    String realmGet$coachNumber = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$coachNumber();
    if (realmGet$coachNumber != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, false);
    }
    String realmGet$originTrainStationCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$originTrainStationCode();
    if (realmGet$originTrainStationCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, false);
    }
    String realmGet$originTrainStationDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$originTrainStationDescription();
    if (realmGet$originTrainStationDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, false);
    }
    String realmGet$seatCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$seatCode();
    if (realmGet$seatCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, false);
    }
    String realmGet$trainCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$trainCode();
    if (realmGet$trainCode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, false);
    }
    String realmGet$trainDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$trainDescription();
    if (realmGet$trainDescription != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.trainDescriptionIndex, rowIndex, realmGet$trainDescription, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.trainDescriptionIndex, rowIndex, false);
    }
    String realmGet$travelDate = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$travelDate();
    if (realmGet$travelDate != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
    }
    String realmGet$travelTime = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$travelTime();
    if (realmGet$travelTime != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.travelTimeIndex, rowIndex, realmGet$travelTime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.travelTimeIndex, rowIndex, false);
    }
    String realmGet$origTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
    if (realmGet$origTrainStationShortDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, false);
    }
    String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
    if (realmGet$arrivalTrainStationShortDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * The batch version of insertOrUpdate. It shares the cache and same-path handling of the batch
   * insert, and it writes explicit nulls for null fields as the single-object version does.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ticket.datamanager.model.JourneyInfo.class);
    long tableNativePtr = table.getNativePtr();
    JourneyInfoColumnInfo columnInfo = (JourneyInfoColumnInfo) realm.getSchema().getColumnInfo(ticket.datamanager.model.JourneyInfo.class);
    ticket.datamanager.model.JourneyInfo object = null;
    while (objects.hasNext()) {
      object = (ticket.datamanager.model.JourneyInfo) objects.next();
      // Duplicates within the iterator are written only once, through this cache check.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // An object already managed at this path only has its row index recorded.
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$arrivalDate = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        } else {
          // Writes an explicit null for arrivalDate, as it does for every other null field in this
          // loop.
          Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
        }
        String realmGet$arrivalTime = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTime();
        if (realmGet$arrivalTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
        if (realmGet$arrivalTrainStationDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, false);
        }
        String realmGet$classCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$classCode();
        if (realmGet$classCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.classCodeIndex, rowIndex, realmGet$classCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.classCodeIndex, rowIndex, false);
        }
        String realmGet$classDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$classDescription();
        if (realmGet$classDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.classDescriptionIndex, rowIndex, realmGet$classDescription, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.classDescriptionIndex, rowIndex, false);
        }
        String realmGet$coachNumber = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$coachNumber();
        if (realmGet$coachNumber != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, realmGet$coachNumber, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.coachNumberIndex, rowIndex, false);
        }
        String realmGet$originTrainStationCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$originTrainStationDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$originTrainStationDescription();
        if (realmGet$originTrainStationDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, false);
        }
        String realmGet$seatCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$seatCode();
        if (realmGet$seatCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, realmGet$seatCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.seatCodeIndex, rowIndex, false);
        }
        String realmGet$trainCode = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$trainCode();
        if (realmGet$trainCode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, realmGet$trainCode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.trainCodeIndex, rowIndex, false);
        }
        String realmGet$trainDescription = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$trainDescription();
        if (realmGet$trainDescription != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.trainDescriptionIndex, rowIndex, realmGet$trainDescription, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.trainDescriptionIndex, rowIndex, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
        }
        String realmGet$travelTime = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$travelTime();
        if (realmGet$travelTime != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.travelTimeIndex, rowIndex, realmGet$travelTime, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.travelTimeIndex, rowIndex, false);
        }
        String realmGet$origTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
        if (realmGet$origTrainStationShortDesc != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_model_JourneyInfoRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
        if (realmGet$arrivalTrainStationShortDesc != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Produces a plain JourneyInfo holding the current values of realmObject. It returns null when
   * realmObject is null or currentDepth exceeds maxDepth; for example, maxDepth 0 gives a copy at
   * currentDepth 0 and null at currentDepth 1. cache maps each source to a CacheData holding its
   * copy and the shallowest depth at which that copy was made.
   */
  public static ticket.datamanager.model.JourneyInfo createDetachedCopy(
      ticket.datamanager.model.JourneyInfo realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ticket.datamanager.model.JourneyInfo unmanagedObject;
    // On the first visit a new unmanaged object is created and cached with the current depth.
    if (cachedObject == null) {
      unmanagedObject = new ticket.datamanager.model.JourneyInfo();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Reused without refilling when it is requested at the same depth or deeper; for example,
        // cached at 0 and requested at 2 returns the cached copy.
        return (ticket.datamanager.model.JourneyInfo)cachedObject.object;
      }
      // Requested shallower than before, for example cached at 3 and now requested at 1: the same
      // object is refilled and minDepth drops to 1.
      unmanagedObject = (ticket.datamanager.model.JourneyInfo)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ticket_datamanager_model_JourneyInfoRealmProxyInterface unmanagedCopy = (ticket_datamanager_model_JourneyInfoRealmProxyInterface) unmanagedObject;
    ticket_datamanager_model_JourneyInfoRealmProxyInterface realmSource = (ticket_datamanager_model_JourneyInfoRealmProxyInterface) realmObject;
    // Each getter reads the managed source, and each setter acts on the unmanaged copy, so the
    // copy keeps the values after the Realm is closed.
    unmanagedCopy.realmSet$arrivalDate(realmSource.realmGet$arrivalDate());
    unmanagedCopy.realmSet$arrivalTime(realmSource.realmGet$arrivalTime());
    unmanagedCopy.realmSet$arrivalTrainStationCode(realmSource.realmGet$arrivalTrainStationCode());
    unmanagedCopy.realmSet$arrivalTrainStationDescription(realmSource.realmGet$arrivalTrainStationDescription());
    unmanagedCopy.realmSet$classCode(realmSource.realmGet$classCode());
    unmanagedCopy.realmSet$classDescription(realmSource.realmGet$classDescription());
    unmanagedCopy.realmSet$coachNumber(realmSource.realmGet$coachNumber());
    unmanagedCopy.realmSet$originTrainStationCode(realmSource.realmGet$originTrainStationCode());
    unmanagedCopy.realmSet$originTrainStationDescription(realmSource.realmGet$originTrainStationDescription());
    unmanagedCopy.realmSet$seatCode(realmSource.realmGet$seatCode());
    unmanagedCopy.realmSet$trainCode(realmSource.realmGet$trainCode());
    unmanagedCopy.realmSet$trainDescription(realmSource.realmGet$trainDescription());
    unmanagedCopy.realmSet$travelDate(realmSource.realmGet$travelDate());
    unmanagedCopy.realmSet$travelTime(realmSource.realmGet$travelTime());
    unmanagedCopy.realmSet$origTrainStationShortDesc(realmSource.realmGet$origTrainStationShortDesc());
    unmanagedCopy.realmSet$arrivalTrainStationShortDesc(realmSource.realmGet$arrivalTrainStationShortDesc());

    return unmanagedObject;
  }

  /**
   * Formats all sixteen fields in declaration order, for example JourneyInfo =
   * proxy[{arrivalDate:2},{arrivalTime:null},...], with null values written as the text "null". An
   * object that is no longer valid gives "Invalid object". Each non-null getter is called twice,
   * once for the check and once for the value.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Checked first because the getters would throw on an invalid object.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("JourneyInfo = proxy[");
    stringBuilder.append("{arrivalDate:");
    stringBuilder.append(realmGet$arrivalDate() != null ? realmGet$arrivalDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{arrivalTime:");
    stringBuilder.append(realmGet$arrivalTime() != null ? realmGet$arrivalTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{arrivalTrainStationCode:");
    stringBuilder.append(realmGet$arrivalTrainStationCode() != null ? realmGet$arrivalTrainStationCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{arrivalTrainStationDescription:");
    stringBuilder.append(realmGet$arrivalTrainStationDescription() != null ? realmGet$arrivalTrainStationDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{classCode:");
    stringBuilder.append(realmGet$classCode() != null ? realmGet$classCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{classDescription:");
    stringBuilder.append(realmGet$classDescription() != null ? realmGet$classDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{coachNumber:");
    stringBuilder.append(realmGet$coachNumber() != null ? realmGet$coachNumber() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{originTrainStationCode:");
    stringBuilder.append(realmGet$originTrainStationCode() != null ? realmGet$originTrainStationCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{originTrainStationDescription:");
    stringBuilder.append(realmGet$originTrainStationDescription() != null ? realmGet$originTrainStationDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{seatCode:");
    stringBuilder.append(realmGet$seatCode() != null ? realmGet$seatCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{trainCode:");
    stringBuilder.append(realmGet$trainCode() != null ? realmGet$trainCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{trainDescription:");
    stringBuilder.append(realmGet$trainDescription() != null ? realmGet$trainDescription() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{travelDate:");
    stringBuilder.append(realmGet$travelDate() != null ? realmGet$travelDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{travelTime:");
    stringBuilder.append(realmGet$travelTime() != null ? realmGet$travelTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{origTrainStationShortDesc:");
    stringBuilder.append(realmGet$origTrainStationShortDesc() != null ? realmGet$origTrainStationShortDesc() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{arrivalTrainStationShortDesc:");
    stringBuilder.append(realmGet$arrivalTrainStationShortDesc() != null ? realmGet$arrivalTrainStationShortDesc() : "null");
    stringBuilder.append("}");
    // Closes the bracket opened in the StringBuilder's initial text.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Other code reads this to find the proxy's realm and row, as copyOrUpdate and insert do with
   * their source object; it is null until realm$injectObjectContext has run.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the Realm path, the table name and the row index with the usual 17 and 31 scheme.
   * These are the same three values equals compares, so equal proxies get equal hashes. Field
   * values play no part.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The 64-bit row index is folded into an int: index 5 gives 5, and index 4294967296 gives
    // 4294967297 after the xor, which the int cast truncates to 1.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they have the same class, the same Realm path, the same table name
   * and the same row index; field values are never compared. Two proxies of the same row from
   * different Realm instances of the same file are equal, while two rows with identical contents
   * are not.
   */
  @Override
  @SuppressWarnings("cast")
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass must match exactly, so a plain JourneyInfo never equals a proxy, even when its
    // values match.
    if (o == null || getClass() != o.getClass()) return false;
    ticket_datamanager_model_JourneyInfoRealmProxy aJourneyInfo = (ticket_datamanager_model_JourneyInfoRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aJourneyInfo.proxyState.getRealm$realm().getPath();
    // Compares the paths with null handling: two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aJourneyInfo.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Last comes the row index, which decides between rows of the same table in the same file.
    if (proxyState.getRow$realm().getIndex() != aJourneyInfo.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
