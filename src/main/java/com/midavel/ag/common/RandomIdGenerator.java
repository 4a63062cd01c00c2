/*
 * Makes one 16-character id at construction from the 62 letters and digits, using the shared
 * MathUtils.random generator; context and tag are only stored.
 */
package com.midavel.ag.common;

import android.content.Context;

import com.midavel.ag.math.MathUtils;

import java.util.Random;

public final class RandomIdGenerator {
    
	static final char[] ALPHABET = new char[62];
	private Context context;
	private String randomId;
	private String tag;
	private char[] randomChars = new char[16];

	
    public RandomIdGenerator(Context context, String tag)
    {
        this.context = context;
        this.tag = tag;
        randomId = generateId();
    }

    private String generateId(){
        Random random = MathUtils.random;
        for(int i = 0; i < randomChars.length; i++)
            randomChars[i] = ALPHABET[random.nextInt(ALPHABET.length)];

        return new String(randomChars);
    }

    // a-z, A-Z, 0-9
    static 
    {
        // Runs when the class loads, before any constructor. It fills indexes 0 to 25 with
        // lowercase letters, 26 to 51 with uppercase and 52 to 61 with digits.
        int i = 0;
        for(int k = 0; k < 26; k++)
            ALPHABET[i++] = (char)('a' + k);

        for(int l = 0; l < 26; l++)
            ALPHABET[i++] = (char)('A' + l);

        for(int d = 0; d < 10; d++)
            ALPHABET[i++] = (char)('0' + d);

    }
}
