/*
 * Stores TravelInfoBBDD objects as rows of a Realm table with 18 nullable string columns and one
 * list of links to TicketInfoBBDD rows, and gives managed instances accessors that read and write
 * that row directly. A proxy is bound to its row through the thread-local object context:
 * newProxyInstance fills the context, the constructor runs, realm$injectObjectContext copies the
 * Realm, row and column indices into proxyState and columnInfo, and the context is then cleared.
 * Setter calls made while the proxy is still under construction are treated as default values,
 * which may be dropped, or skipped for excluded fields. The static helpers move data between
 * unmanaged objects, JSON and rows, recurse into the ticket proxy for each linked ticket, and
 * share a cache so each source object ends up as one row or one detached copy. The schema built in
 * createExpectedObjectSchemaInfo and the indices in TravelInfoBBDDColumnInfo must describe the
 * same 19 properties.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ticket.datamanager.realm.TicketInfoBBDD;
import ticket.datamanager.realm.TravelInfoBBDD;

/**
 * Managed view of one TravelInfoBBDD row. It extends the model so application code can hold it as
 * a TravelInfoBBDD, while every accessor is redirected to the native row held by proxyState,
 * addressed by the column indices in columnInfo. newProxyInstance creates one by filling the
 * thread-local object context that realm$injectObjectContext reads.
 */
