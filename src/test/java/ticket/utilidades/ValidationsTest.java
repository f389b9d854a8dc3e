/*
 * Plain JUnit tests of the Validations document, phone and email checks and of the UtilServices
 * fare round trip, run without Robolectric or the backend. Each validation test sets accepted
 * inputs against rejected ones that differ in a single point: the letter, the length, the case or
 * the prefix. The fare test builds three fares through fare() that differ only in code and in what
 * their sixth field holds. It writes them to the service format and reads them back, checking
 * order and content.
 */
package ticket.utilidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import ticket.datamanager.DocInformation;
import ticket.datamanager.NominativeData;
import ticket.datamanager.fare.model.FareInfo;
import ticket.utilidades.services.UtilServices;

/** The document and contact rules the sign-up and traveller forms rest on. */
public class ValidationsTest {

    @Test
    public void dniNeedsItsControlLetter() {
        // Z is the letter the standard mod-23 rule gives for 12345678. The remainder is 14, and
        // position 14 of the letter table is Z.
        assertTrue(Validations.INSTANCE.isValidDNI("12345678Z"));
        // A lowercase control letter is accepted for a DNI.
        assertTrue(Validations.INSTANCE.isValidDNI("12345678z"));
        assertFalse(Validations.INSTANCE.isValidDNI("12345678A"));
        // Seven digits are rejected even with a letter that would otherwise match.
        assertFalse(Validations.INSTANCE.isValidDNI("1234567Z"));
    }

    @Test
    public void nieIsCheckedAsTheDniOfItsLetterDigit() {
        // The leading X counts as 0, so the check runs on 01234567. That number leaves remainder
        // 19 mod 23, and position 19 of the table is L.
        assertTrue(Validations.INSTANCE.isValidNIE("X1234567L"));
        assertFalse(Validations.INSTANCE.isValidNIE("X1234567A"));
        // Unlike the DNI letter, a lowercase initial letter is rejected for a NIE.
        assertFalse(Validations.INSTANCE.isValidNIE("x1234567L"));
    }

    @Test
    public void spanishPhonesAreNineDigitsOthersNineToFifteen() {
        assertTrue(Validations.INSTANCE.isValidTelephone("612345678", "+34"));
        // 512345678 also has nine digits, so for +34 the rejection rests on the leading 5, not on
        // the length.
        assertFalse(Validations.INSTANCE.isValidTelephone("512345678", "+34"));
        // Other prefixes accept 10 digits and reject 8, in line with the nine-to-fifteen range in
        // the test name.
        assertTrue(Validations.INSTANCE.isValidTelephone("5123456789", "+44"));
        assertFalse(Validations.INSTANCE.isValidTelephone("12345678", "+44"));
    }

    @Test
    public void emailNeedsADomainWithATopLevelPart() {
        assertTrue(Validations.INSTANCE.esValidoEmail("ana.perez@example.com"));
        assertFalse(Validations.INSTANCE.esValidoEmail("ana@example"));
        // A null address is expected to give false rather than throw.
        assertFalse(Validations.INSTANCE.esValidoEmail(null));
    }

    /** Fares written for the service read back, whether the sixth field holds documents, nominative data or a traveler. */
    @Test
    public void faresWrittenForTheServiceReadBack() {
        FareInfo withDoc = fare("F1");
        DocInformation doc = new DocInformation();
        doc.setCdgoTipoDoc("T");
        doc.setDocumentDescription("Carnet");
        doc.setCdgoDocum("C1");
        doc.setCdgoTipoOrg("O");
        withDoc.setDocuments(new ArrayList<>(Arrays.asList(doc)));
        FareInfo nominative = fare("F2");
        NominativeData data = new NominativeData();
        data.setName("Ana");
        nominative.setNominativeData(data);
        FareInfo traveler = fare("F3");
        traveler.setAssociatedTraveler("Luis");
        // The round trip goes through the service's string form and back, so the test checks only
        // what survives that encoding, not the string itself.
        List<FareInfo> read = UtilServices.INSTANCE.stringToFareInfo(
                UtilServices.INSTANCE.fareInfoToWS(Arrays.asList(withDoc, nominative, traveler)));
        assertEquals(3, read.size());
        assertEquals("C1", read.get(0).getDocuments().get(0).getCdgoDocum());
        // The code and the control class are joined into one string, so one assertion checks both
        // fields of the same fare.
        assertEquals("F2 K", read.get(1).getFareCode() + " " + read.get(1).getCodeControlClass());
        // A fare with nominative data but no documents reads back with null documents, not an
        // empty list.
        assertNull(read.get(1).getDocuments());
        assertEquals("F3 K", read.get(2).getFareCode() + " " + read.get(2).getCodeControlClass());
        assertNull(read.get(2).getDocuments());
    }

    /**
     * Every field except the code is fixed, so any difference among the three read-back fares
     * comes only from the code and the sixth field.
     */
    private static FareInfo fare(String code) {
        FareInfo fare = new FareInfo();
        fare.setFareCode(code);
        fare.setPrice("10");
        fare.setFareDescription("General");
        fare.setCodeCommercialClass("C");
        fare.setCodeControlClass("K");
        return fare;
    }
}
