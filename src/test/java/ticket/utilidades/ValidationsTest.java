package ticket.utilidades;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The document and contact rules the sign-up and traveller forms rest on. */
public class ValidationsTest {

    @Test
    public void dniNeedsItsControlLetter() {
        assertTrue(Validations.INSTANCE.isValidDNI("12345678Z"));
        assertTrue(Validations.INSTANCE.isValidDNI("12345678z"));
        assertFalse(Validations.INSTANCE.isValidDNI("12345678A"));
        assertFalse(Validations.INSTANCE.isValidDNI("1234567Z"));
    }

    @Test
    public void nieIsCheckedAsTheDniOfItsLetterDigit() {
        assertTrue(Validations.INSTANCE.isValidNIE("X1234567L"));
        assertFalse(Validations.INSTANCE.isValidNIE("X1234567A"));
        assertFalse(Validations.INSTANCE.isValidNIE("x1234567L"));
    }

    @Test
    public void spanishPhonesAreNineDigitsOthersNineToFifteen() {
        assertTrue(Validations.INSTANCE.isValidTelephone("612345678", "+34"));
        assertFalse(Validations.INSTANCE.isValidTelephone("512345678", "+34"));
        assertTrue(Validations.INSTANCE.isValidTelephone("5123456789", "+44"));
        assertFalse(Validations.INSTANCE.isValidTelephone("12345678", "+44"));
    }

    @Test
    public void emailNeedsADomainWithATopLevelPart() {
        assertTrue(Validations.INSTANCE.esValidoEmail("ana.perez@example.com"));
        assertFalse(Validations.INSTANCE.esValidoEmail("ana@example"));
        assertFalse(Validations.INSTANCE.esValidoEmail(null));
    }
}
