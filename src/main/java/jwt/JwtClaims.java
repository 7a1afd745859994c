/*
 * Holds JWT claim names and values in an insertion-ordered map and renders them as JSON.
 * getAudience reads the aud claim as a list of strings and fails with ParseException on any other
 * shape. toString reuses it, converts Date values to whole seconds and collapses a one-element
 * audience to a plain string. Equality and hashing depend only on the map's entries.
 */
package jwt;

import json.JsonSerializer;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/* JWT claims set backed by an insertion-ordered map */
public final class JwtClaims implements Serializable {

    /**
     * Issuer claim name.
     */
    public static final String ISS = "iss";

    /**
     * Subject claim name.
     */
    public static final String SUB = "sub";

    /**
     * Audience claim name.
     */
    public static final String AUD = "aud";

    /**
     * Expiration time claim name.
     */
    public static final String EXP = "exp";

    /**
     * Not before claim name.
     */
    public static final String NBF = "nbf";

    /**
     * Issued at claim name.
     */
    public static final String IAT = "iat";

    /**
     * JWT ID claim name.
     */
    public static final String JTI = "jti";

    /**
     * The claims, in insertion order.
     */
    public final LinkedHashMap claims;

    /**
     * Copies the entries into a new map, so later changes to the caller's map don't alter these
     * claims; the values themselves are shared, and a null map makes putAll throw
     * NullPointerException.
     */
    public JwtClaims(LinkedHashMap claims) {
        this.claims = new LinkedHashMap<>();
        this.claims.putAll(claims);
    }


    public static final int ZERO_MAX_CLOCK_SKEW = 0;

    // Standard JWT claim names
    private static final Set JWT_CLAIM_NAMES;

    static {
        Set names = new HashSet();
        names.add(ISS);
        names.add(SUB);
        names.add(AUD);
        names.add(EXP);
        names.add(NBF);
        names.add(IAT);
        names.add(JTI);
        // Wrapped as unmodifiable, so adding to the set throws UnsupportedOperationException.
        JWT_CLAIM_NAMES = Collections.unmodifiableSet(names);
    }

    /**
     * Returns null when aud is absent or mapped to null; a single string audience is not accepted
     * here and ends in ParseException, which toString handles on its own.
     */
    public final List getAudience() 
        throws ParseException {

        if (claims.get(AUD) == null) {
            return null;
        }
        
        List val;
        
        try {
            val = (List)claims.get(AUD);
            
        } catch (ClassCastException e) {
        
            throw new ParseException("The " + AUD + " claim is not a list / JSON array", 0);
        }
        
        String[] aud = null;
        
        if (val != null) {
    
            aud = new String[val.size()];
            
            for (int i=0; i < aud.length; i++) {
    
                try {
                    // A null element passes the cast and stays null in the result; any non-string
                    // element fails.
                    aud[i] = (String)val.get(i);
                    
                } catch (ClassCastException e) {
                
                    throw new ParseException("The " + AUD + " claim is not a list / JSON array of strings", 0);
                }
            }
        }
        
        // Copied into a new array first, so the returned unmodifiable list doesn't follow later
        // changes to the stored list.
        return aud == null ? null : Collections.unmodifiableList(Arrays.asList(aud));
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof JwtClaims)) return false;

        JwtClaims that = (JwtClaims) o;

    // Map equality ignores order, so two claim sets with the same entries added in different order
    // are equal.
    return java.util.Objects.equals(this.claims, that.claims);
}

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(claims);
    }

    @Override 
    public final String toString() {

        // A HashMap, so the JSON field order need not match insertion order.
        Map output = new HashMap<>();

        for (Map.Entry en : (Set<Map.Entry>) claims.entrySet()) {

            
            if (en.getValue() instanceof Date) {

                Date value = (Date) en.getValue();

                // Integer division truncates to whole seconds: a Date of 1500 ms becomes 1. The
                // Date check runs before the aud check.
                output.put(en.getKey(), value.getTime() / 1000);

            } else if (AUD.equals(en.getKey())) {

                // A single audience is written as a string, several as an array

                Object audItem = claims.get(AUD);
                List aud;
                
                if (audItem instanceof String) {
                    aud = Collections.singletonList((String)audItem);
                    
                } else {
                    
                    try {
                        aud = getAudience();
                    } catch (ParseException e) {
                        aud = Collections.emptyList();
                    }
                    
                    if (aud == null) {
                        aud = Collections.emptyList();
                    }
                }
                
                // An absent, malformed or empty audience leaves aud out of the JSON entirely; a
                // list ["a"] is written as "a", while ["a","b"] stays an array.
                if (aud != null && ! aud.isEmpty()) {
                    
                    if (aud.size() == 1)
                        output.put(AUD, aud.get(0));
                    else {
                        java.util.List audCopy = new java.util.ArrayList<>();
                        audCopy.addAll(aud);
                        output.put(AUD, audCopy);
                    }
                }

             } else if (en.getValue() != null) {

                // Other claims with null values are dropped from the output.
                output.put(en.getKey(), en.getValue());
            }
        }

        return JsonSerializer.toJsonString(output);
    }
}
