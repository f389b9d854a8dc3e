package com.garsanor.services.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The form in which log in, sign up and the payment code send a password (the server compares it as sent). */
public class KeyOfuscatorTest {

    @Test
    public void aPasswordReadsBackFromTheFormItIsSentIn() throws Exception {
        assertEquals("3130623061303130", KeyOfuscator.INSTANCE.ofuscateKey("ab"));
        for (String password : new String[] {"Aa12345678", "Ñandú2024x", ""}) {
            assertEquals(password, KeyOfuscator.INSTANCE.deOfuscateKey(KeyOfuscator.INSTANCE.ofuscateKey(password)));
        }
    }
}