@SuppressWarnings("all")
public class ticket_datamanager_realm_TravelInfoBBDDRealmProxy extends TravelInfoBBDD
    implements RealmObjectProxy {

    /**
     * Reads the string column through the row bound to this proxy. checkIfValid runs first, so a
     * read on a closed Realm or from another thread fails before the row is touched. A null result
     * means the column holds null, which every string column here allows because the schema marks
     * none of them as required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$originTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationCodeIndex);
    }

    /**
     * Same read path as realmGet$originTrainStationCode, against the originTrainStationDescription
     * index held in columnInfo. The value is fetched from the row on every call, and this method
     * keeps no Java-side copy of it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$originTrainStationDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originTrainStationDescriptionIndex);
    }

    /**
     * Returns the arrivalTrainStationCode column of the bound row. The column index comes from
     * columnInfo, which realm$injectObjectContext sets, so this getter relies on the proxy having
     * been bound first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalTrainStationCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationCodeIndex);
    }

    /**
     * Reads arrivalTrainStationDescription. The cast to String converts nothing, because getString
     * already returns a String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalTrainStationDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationDescriptionIndex);
    }

    /**
     * numberOfTickets is stored as a string column, so callers get the text exactly as it was
     * written, for example "2", and must parse it themselves if they need a number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$numberOfTickets() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberOfTicketsIndex);
    }

    /**
     * travelDate is kept as plain text. This proxy neither parses nor validates it, so whatever
     * string was written comes back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$travelDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.travelDateIndex);
    }

    /**
     * Returns the raw stored departureTime text. No format is enforced anywhere in this proxy, so
     * two rows may hold times written in different forms.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$departureTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.departureTimeIndex);
    }

    /**
     * Reads arrivalTime from the bound row. Like the other getters, it runs checkIfValid on every
     * call and so raises an error instead of reading once the Realm has been closed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTimeIndex);
    }

    /**
     * Reads arrivalDate, a nullable string column. The createDetachedCopy, insert and copy helpers
     * all obtain it through this getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalDateIndex);
    }

    /**
     * Reads purchaseTicketCode. The schema declares this column neither indexed nor a primary key,
     * so many rows may hold the same code.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$purchaseTicketCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchaseTicketCodeIndex);
    }

    /**
     * Reads sellingApplication from the bound row, using the index resolved once into columnInfo
     * rather than looking the column up by name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$sellingApplication() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sellingApplicationIndex);
    }

    /**
     * Reads idJourney. Every property in this schema is declared with the primary-key flag false,
     * so this value does not identify a row and may repeat across rows.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$idJourney() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idJourneyIndex);
    }

    /**
     * Reads terminalCode. A null column comes back as null here, and toString prints it as the
     * text null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$terminalCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.terminalCodeIndex);
    }

    /**
     * Reads origTrainStationShortDesc. The name appears identically in columnInfo, in the schema
     * builder and in both JSON readers, so renaming it means changing every one of those places
     * together.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$origTrainStationShortDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.origTrainStationShortDescIndex);
    }

    /**
     * Reads arrivalTrainStationShortDesc through the same validity check and row lookup as the
     * other string getters.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$arrivalTrainStationShortDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arrivalTrainStationShortDescIndex);
    }

    /**
     * numTicketsValid is a string column. The value is returned as stored and is not derived from
     * the tickets list.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$numTicketsValid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numTicketsValidIndex);
    }

    /**
     * Reads numTicketsAnulled. The column name is spelled the same way in columnInfo, the schema
     * and the JSON keys, so all of them must change together.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$numTicketsAnulled() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numTicketsAnulledIndex);
    }

    /**
     * Reads numberOfChildren, the last string column in schema order.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$numberOfChildren() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.numberOfChildrenIndex);
    }

    /**
     * Gives access to the row's links to TicketInfoBBDD rows as a RealmList. The list is built on
     * the first call and kept in ticketsRealmList, so later calls return that same instance.
     * Changes made through it go to the row.
     */
    @Override
    public RealmList<ticket.datamanager.realm.TicketInfoBBDD> realmGet$tickets() {
        // The Realm check runs even when the cached list is returned, so a closed Realm is
        // reported on every call.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ticketsRealmList != null) {
            return ticketsRealmList;
        } else {
            // getModelList returns the native list stored in the tickets column. The RealmList
            // wraps it together with the element class and this Realm.
            io.realm.internal.OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ticketsIndex);
            ticketsRealmList = new RealmList<ticket.datamanager.realm.TicketInfoBBDD>(ticket.datamanager.realm.TicketInfoBBDD.class, osList, proxyState.getRealm$realm());
            return ticketsRealmList;
        }
    }

    /**
     * Writes the string column by one of two paths. While the proxy is under construction, the
     * write is kept only if the object context allowed defaults, and it goes through the Table
     * with a trailing true that flags it as a default. Once construction has finished, the Realm
     * is validated and the row is written directly. In both paths a null value sets the column to
     * null.
     */
    @Override
    public void realmSet$originTrainStationCode(String value) {
        // isUnderConstruction stays true until the constructor calls setConstructionFinished after
        // super() returns, so only calls made during the superclass constructor take this branch.
        if (proxyState.isUnderConstruction()) {
            // When the context disallows defaults, as newProxyInstance does by passing false, the
            // write is dropped. A value assigned during construction then cannot overwrite the
            // column that OsObjectBuilder has already filled for a copied object.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction the cell is addressed through the table and the row index,
                // and the trailing true marks the write as a default value rather than an ordinary
                // change.
                row.getTable().setNull(columnInfo.originTrainStationCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originTrainStationCodeIndex, row.getIndex(), value, true);
            }
            // Returns early so the checked path below does not write the same value a second time.
            return;
        }

        // After construction, every write first checks that the Realm is still open and used on
        // its own thread, then goes straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originTrainStationCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originTrainStationCodeIndex, value);
        }
    }

    /**
     * Same two-path write as realmSet$originTrainStationCode, applied to the
     * originTrainStationDescription column. Outside construction, the Realm must be open and
     * usable on the calling thread.
     */
    @Override
    public void realmSet$originTrainStationDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.originTrainStationDescriptionIndex, value);
        }
    }

    /**
     * Writes arrivalTrainStationCode. Passing null takes the setNull branch, which the column
     * accepts because the schema declares it not required.
     */
    @Override
    public void realmSet$arrivalTrainStationCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationCodeIndex, value);
        }
    }

    /**
     * Writes arrivalTrainStationDescription through the same construction check. A value written
     * while construction is under way is stored as a default.
     */
    @Override
    public void realmSet$arrivalTrainStationDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationDescriptionIndex, value);
        }
    }

    /**
     * numberOfTickets is kept as text. Setting "3" stores "3", and nothing here checks that the
     * value parses as a number.
     */
    @Override
    public void realmSet$numberOfTickets(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numberOfTicketsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.numberOfTicketsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfTicketsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numberOfTicketsIndex, value);
        }
    }

    /**
     * An empty string takes the setString branch and is stored as an empty string, distinct from
     * null, because only a null reference reaches setNull.
     */
    @Override
    public void realmSet$travelDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.travelDateIndex, value);
        }
    }

    /**
     * Writes departureTime without parsing or normalising it, so the stored form is exactly what
     * the caller passes.
     */
    @Override
    public void realmSet$departureTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.departureTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.departureTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.departureTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.departureTimeIndex, value);
        }
    }

    /**
     * Writes arrivalTime. createDetachedCopy, insert and copy read it back through
     * realmGet$arrivalTime, so they pass on the value exactly as it was set here.
     */
    @Override
    public void realmSet$arrivalTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalTimeIndex, value);
        }
    }

    /**
     * Writes arrivalDate. The JSON readers in this class call this setter both for present values
     * and for explicit JSON nulls, and the nulls reach setNull.
     */
    @Override
    public void realmSet$arrivalDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arrivalDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.arrivalDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.arrivalDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalDateIndex, value);
        }
    }

    /**
     * Writes purchaseTicketCode. Nothing marks this column as unique, so the same code may be
     * stored on many rows.
     */
    @Override
    public void realmSet$purchaseTicketCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseTicketCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.purchaseTicketCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseTicketCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purchaseTicketCodeIndex, value);
        }
    }

    /**
     * Writes sellingApplication. When acceptDefaultValue is false during construction, the call
     * returns before the row is read at all.
     */
    @Override
    public void realmSet$sellingApplication(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sellingApplicationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sellingApplicationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sellingApplicationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sellingApplicationIndex, value);
        }
    }

    /**
     * Replaces the row's ticket links with the given list. During construction it returns early if
     * defaults are disallowed or if "tickets" is excluded; otherwise it turns an unmanaged list
     * into one of managed items. Unlike the string setters, it then falls through to the common
     * write below instead of returning.
     */
    @Override
    public void realmSet$tickets(RealmList<ticket.datamanager.realm.TicketInfoBBDD> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes "tickets" when the JSON carries that key. A
            // list assigned while the object is being built is therefore ignored, and the JSON
            // supplies the list instead.
            if (proxyState.getExcludeFields$realm().contains("tickets")) {
                return;
            }
            // An unmanaged list is rebuilt into a fresh RealmList. Null entries and already
            // managed objects are kept as they are, while each unmanaged ticket is first copied
            // into this Realm with copyToRealm so it has a row to link to.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<ticket.datamanager.realm.TicketInfoBBDD> original = value;
                value = new RealmList<ticket.datamanager.realm.TicketInfoBBDD>();
                for (ticket.datamanager.realm.TicketInfoBBDD item: original) {
                    // RealmObject.isManaged is checked item by item, so one list may mix managed
                    // and unmanaged tickets.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the list is written through the OsList of the tickets column. The Realm check
        // comes first, so a closed Realm is reported before the native list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ticketsIndex);
        // If the new list has the same length as the stored one, each position is overwritten in
        // place with setRow; any other length, or a null list, clears the stored links and
        // appends. For example, 3 stored links and 3 new items give 3 setRow calls, while 3 stored
        // links and 2 new items give removeAll followed by 2 addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ticket.datamanager.realm.TicketInfoBBDD linkedObject = value.get(i);
                // checkValidObject validates each item before it is cast to RealmObjectProxy. The
                // item's row index is the value stored in the link list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value leaves the list empty after removeAll; the tickets column itself is
            // never set to null.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ticket.datamanager.realm.TicketInfoBBDD linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Writes idJourney. No property is a primary key, so changing this value neither moves nor
     * merges the row.
     */
    @Override
    public void realmSet$idJourney(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idJourneyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idJourneyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idJourneyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idJourneyIndex, value);
        }
    }

    /**
     * Writes terminalCode with the shared construction check. A null value is stored as null, not
     * as an empty string.
     */
    @Override
    public void realmSet$terminalCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.terminalCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.terminalCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.terminalCodeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.terminalCodeIndex, value);
        }
    }

    /**
     * Writes origTrainStationShortDesc. The index used here must be the one registered under the
     * same name in TravelInfoBBDDColumnInfo.
     */
    @Override
    public void realmSet$origTrainStationShortDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.origTrainStationShortDescIndex, value);
        }
    }

    /**
     * Writes arrivalTrainStationShortDesc. During construction the cell is addressed through
     * row.getTable() plus row.getIndex(), while the finished path writes through the row object
     * itself.
     */
    @Override
    public void realmSet$arrivalTrainStationShortDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.arrivalTrainStationShortDescIndex, value);
        }
    }

    /**
     * Stores numTicketsValid as text, for example "2". It is independent of the tickets list, and
     * nothing here keeps the two in step.
     */
    @Override
    public void realmSet$numTicketsValid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numTicketsValidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.numTicketsValidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numTicketsValidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numTicketsValidIndex, value);
        }
    }

    /**
     * Stores numTicketsAnulled as text. Like numTicketsValid, it is neither derived from nor
     * checked against the tickets list.
     */
    @Override
    public void realmSet$numTicketsAnulled(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numTicketsAnulledIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.numTicketsAnulledIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numTicketsAnulledIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numTicketsAnulledIndex, value);
        }
    }

    /**
     * Writes numberOfChildren, the last string column in schema order; insert and copy also write
     * it last, and toString prints it last.
     */
    @Override
    public void realmSet$numberOfChildren(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.numberOfChildrenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.numberOfChildrenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.numberOfChildrenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.numberOfChildrenIndex, value);
        }
    }

    /**
     * Runs the TravelInfoBBDD constructor first, while construction is still flagged as in
     * progress, then marks construction finished so later setter calls take the direct write path.
     * This relies on realm$injectObjectContext having set proxyState before this line runs.
     */
    public ticket_datamanager_realm_TravelInfoBBDDRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields held
     * in the thread-local object context.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns at once if the proxy is already bound, so a repeated call cannot replace the
        // state of a proxy in use.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local; newProxyInstance fills it and clears it right after
        // construction. This must therefore run on that thread while the context is set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds column info for TravelInfoBBDD, which is what
        // newProxyInstance puts there.
        this.columnInfo = (TravelInfoBBDDColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ticket.datamanager.realm.TravelInfoBBDD>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values are read only by the setters during construction, to decide whether
        // defaults are kept and which fields to skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Exposes the proxy state. The static helpers in this class use it to tell managed objects
     * from unmanaged ones, compare Realm paths and read row indices.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Equality here means the same row. Two proxies are equal only if both are exactly this class,
     * their Realms have the same path, and they point at the same table and row index. Field
     * values are never compared, so an unmanaged TravelInfoBBDD holding the same values is not
     * equal to the managed row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ticket_datamanager_realm_TravelInfoBBDDRealmProxy aTravelInfoBBDD = (ticket_datamanager_realm_TravelInfoBBDDRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTravelInfoBBDD.proxyState.getRealm$realm().getPath();
        // The path comparison is null-safe: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTravelInfoBBDD.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table, because an index only identifies a
        // row within one table.
        if (proxyState.getRow$realm().getIndex() != aTravelInfoBBDD.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Combines the Realm path, table name and row index in the usual 17/31 scheme, so equal
     * proxies get equal hashes. Example: with path hash p, table hash t and row index 5, the
     * result is 31*(31*(527 + p) + t) + 5, where 527 is 31*17. A null path or table name
     * contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half. For any
        // index below 2^31 this is just the index, so 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the schema description built once when the class loads. It lists the 19 persisted
     * properties that this proxy's column indices refer to.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices for TravelInfoBBDD from the given schema through the
     * TravelInfoBBDDColumnInfo constructor.
     */
    @SuppressWarnings("cast")
    public static TravelInfoBBDDColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TravelInfoBBDDColumnInfo(schemaInfo);
    }

    /**
     * Builds an unmanaged copy of a managed object, following ticket links down to maxDepth. It
     * returns null for a null input or when currentDepth already exceeds maxDepth. The cache maps
     * each source object to its copy and the shallowest depth at which it was copied, so an object
     * reached twice shares one copy and a loop of references ends instead of recursing forever.
     */
    public static TravelInfoBBDD createDetachedCopy(TravelInfoBBDD realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TravelInfoBBDD unmanagedObject;
        if (cachedObject == null) {
            // If the cache does not contain the entry, create a new unmanaged object. If this
            // referenced object is used again below, for example in the case of a circular relationship,
            // the same object will be used.
            unmanagedObject = new ticket.datamanager.realm.TravelInfoBBDD();
            // The new copy goes into the cache before its fields are filled, so a ticket chain
            // that leads back to this object gets this same copy instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Check if the object was already cached at the same depth or less deep. If so leave it.
            if (currentDepth >= cachedObject.minDepth) {
                return (TravelInfoBBDD)cachedObject.object;
            }
            // Reuse the cached object and update depth level.
            unmanagedObject = (TravelInfoBBDD) cachedObject.object;
            // The object has been reached again at a shallower depth, so the cached copy is
            // refilled below using the smaller depth and links cut off at the deeper visit can now
            // be followed. Example: first copied at depth 2 with maxDepth 2, its tickets were
            // null; reached again at depth 1, its tickets are copied down to depth 2.
            cachedObject.minDepth = currentDepth;
        }
        // Each scalar field is read through a managed getter, which checks that the source Realm
        // is still valid, and written through the copy's setter.
        unmanagedObject.realmSet$originTrainStationCode(realmObject.realmGet$originTrainStationCode());
        unmanagedObject.realmSet$originTrainStationDescription(realmObject.realmGet$originTrainStationDescription());
        unmanagedObject.realmSet$arrivalTrainStationCode(realmObject.realmGet$arrivalTrainStationCode());
        unmanagedObject.realmSet$arrivalTrainStationDescription(realmObject.realmGet$arrivalTrainStationDescription());
        unmanagedObject.realmSet$numberOfTickets(realmObject.realmGet$numberOfTickets());
        unmanagedObject.realmSet$travelDate(realmObject.realmGet$travelDate());
        unmanagedObject.realmSet$departureTime(realmObject.realmGet$departureTime());
        unmanagedObject.realmSet$arrivalTime(realmObject.realmGet$arrivalTime());
        unmanagedObject.realmSet$arrivalDate(realmObject.realmGet$arrivalDate());
        unmanagedObject.realmSet$purchaseTicketCode(realmObject.realmGet$purchaseTicketCode());
        unmanagedObject.realmSet$sellingApplication(realmObject.realmGet$sellingApplication());

        // Deep copy of tickets
        if (currentDepth == maxDepth) {
            // At the depth limit, tickets is set to null rather than to an empty list. With
            // maxDepth 0, only the top object's scalar fields are copied and its tickets stay
            // null.
            unmanagedObject.realmSet$tickets(null);
        } else {
            RealmList<ticket.datamanager.realm.TicketInfoBBDD> managedticketsList = realmObject.realmGet$tickets();
            RealmList<ticket.datamanager.realm.TicketInfoBBDD> unmanagedticketsList = new RealmList<ticket.datamanager.realm.TicketInfoBBDD>();
            // The empty list is attached to the copy before it is filled. Each item is a detached
            // copy made one level deeper by the ticket proxy, using the same cache.
            unmanagedObject.realmSet$tickets(unmanagedticketsList);
            // On this branch currentDepth is below maxDepth, so nextDepth is at most maxDepth and
            // each ticket is copied at a depth the limit still allows.
            int nextDepth = currentDepth + 1;
            int size = managedticketsList.size();
            for (int i = 0; i < size; i++) {
                ticket.datamanager.realm.TicketInfoBBDD item = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.createDetachedCopy(managedticketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedticketsList.add(item);
            }
        }

        // The remaining scalar fields are copied after the list, following the property order of
        // the schema.
        unmanagedObject.realmSet$idJourney(realmObject.realmGet$idJourney());
        unmanagedObject.realmSet$terminalCode(realmObject.realmGet$terminalCode());
        unmanagedObject.realmSet$origTrainStationShortDesc(realmObject.realmGet$origTrainStationShortDesc());
        unmanagedObject.realmSet$arrivalTrainStationShortDesc(realmObject.realmGet$arrivalTrainStationShortDesc());
        unmanagedObject.realmSet$numTicketsValid(realmObject.realmGet$numTicketsValid());
        unmanagedObject.realmSet$numTicketsAnulled(realmObject.realmGet$numTicketsAnulled());
        unmanagedObject.realmSet$numberOfChildren(realmObject.realmGet$numberOfChildren());

        return unmanagedObject;
    }

    /**
     * Renders every property as {name:value}, joined by commas inside "TravelInfoBBDD =
     * proxy[...]"; null values print as the text null. An object whose row is no longer valid
     * prints "Invalid object" without reading any column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TravelInfoBBDD = proxy[");
        stringBuilder.append("{originTrainStationCode:");
        // Each getter runs twice, once for the null test and once for the value, so every string
        // column is read from the row two times.
        stringBuilder.append(realmGet$originTrainStationCode() != null ? realmGet$originTrainStationCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originTrainStationDescription:");
        stringBuilder.append(realmGet$originTrainStationDescription() != null ? realmGet$originTrainStationDescription() : "null");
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
        stringBuilder.append("{numberOfTickets:");
        stringBuilder.append(realmGet$numberOfTickets() != null ? realmGet$numberOfTickets() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{travelDate:");
        stringBuilder.append(realmGet$travelDate() != null ? realmGet$travelDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departureTime:");
        stringBuilder.append(realmGet$departureTime() != null ? realmGet$departureTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTime:");
        stringBuilder.append(realmGet$arrivalTime() != null ? realmGet$arrivalTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalDate:");
        stringBuilder.append(realmGet$arrivalDate() != null ? realmGet$arrivalDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseTicketCode:");
        stringBuilder.append(realmGet$purchaseTicketCode() != null ? realmGet$purchaseTicketCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sellingApplication:");
        stringBuilder.append(realmGet$sellingApplication() != null ? realmGet$sellingApplication() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tickets:");
        // The tickets list is shown only by its size, such as RealmList<TicketInfoBBDD>[3] for
        // three links, so printing never reads the linked ticket rows.
        stringBuilder.append("RealmList<TicketInfoBBDD>[").append(realmGet$tickets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idJourney:");
        stringBuilder.append(realmGet$idJourney() != null ? realmGet$idJourney() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terminalCode:");
        stringBuilder.append(realmGet$terminalCode() != null ? realmGet$terminalCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origTrainStationShortDesc:");
        stringBuilder.append(realmGet$origTrainStationShortDesc() != null ? realmGet$origTrainStationShortDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arrivalTrainStationShortDesc:");
        stringBuilder.append(realmGet$arrivalTrainStationShortDesc() != null ? realmGet$arrivalTrainStationShortDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numTicketsValid:");
        stringBuilder.append(realmGet$numTicketsValid() != null ? realmGet$numTicketsValid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numTicketsAnulled:");
        stringBuilder.append(realmGet$numTicketsAnulled() != null ? realmGet$numTicketsAnulled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberOfChildren:");
        stringBuilder.append(realmGet$numberOfChildren() != null ? realmGet$numberOfChildren() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column indices for this class, set by realm$injectObjectContext and read by every accessor.
     */
    private TravelInfoBBDDColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row and carries the construction flag that the setters
     * check. It is null until realm$injectObjectContext runs.
     */
    private ProxyState<TravelInfoBBDD> proxyState;
    /**
     * Wrapper around the tickets link list, created on the first realmGet$tickets call and reused
     * afterwards.
     */
    private RealmList<ticket.datamanager.realm.TicketInfoBBDD> ticketsRealmList;

    /**
     * Name of this model's table. It matches the class name given to the schema builder and to the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "TravelInfoBBDD";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TravelInfoBBDD";
    }

    /**
     * Maps each property of TravelInfoBBDD to its column index in the open Realm: one field per
     * property, plus maxColumnIndexValue. Adding a property means adding a field here, a line in
     * the schema constructor, a line in copy and a property in createExpectedObjectSchemaInfo;
     * otherwise its index stays at the Java default of 0.
     */
    public static final class TravelInfoBBDDColumnInfo extends ColumnInfo {
        public long originTrainStationCodeIndex;
        public long originTrainStationDescriptionIndex;
        public long arrivalTrainStationCodeIndex;
        public long arrivalTrainStationDescriptionIndex;
        public long numberOfTicketsIndex;
        public long travelDateIndex;
        public long departureTimeIndex;
        public long arrivalTimeIndex;
        public long arrivalDateIndex;
        public long purchaseTicketCodeIndex;
        public long sellingApplicationIndex;
        public long ticketsIndex;
        public long idJourneyIndex;
        public long terminalCodeIndex;
        public long origTrainStationShortDescIndex;
        public long arrivalTrainStationShortDescIndex;
        public long numTicketsValidIndex;
        public long numTicketsAnulledIndex;
        public long numberOfChildrenIndex;
        /**
         * Largest column index in the object schema. copy passes it to OsObjectBuilder together
         * with the table.
         */
        public long maxColumnIndexValue;

        /**
         * Looks up the TravelInfoBBDD object schema and records the column index of each of the 19
         * properties, in declaration order.
         */
        @SuppressWarnings("cast")
        public TravelInfoBBDDColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 is the number of columns registered below: 18 string properties and the tickets
            // list.
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TravelInfoBBDD");
            // addColumnDetails takes the Java field name and the internal column name, which are
            // identical for every property here, and returns that column's index in
            // objectSchemaInfo.
            this.originTrainStationCodeIndex = addColumnDetails("originTrainStationCode", "originTrainStationCode", objectSchemaInfo);
            this.originTrainStationDescriptionIndex = addColumnDetails("originTrainStationDescription", "originTrainStationDescription", objectSchemaInfo);
            this.arrivalTrainStationCodeIndex = addColumnDetails("arrivalTrainStationCode", "arrivalTrainStationCode", objectSchemaInfo);
            this.arrivalTrainStationDescriptionIndex = addColumnDetails("arrivalTrainStationDescription", "arrivalTrainStationDescription", objectSchemaInfo);
            this.numberOfTicketsIndex = addColumnDetails("numberOfTickets", "numberOfTickets", objectSchemaInfo);
            this.travelDateIndex = addColumnDetails("travelDate", "travelDate", objectSchemaInfo);
            this.departureTimeIndex = addColumnDetails("departureTime", "departureTime", objectSchemaInfo);
            this.arrivalTimeIndex = addColumnDetails("arrivalTime", "arrivalTime", objectSchemaInfo);
            this.arrivalDateIndex = addColumnDetails("arrivalDate", "arrivalDate", objectSchemaInfo);
            this.purchaseTicketCodeIndex = addColumnDetails("purchaseTicketCode", "purchaseTicketCode", objectSchemaInfo);
            this.sellingApplicationIndex = addColumnDetails("sellingApplication", "sellingApplication", objectSchemaInfo);
            // tickets is registered in the same way as the string columns. Its index addresses the
            // link list read through getModelList and OsList.
            this.ticketsIndex = addColumnDetails("tickets", "tickets", objectSchemaInfo);
            this.idJourneyIndex = addColumnDetails("idJourney", "idJourney", objectSchemaInfo);
            this.terminalCodeIndex = addColumnDetails("terminalCode", "terminalCode", objectSchemaInfo);
            this.origTrainStationShortDescIndex = addColumnDetails("origTrainStationShortDesc", "origTrainStationShortDesc", objectSchemaInfo);
            this.arrivalTrainStationShortDescIndex = addColumnDetails("arrivalTrainStationShortDesc", "arrivalTrainStationShortDesc", objectSchemaInfo);
            this.numTicketsValidIndex = addColumnDetails("numTicketsValid", "numTicketsValid", objectSchemaInfo);
            this.numTicketsAnulledIndex = addColumnDetails("numTicketsAnulled", "numTicketsAnulled", objectSchemaInfo);
            this.numberOfChildrenIndex = addColumnDetails("numberOfChildren", "numberOfChildren", objectSchemaInfo);
            // Read after all columns have been added, so it covers every index recorded above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class copies its shared state with the requested mutability,
         * then copy(src, this) copies every index field.
         */
        @SuppressWarnings("cast")
        public TravelInfoBBDDColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent instance, so later changes to the copy's indices leave this one
         * untouched.
         */
        @Override
        public final ColumnInfo copy(boolean mutable) {
            return new TravelInfoBBDDColumnInfo(this, mutable);
        }

        /**
         * Copies all 19 indices plus maxColumnIndexValue. Both arguments must be
         * TravelInfoBBDDColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TravelInfoBBDDColumnInfo src = (TravelInfoBBDDColumnInfo) rawSrc;
            final TravelInfoBBDDColumnInfo dst = (TravelInfoBBDDColumnInfo) rawDst;
            dst.originTrainStationCodeIndex = src.originTrainStationCodeIndex;
            dst.originTrainStationDescriptionIndex = src.originTrainStationDescriptionIndex;
            dst.arrivalTrainStationCodeIndex = src.arrivalTrainStationCodeIndex;
            dst.arrivalTrainStationDescriptionIndex = src.arrivalTrainStationDescriptionIndex;
            dst.numberOfTicketsIndex = src.numberOfTicketsIndex;
            dst.travelDateIndex = src.travelDateIndex;
            dst.departureTimeIndex = src.departureTimeIndex;
            dst.arrivalTimeIndex = src.arrivalTimeIndex;
            dst.arrivalDateIndex = src.arrivalDateIndex;
            dst.purchaseTicketCodeIndex = src.purchaseTicketCodeIndex;
            dst.sellingApplicationIndex = src.sellingApplicationIndex;
            dst.ticketsIndex = src.ticketsIndex;
            dst.idJourneyIndex = src.idJourneyIndex;
            dst.terminalCodeIndex = src.terminalCodeIndex;
            dst.origTrainStationShortDescIndex = src.origTrainStationShortDescIndex;
            dst.arrivalTrainStationShortDescIndex = src.arrivalTrainStationShortDescIndex;
            dst.numTicketsValidIndex = src.numTicketsValidIndex;
            dst.numTicketsAnulledIndex = src.numTicketsAnulledIndex;
            dst.numberOfChildrenIndex = src.numberOfChildrenIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Writes one object as a new row and returns the row index. An object already managed by a
     * Realm with the same path is not copied; its current row index is returned instead. The
     * method does not look the object itself up in the cache, so callers that may pass the same
     * object twice must check the cache first, as the bulk overload does.
     */
    public static long insert(Realm realm, ticket.datamanager.realm.TravelInfoBBDD object, Map<RealmModel, Long> cache) {
        // All three conditions must hold: the object is a proxy, it is bound to a Realm, and that
        // Realm has the same file path as the target.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column info are fetched once and reused for every
        // column write below.
        Table table = realm.getTable(TravelInfoBBDD.class);
        long tableNativePtr = table.getNativePtr();
        ticket_datamanager_realm_TravelInfoBBDDRealmProxy.TravelInfoBBDDColumnInfo columnInfo = (ticket_datamanager_realm_TravelInfoBBDDRealmProxy.TravelInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(TravelInfoBBDD.class);
        // The row is created empty. Nothing is written for string fields that are null in the
        // source, so those columns keep the null the new row starts with.
        long rowIndex = OsObject.createRow(table);
        // The object is cached before its tickets are walked, so any ticket insert that reaches
        // this object again uses this row.
        cache.put(object, rowIndex);
        String realmGet$originTrainStationCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
            // The final false is the default-value flag: these are ordinary writes, not defaults.
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
        }
        String realmGet$originTrainStationDescription = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationDescription();
        if (realmGet$originTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
        }
        String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
        if (realmGet$arrivalTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
        }
        String realmGet$numberOfTickets = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numberOfTickets();
        if (realmGet$numberOfTickets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, realmGet$numberOfTickets, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        }
        String realmGet$departureTime = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$departureTime();
        if (realmGet$departureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, realmGet$departureTime, false);
        }
        String realmGet$arrivalTime = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTime();
        if (realmGet$arrivalTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
        }
        String realmGet$arrivalDate = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        }
        String realmGet$purchaseTicketCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$purchaseTicketCode();
        if (realmGet$purchaseTicketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
        }
        String realmGet$sellingApplication = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$sellingApplication();
        if (realmGet$sellingApplication != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, realmGet$sellingApplication, false);
        }

        RealmList<ticket.datamanager.realm.TicketInfoBBDD> realmGet$tickets = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$tickets();
        if (realmGet$tickets != null) {
            // OsList wraps the tickets column of the new row. Each source ticket is resolved to a
            // row index and appended, keeping the source order.
            OsList osListtickets = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ticketsIndex);
            for (ticket.datamanager.realm.TicketInfoBBDD linkedObject : realmGet$tickets) {
                // A ticket already written during this insert run is reused, so the same ticket
                // object listed twice yields one row linked twice.
                Long cacheItemIndexticket = cache.get(linkedObject);
                if (cacheItemIndexticket == null) {
                    // A ticket not yet written is inserted through the ticket proxy with the same
                    // cache, which records its row index.
                    cacheItemIndexticket = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.insert(realm, linkedObject, cache);
                }
                osListtickets.addRow(cacheItemIndexticket);
            }
        }

        String realmGet$idJourney = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$idJourney();
        if (realmGet$idJourney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, realmGet$idJourney, false);
        }
        String realmGet$terminalCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        }
        String realmGet$origTrainStationShortDesc = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
        if (realmGet$origTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
        }
        String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
        if (realmGet$arrivalTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
        }
        String realmGet$numTicketsValid = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numTicketsValid();
        if (realmGet$numTicketsValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, realmGet$numTicketsValid, false);
        }
        String realmGet$numTicketsAnulled = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numTicketsAnulled();
        if (realmGet$numTicketsAnulled != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, realmGet$numTicketsAnulled, false);
        }
        String realmGet$numberOfChildren = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numberOfChildren();
        if (realmGet$numberOfChildren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, realmGet$numberOfChildren, false);
        }
        // Returns the index of the row created above.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are looked up once for the whole
     * iterator. Objects already in the cache are skipped, so a duplicate in the iterator is
     * written once. Managed objects from a Realm with the same path are only recorded in the cache
     * with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TravelInfoBBDD.class);
        long tableNativePtr = table.getNativePtr();
        ticket_datamanager_realm_TravelInfoBBDDRealmProxy.TravelInfoBBDDColumnInfo columnInfo = (ticket_datamanager_realm_TravelInfoBBDDRealmProxy.TravelInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(TravelInfoBBDD.class);
        TravelInfoBBDD object = null;
        while (objects.hasNext()) {
            // Each element is cast to TravelInfoBBDD, so the iterator must yield only this model
            // type.
            object = (TravelInfoBBDD) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here the steps match the single-object insert, using the shared table and
                // column info.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$originTrainStationCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationCode();
                    if (realmGet$originTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
                }
                String realmGet$originTrainStationDescription = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationDescription();
                    if (realmGet$originTrainStationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
                }
                String realmGet$arrivalTrainStationCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
                    if (realmGet$arrivalTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
                }
                String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
                    if (realmGet$arrivalTrainStationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
                }
                String realmGet$numberOfTickets = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numberOfTickets();
                    if (realmGet$numberOfTickets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, realmGet$numberOfTickets, false);
                }
                String realmGet$travelDate = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$travelDate();
                    if (realmGet$travelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
                }
                String realmGet$departureTime = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$departureTime();
                    if (realmGet$departureTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, realmGet$departureTime, false);
                }
                String realmGet$arrivalTime = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTime();
                    if (realmGet$arrivalTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
                }
                String realmGet$arrivalDate = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalDate();
                    if (realmGet$arrivalDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
                }
                String realmGet$purchaseTicketCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$purchaseTicketCode();
                    if (realmGet$purchaseTicketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
                }
                String realmGet$sellingApplication = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$sellingApplication();
                    if (realmGet$sellingApplication != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, realmGet$sellingApplication, false);
                }

                RealmList<ticket.datamanager.realm.TicketInfoBBDD> realmGet$tickets = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$tickets();
                if (realmGet$tickets != null) {
                    // Ticket links are resolved as in the single insert: a cached row index first,
                    // otherwise a recursive ticket insert.
                    OsList osListtickets = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ticketsIndex);
                    for (ticket.datamanager.realm.TicketInfoBBDD linkedObject : realmGet$tickets) {
                        Long cacheItemIndexticket = cache.get(linkedObject);
                        if (cacheItemIndexticket == null) {
                            cacheItemIndexticket = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.insert(realm, linkedObject, cache);
                        }
                        osListtickets.addRow(cacheItemIndexticket);
                    }
                }

                String realmGet$idJourney = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$idJourney();
                    if (realmGet$idJourney != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, realmGet$idJourney, false);
                }
                String realmGet$terminalCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$terminalCode();
                    if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                }
                String realmGet$origTrainStationShortDesc = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
                    if (realmGet$origTrainStationShortDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
                }
                String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
                    if (realmGet$arrivalTrainStationShortDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
                }
                String realmGet$numTicketsValid = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numTicketsValid();
                    if (realmGet$numTicketsValid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, realmGet$numTicketsValid, false);
                }
                String realmGet$numTicketsAnulled = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numTicketsAnulled();
                    if (realmGet$numTicketsAnulled != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, realmGet$numTicketsAnulled, false);
                }
                String realmGet$numberOfChildren = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numberOfChildren();
                    if (realmGet$numberOfChildren != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, realmGet$numberOfChildren, false);
                }
            }
        }
    }

    /**
     * Same flow as insert for this model, but every string column is written explicitly, with
     * nativeSetNull for null values, and the ticket list is rebuilt rather than only appended to.
     * No column is a primary key and no existing row is looked up, so an object that is not
     * already managed in this Realm always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, ticket.datamanager.realm.TravelInfoBBDD object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TravelInfoBBDD.class);
        long tableNativePtr = table.getNativePtr();
        ticket_datamanager_realm_TravelInfoBBDDRealmProxy.TravelInfoBBDDColumnInfo columnInfo = (ticket_datamanager_realm_TravelInfoBBDDRealmProxy.TravelInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(TravelInfoBBDD.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$originTrainStationCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationCode();
        if (realmGet$originTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
        } else {
            // A null source value is written as null explicitly instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$originTrainStationDescription = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationDescription();
        if (realmGet$originTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
        if (realmGet$arrivalTrainStationCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
        if (realmGet$arrivalTrainStationDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, false);
        }
        String realmGet$numberOfTickets = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numberOfTickets();
        if (realmGet$numberOfTickets != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, realmGet$numberOfTickets, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, false);
        }
        String realmGet$travelDate = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$travelDate();
        if (realmGet$travelDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
        }
        String realmGet$departureTime = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$departureTime();
        if (realmGet$departureTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, realmGet$departureTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, false);
        }
        String realmGet$arrivalTime = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTime();
        if (realmGet$arrivalTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, false);
        }
        String realmGet$arrivalDate = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalDate();
        if (realmGet$arrivalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
        }
        String realmGet$purchaseTicketCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$purchaseTicketCode();
        if (realmGet$purchaseTicketCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, false);
        }
        String realmGet$sellingApplication = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$sellingApplication();
        if (realmGet$sellingApplication != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, realmGet$sellingApplication, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, false);
        }

        // The list of the row created just above is empty, so osListtickets.size() is 0 here.
        OsList osListtickets = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ticketsIndex);
        RealmList<ticket.datamanager.realm.TicketInfoBBDD> ticketsList = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$tickets();
        // Since the row's list has size 0, this branch is taken only for an empty source list, and
        // its loop then runs zero times. Any non-empty list, or a null one, takes the else branch.
        if (ticketsList != null && ticketsList.size() == osListtickets.size()) {
            int objectsCount = ticketsList.size();
            for (int i = 0; i < objectsCount; i++) {
                ticket.datamanager.realm.TicketInfoBBDD ticketsItem = ticketsList.get(i);
                Long cacheItemIndexticket = cache.get(ticketsItem);
                if (cacheItemIndexticket == null) {
                    // A ticket not yet in the cache goes through the ticket proxy's
                    // insertOrUpdate, which records it.
                    cacheItemIndexticket = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                }
                osListtickets.setRow(i, cacheItemIndexticket);
            }
        } else {
            // removeAll leaves the new row's list empty before the source items are appended in
            // order; a null source list leaves it empty.
            osListtickets.removeAll();
            if (ticketsList != null) {
                for (ticket.datamanager.realm.TicketInfoBBDD ticketsItem : ticketsList) {
                    Long cacheItemIndexticket = cache.get(ticketsItem);
                    if (cacheItemIndexticket == null) {
                        cacheItemIndexticket = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                    }
                    osListtickets.addRow(cacheItemIndexticket);
                }
            }
        }

        String realmGet$idJourney = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$idJourney();
        if (realmGet$idJourney != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, realmGet$idJourney, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, false);
        }
        String realmGet$terminalCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$terminalCode();
        if (realmGet$terminalCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
        }
        String realmGet$origTrainStationShortDesc = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
        if (realmGet$origTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, false);
        }
        String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
        if (realmGet$arrivalTrainStationShortDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, false);
        }
        String realmGet$numTicketsValid = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numTicketsValid();
        if (realmGet$numTicketsValid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, realmGet$numTicketsValid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, false);
        }
        String realmGet$numTicketsAnulled = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numTicketsAnulled();
        if (realmGet$numTicketsAnulled != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, realmGet$numTicketsAnulled, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, false);
        }
        String realmGet$numberOfChildren = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numberOfChildren();
        if (realmGet$numberOfChildren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, realmGet$numberOfChildren, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, false);
        }
        // Returns the new row's index.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: it applies the same skip rules as bulk insert, so cached objects and
     * managed objects from a same-path Realm are not rewritten. Every other object gets the
     * explicit per-column writes of the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TravelInfoBBDD.class);
        long tableNativePtr = table.getNativePtr();
        ticket_datamanager_realm_TravelInfoBBDDRealmProxy.TravelInfoBBDDColumnInfo columnInfo = (ticket_datamanager_realm_TravelInfoBBDDRealmProxy.TravelInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(TravelInfoBBDD.class);
        TravelInfoBBDD object = null;
        while (objects.hasNext()) {
            object = (TravelInfoBBDD) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a Realm with the same path is only mapped to its current
                // row index in the cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a fresh row, which is cached before its ticket links
                // are written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$originTrainStationCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationCode();
                if (realmGet$originTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, realmGet$originTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$originTrainStationDescription = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$originTrainStationDescription();
                if (realmGet$originTrainStationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, realmGet$originTrainStationDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originTrainStationDescriptionIndex, rowIndex, false);
                }
                String realmGet$arrivalTrainStationCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationCode();
                if (realmGet$arrivalTrainStationCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, realmGet$arrivalTrainStationCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationCodeIndex, rowIndex, false);
                }
                String realmGet$arrivalTrainStationDescription = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationDescription();
                if (realmGet$arrivalTrainStationDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, realmGet$arrivalTrainStationDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationDescriptionIndex, rowIndex, false);
                }
                String realmGet$numberOfTickets = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numberOfTickets();
                if (realmGet$numberOfTickets != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, realmGet$numberOfTickets, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberOfTicketsIndex, rowIndex, false);
                }
                String realmGet$travelDate = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$travelDate();
                if (realmGet$travelDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.travelDateIndex, rowIndex, realmGet$travelDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.travelDateIndex, rowIndex, false);
                }
                String realmGet$departureTime = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$departureTime();
                if (realmGet$departureTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, realmGet$departureTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.departureTimeIndex, rowIndex, false);
                }
                String realmGet$arrivalTime = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTime();
                if (realmGet$arrivalTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, realmGet$arrivalTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTimeIndex, rowIndex, false);
                }
                String realmGet$arrivalDate = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalDate();
                if (realmGet$arrivalDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, realmGet$arrivalDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalDateIndex, rowIndex, false);
                }
                String realmGet$purchaseTicketCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$purchaseTicketCode();
                if (realmGet$purchaseTicketCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, realmGet$purchaseTicketCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseTicketCodeIndex, rowIndex, false);
                }
                String realmGet$sellingApplication = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$sellingApplication();
                if (realmGet$sellingApplication != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, realmGet$sellingApplication, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sellingApplicationIndex, rowIndex, false);
                }

                OsList osListtickets = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ticketsIndex);
                RealmList<ticket.datamanager.realm.TicketInfoBBDD> ticketsList = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$tickets();
                // As in the single form, the new row's list starts at size 0, so only an empty
                // source list matches its size.
                if (ticketsList != null && ticketsList.size() == osListtickets.size()) {
                    int objectsCount = ticketsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ticket.datamanager.realm.TicketInfoBBDD ticketsItem = ticketsList.get(i);
                        Long cacheItemIndexticket = cache.get(ticketsItem);
                        if (cacheItemIndexticket == null) {
                            cacheItemIndexticket = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                        }
                        osListtickets.setRow(i, cacheItemIndexticket);
                    }
                } else {
                    osListtickets.removeAll();
                    if (ticketsList != null) {
                        for (ticket.datamanager.realm.TicketInfoBBDD ticketsItem : ticketsList) {
                            Long cacheItemIndexticket = cache.get(ticketsItem);
                            if (cacheItemIndexticket == null) {
                                cacheItemIndexticket = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                            }
                            osListtickets.addRow(cacheItemIndexticket);
                        }
                    }
                }

                String realmGet$idJourney = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$idJourney();
                if (realmGet$idJourney != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, realmGet$idJourney, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idJourneyIndex, rowIndex, false);
                }
                String realmGet$terminalCode = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$terminalCode();
                if (realmGet$terminalCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, realmGet$terminalCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.terminalCodeIndex, rowIndex, false);
                }
                String realmGet$origTrainStationShortDesc = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$origTrainStationShortDesc();
                if (realmGet$origTrainStationShortDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, realmGet$origTrainStationShortDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.origTrainStationShortDescIndex, rowIndex, false);
                }
                String realmGet$arrivalTrainStationShortDesc = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$arrivalTrainStationShortDesc();
                if (realmGet$arrivalTrainStationShortDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, realmGet$arrivalTrainStationShortDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arrivalTrainStationShortDescIndex, rowIndex, false);
                }
                String realmGet$numTicketsValid = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numTicketsValid();
                if (realmGet$numTicketsValid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, realmGet$numTicketsValid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numTicketsValidIndex, rowIndex, false);
                }
                String realmGet$numTicketsAnulled = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numTicketsAnulled();
                if (realmGet$numTicketsAnulled != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, realmGet$numTicketsAnulled, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numTicketsAnulledIndex, rowIndex, false);
                }
                String realmGet$numberOfChildren = ((ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) object).realmGet$numberOfChildren();
                if (realmGet$numberOfChildren != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, realmGet$numberOfChildren, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.numberOfChildrenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Creates one managed TravelInfoBBDD from a JSONObject. Only keys present in the JSON are
     * written: an explicit JSON null sets the field to null, and an absent key leaves whatever
     * value construction gave it. update is only forwarded to the nested ticket parsing, and this
     * object itself is always created new.
     */
    public static ticket.datamanager.realm.TravelInfoBBDD createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, since tickets is the only field that can be excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON supplies tickets, that field is excluded, so the tickets setter ignores
        // any list assigned during construction and the JSON list is written below instead.
        if (json.has("tickets")) {
            excludeFields.add("tickets");
        }
        // The true argument lets values assigned during construction be stored as defaults, except
        // for the excluded fields.
        ticket.datamanager.realm.TravelInfoBBDD obj = realm.createObjectInternal(ticket.datamanager.realm.TravelInfoBBDD.class, true, excludeFields);

        final ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface objProxy = (ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) obj;
        if (json.has("originTrainStationCode")) {
            // has only says the key exists. isNull separates a JSON null, which becomes a null
            // field, from a real value passed to getString.
            if (json.isNull("originTrainStationCode")) {
                objProxy.realmSet$originTrainStationCode(null);
            } else {
                // The value is written through the managed setter, so it reaches the row
                // immediately.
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
        if (json.has("numberOfTickets")) {
            if (json.isNull("numberOfTickets")) {
                objProxy.realmSet$numberOfTickets(null);
            } else {
                objProxy.realmSet$numberOfTickets((String) json.getString("numberOfTickets"));
            }
        }
        if (json.has("travelDate")) {
            if (json.isNull("travelDate")) {
                objProxy.realmSet$travelDate(null);
            } else {
                objProxy.realmSet$travelDate((String) json.getString("travelDate"));
            }
        }
        if (json.has("departureTime")) {
            if (json.isNull("departureTime")) {
                objProxy.realmSet$departureTime(null);
            } else {
                objProxy.realmSet$departureTime((String) json.getString("departureTime"));
            }
        }
        if (json.has("arrivalTime")) {
            if (json.isNull("arrivalTime")) {
                objProxy.realmSet$arrivalTime(null);
            } else {
                objProxy.realmSet$arrivalTime((String) json.getString("arrivalTime"));
            }
        }
        if (json.has("arrivalDate")) {
            if (json.isNull("arrivalDate")) {
                objProxy.realmSet$arrivalDate(null);
            } else {
                objProxy.realmSet$arrivalDate((String) json.getString("arrivalDate"));
            }
        }
        if (json.has("purchaseTicketCode")) {
            if (json.isNull("purchaseTicketCode")) {
                objProxy.realmSet$purchaseTicketCode(null);
            } else {
                objProxy.realmSet$purchaseTicketCode((String) json.getString("purchaseTicketCode"));
            }
        }
        if (json.has("sellingApplication")) {
            if (json.isNull("sellingApplication")) {
                objProxy.realmSet$sellingApplication(null);
            } else {
                objProxy.realmSet$sellingApplication((String) json.getString("sellingApplication"));
            }
        }
        if (json.has("tickets")) {
            if (json.isNull("tickets")) {
                // A JSON null clears the stored links; on a managed object, realmSet$tickets(null)
                // removes every link and leaves the list empty.
                objProxy.realmSet$tickets(null);
            } else {
                // The list is cleared first so the JSON array fully replaces the links. Each
                // element then becomes a ticket object through the ticket proxy, with the same
                // update flag, and is appended in array order, so an array of 2 objects ends with
                // 2 links.
                objProxy.realmGet$tickets().clear();
                JSONArray array = json.getJSONArray("tickets");
                for (int i = 0; i < array.length(); i++) {
                    ticket.datamanager.realm.TicketInfoBBDD item = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tickets().add(item);
                }
            }
        }
        if (json.has("idJourney")) {
            if (json.isNull("idJourney")) {
                objProxy.realmSet$idJourney(null);
            } else {
                objProxy.realmSet$idJourney((String) json.getString("idJourney"));
            }
        }
        if (json.has("terminalCode")) {
            if (json.isNull("terminalCode")) {
                objProxy.realmSet$terminalCode(null);
            } else {
                objProxy.realmSet$terminalCode((String) json.getString("terminalCode"));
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
        if (json.has("numTicketsValid")) {
            if (json.isNull("numTicketsValid")) {
                objProxy.realmSet$numTicketsValid(null);
            } else {
                objProxy.realmSet$numTicketsValid((String) json.getString("numTicketsValid"));
            }
        }
        if (json.has("numTicketsAnulled")) {
            if (json.isNull("numTicketsAnulled")) {
                objProxy.realmSet$numTicketsAnulled(null);
            } else {
                objProxy.realmSet$numTicketsAnulled((String) json.getString("numTicketsAnulled"));
            }
        }
        if (json.has("numberOfChildren")) {
            if (json.isNull("numberOfChildren")) {
                objProxy.realmSet$numberOfChildren(null);
            } else {
                objProxy.realmSet$numberOfChildren((String) json.getString("numberOfChildren"));
            }
        }
        // Returns the managed object. It was created in the Realm at the start, so no further copy
        // is needed.
        return obj;
    }

    /**
     * Streams one JSON object from reader into a new unmanaged TravelInfoBBDD, then copies it into
     * the Realm and returns the managed result. Keys may come in any order; unknown keys are
     * skipped, and a repeated key overwrites the earlier value. The reader must be positioned at
     * the start of an object, and that object has been consumed when the method returns.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ticket.datamanager.realm.TravelInfoBBDD createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is built unmanaged, so the setters below fill the plain object rather than a
        // row.
        final ticket.datamanager.realm.TravelInfoBBDD obj = new ticket.datamanager.realm.TravelInfoBBDD();
        final ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface objProxy = (ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("originTrainStationCode")) {
                // peek tells a JSON null apart from a value, because nextString does not accept a
                // null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$originTrainStationCode((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader moves on to the next name
                    // before the field is set to null.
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
            } else if (name.equals("numberOfTickets")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numberOfTickets((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numberOfTickets(null);
                }
            } else if (name.equals("travelDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$travelDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$travelDate(null);
                }
            } else if (name.equals("departureTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$departureTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$departureTime(null);
                }
            } else if (name.equals("arrivalTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arrivalTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arrivalTime(null);
                }
            } else if (name.equals("arrivalDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arrivalDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arrivalDate(null);
                }
            } else if (name.equals("purchaseTicketCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$purchaseTicketCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$purchaseTicketCode(null);
                }
            } else if (name.equals("sellingApplication")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sellingApplication((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sellingApplication(null);
                }
            } else if (name.equals("tickets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tickets(null);
                } else {
                    // A fresh list replaces any earlier one, so if tickets appears twice only the
                    // last array is kept. Each array element is handed to the ticket proxy's
                    // stream reader on the same reader, and the result is appended.
                    objProxy.realmSet$tickets(new RealmList<ticket.datamanager.realm.TicketInfoBBDD>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ticket.datamanager.realm.TicketInfoBBDD item = ticket_datamanager_realm_TicketInfoBBDDRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tickets().add(item);
                    }
                    // endArray expects the loop above to have consumed every element of the array.
                    reader.endArray();
                }
            } else if (name.equals("idJourney")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idJourney((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idJourney(null);
                }
            } else if (name.equals("terminalCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$terminalCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$terminalCode(null);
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
            } else if (name.equals("numTicketsValid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numTicketsValid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numTicketsValid(null);
                }
            } else if (name.equals("numTicketsAnulled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numTicketsAnulled((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numTicketsAnulled(null);
                }
            } else if (name.equals("numberOfChildren")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$numberOfChildren((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$numberOfChildren(null);
                }
            } else {
                // The value of an unknown name is skipped whole, including any nested object or
                // array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the filled object, including its ticket list, as a new managed object
        // and returns it. The unmanaged obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying an object into realm. A managed object from another thread is
     * rejected with IllegalArgumentException, and one already managed by a Realm with the same
     * path is returned as is. Otherwise an object already copied in this run, found in the cache,
     * is returned, and anything else goes through copy.
     */
    public static ticket.datamanager.realm.TravelInfoBBDD copyOrUpdate(Realm realm, TravelInfoBBDDColumnInfo columnInfo, ticket.datamanager.realm.TravelInfoBBDD object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object may only be read on its own Realm's thread, so a copy from another
            // thread is refused before any field is read.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // The same path means the object already lives in the target file, so no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the copies made in this run; a hit returns that copy
        // without writing anything.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ticket.datamanager.realm.TravelInfoBBDD) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all string fields of newObject in a single OsObjectBuilder call,
     * wraps it in a proxy, then links the tickets. It checks the cache itself too, so calling copy
     * directly also yields at most one copy per source object.
     */
    public static ticket.datamanager.realm.TravelInfoBBDD copy(Realm realm, TravelInfoBBDDColumnInfo columnInfo, ticket.datamanager.realm.TravelInfoBBDD newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ticket.datamanager.realm.TravelInfoBBDD) cachedRealmObject;
        }

        ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface realmObjectSource = (ticket_datamanager_realm_TravelInfoBBDDRealmProxyInterface) newObject;

        Table table = realm.getTable(ticket.datamanager.realm.TravelInfoBBDD.class);
        // flags are passed to the builder unchanged and also to every nested ticket copy below.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The 18 string columns are added by column index, each value as read, null or not. The
        // row is created only when createNewObject runs.
        builder.addString(columnInfo.originTrainStationCodeIndex, realmObjectSource.realmGet$originTrainStationCode());
        builder.addString(columnInfo.originTrainStationDescriptionIndex, realmObjectSource.realmGet$originTrainStationDescription());
        builder.addString(columnInfo.arrivalTrainStationCodeIndex, realmObjectSource.realmGet$arrivalTrainStationCode());
        builder.addString(columnInfo.arrivalTrainStationDescriptionIndex, realmObjectSource.realmGet$arrivalTrainStationDescription());
        builder.addString(columnInfo.numberOfTicketsIndex, realmObjectSource.realmGet$numberOfTickets());
        builder.addString(columnInfo.travelDateIndex, realmObjectSource.realmGet$travelDate());
        builder.addString(columnInfo.departureTimeIndex, realmObjectSource.realmGet$departureTime());
        builder.addString(columnInfo.arrivalTimeIndex, realmObjectSource.realmGet$arrivalTime());
        builder.addString(columnInfo.arrivalDateIndex, realmObjectSource.realmGet$arrivalDate());
        builder.addString(columnInfo.purchaseTicketCodeIndex, realmObjectSource.realmGet$purchaseTicketCode());
        builder.addString(columnInfo.sellingApplicationIndex, realmObjectSource.realmGet$sellingApplication());
        builder.addString(columnInfo.idJourneyIndex, realmObjectSource.realmGet$idJourney());
        builder.addString(columnInfo.terminalCodeIndex, realmObjectSource.realmGet$terminalCode());
        builder.addString(columnInfo.origTrainStationShortDescIndex, realmObjectSource.realmGet$origTrainStationShortDesc());
        builder.addString(columnInfo.arrivalTrainStationShortDescIndex, realmObjectSource.realmGet$arrivalTrainStationShortDesc());
        builder.addString(columnInfo.numTicketsValidIndex, realmObjectSource.realmGet$numTicketsValid());
        builder.addString(columnInfo.numTicketsAnulledIndex, realmObjectSource.realmGet$numTicketsAnulled());
        builder.addString(columnInfo.numberOfChildrenIndex, realmObjectSource.realmGet$numberOfChildren());

        // newProxyInstance wraps the new row with defaults disabled, so values assigned while the
        // proxy is being built cannot overwrite what the builder wrote.
        ticket_datamanager_realm_TravelInfoBBDDRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before the ticket loop, so a ticket chain that leads back to
        // newObject reuses this copy.
        cache.put(newObject, realmObjectCopy);

        RealmList<ticket.datamanager.realm.TicketInfoBBDD> ticketsList = realmObjectSource.realmGet$tickets();
        // A null source list leaves the new row's list as it was created. Otherwise the list is
        // cleared and rebuilt in source order.
        if (ticketsList != null) {
            RealmList<ticket.datamanager.realm.TicketInfoBBDD> ticketsRealmList = realmObjectCopy.realmGet$tickets();
            ticketsRealmList.clear();
            for (int i = 0; i < ticketsList.size(); i++) {
                ticket.datamanager.realm.TicketInfoBBDD itemsticketsItem = ticketsList.get(i);
                // Tickets already copied in this run are linked directly. Others are copied
                // through the ticket proxy's copyOrUpdate, using the same update flag, cache and
                // flags.
                ticket.datamanager.realm.TicketInfoBBDD cachetickets = (ticket.datamanager.realm.TicketInfoBBDD) cache.get(itemsticketsItem);
                if (cachetickets != null) {
                    ticketsRealmList.add(cachetickets);
                } else {
                    ticketsRealmList.add(ticket_datamanager_realm_TicketInfoBBDDRealmProxy.copyOrUpdate(realm, (ticket_datamanager_realm_TicketInfoBBDDRealmProxy.TicketInfoBBDDColumnInfo) realm.getSchema().getColumnInfo(ticket.datamanager.realm.TicketInfoBBDD.class), itemsticketsItem, update, cache, flags));
                }
            }
        }

        // Returns the managed proxy for the new row.
        return realmObjectCopy;
    }

    /**
     * Creates a proxy for an existing row. For the duration of the constructor, the thread-local
     * object context holds this Realm, the row and the TravelInfoBBDD column info, with defaults
     * disabled and no excluded fields; realm$injectObjectContext reads them from there.
     */
    private static ticket_datamanager_realm_TravelInfoBBDDRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ticket.datamanager.realm.TravelInfoBBDD.class), false, Collections.<String>emptyList());
        ticket_datamanager_realm_TravelInfoBBDDRealmProxy obj = new ticket_datamanager_realm_TravelInfoBBDDRealmProxy();
        // The context is cleared right after construction, so the next object built on this thread
        // does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Built once when the class is initialised, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder gets capacity for 19 persisted properties, the number declared below, and
        // for 0 computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TravelInfoBBDD", 19, 0);
        // Each string property is declared with the primary-key, indexed and required flags all
        // false, so none is a key or indexed and every one accepts null.
        builder.addPersistedProperty("originTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("originTrainStationDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numberOfTickets", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("travelDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departureTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("purchaseTicketCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sellingApplication", RealmFieldType.STRING, false, false, false);
        // tickets is declared as a LIST of links whose targets are rows of the TicketInfoBBDD
        // class.
        builder.addPersistedLinkProperty("tickets", RealmFieldType.LIST, "TicketInfoBBDD");
        builder.addPersistedProperty("idJourney", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("terminalCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("origTrainStationShortDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arrivalTrainStationShortDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numTicketsValid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numTicketsAnulled", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("numberOfChildren", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }
}
