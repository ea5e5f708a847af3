/*
 * Holds the fixed template names, sizes, orientations and field-label lists, plus a map from
 * detector field labels to output field names. The getters return the arrays and the map
 * themselves rather than copies, so a caller that writes into one changes it for every later
 * caller. The map is empty until initFieldNameMap fills it.
 */
package app.valvono;

import java.util.HashMap;
import java.util.Map;

public abstract class DocumentTemplates {
    /**
     * Names appear in sorted order; any caller that picks an entry by position depends on this
     * order.
     */
    private static final String[] templateNames = new String[]{"ARE-New_back", "ARE-New_front", "ARE-Old_back", "ARE-Old_front", "Bahrain_back", "Bahrain_front", "KSA_back", "KSA_front", "Kuwait_back", "Kuwait_front", "Oman_back", "Oman_front", "Passport", "Qatar_back", "Qatar_front"};
    private static final int[] templateSize = new int[]{1440, 920};
    private static final String[] orientations = new String[]{"inverted", "normal"};
    private static final int[] templateSizeAlt = new int[]{1440, 1020};
    /**
     * Labels for ID-card fields, in sorted order; "mrz_3" and "photo" appear here but have no
     * entry in fieldNameMap.
     */
    private static final String[] fieldNames = new String[]{"blood group", "card number", "civil id", "civil number", "date of birth", "employer", "employer arabic", "expiry", "id number", "issuing date", "issuing place", "mrz", "mrz_1", "mrz_2", "mrz_3", "name", "name arabic", "nationality", "occupation", "occupation arabic", "passport expiry", "passport number", "photo", "place of birth arabic", "residency type arabic", "serial number", "sex", "signature"};
    /**
     * Passport labels; several, such as "mrz", "photo", "signature" and "height", have no entry in
     * fieldNameMap, so lookups for them return null.
     */
    private static final String[] passportFieldNames = new String[]{"type", "passport number", "surname", "given names", "nationality", "date of birth", "sex", "place of birth", "date of issue", "date of expiry", "mrz_1", "mrz_2", "mrz", "photo", "country code", "name", "issuing authority", "signature", "personal number", "height", "previous passport number", "occupation", "place of issue", "eyes color", "father name", "mother name", "husband/father name", "tracking number", "booklet number", "middle name", "issue number"};
    /**
     * Raw HashMap from String labels to String names; it stays empty until initFieldNameMap runs.
     */
    private static final HashMap fieldNameMap = new HashMap();

    public static final String[] getOrientations() {
        return orientations;
    }

    public static final int[] getTemplateSizeAlt() {
        return templateSizeAlt;
    }

    public static final int[] getTemplateSize() {
        return templateSize;
    }

    public static final String[] getTemplateNames() {
        return templateNames;
    }

    public static final String[] getFieldNames() {
        return fieldNames;
    }

    public static final String[] getPassportFieldNames() {
        return passportFieldNames;
    }

    public static final HashMap getFieldNameMap() {
        return fieldNameMap;
    }

    /**
     * Must run before the map is read. A repeat call only rewrites the same keys with the same
     * values, so calling it twice is harmless. Several labels share one target (for example "card
     * number" and "civil number" both map to documentNumber, and "id number", "civil id" and
     * "personal number" all map to personalNumber), and some keys such as "address" and "sponsor"
     * match no label in either array.
     */
    public static final void initFieldNameMap() {
        Map fieldMap = (Map) fieldNameMap;
        fieldMap.put("date of birth", "dob");
        fieldMap.put("expiry", "expiry");
        fieldMap.put("name", "fullName");
        fieldMap.put("name arabic", "fullNameLocal");
        fieldMap.put("issuing date", "issuedDate");
        fieldMap.put("nationality", "nationalityFull");
        fieldMap.put("occupation", "profession");
        fieldMap.put("occupation local", "profession");
        fieldMap.put("occupation arabic", "professionArabic");
        fieldMap.put("id number", "personalNumber");
        fieldMap.put("family sponsor", "sponsor");
        fieldMap.put("sponsor", "sponsor");
        fieldMap.put("employer", "employer");
        fieldMap.put("card number", "documentNumber");
        fieldMap.put("issuing place", "issuedPlace");
        fieldMap.put("sex", "sex");
        fieldMap.put("employer arabic", "employerArabic");
        fieldMap.put("civil number", "documentNumber");
        fieldMap.put("civil id", "personalNumber");
        fieldMap.put("passport number", "passportNumber");
        fieldMap.put("passport expiry", "passportExpiry");
        fieldMap.put("blood group", "bloodGroup");
        fieldMap.put("serial number", "serialNumber");
        fieldMap.put("residency type arabic", "residencyTypeArabic");
        // This entry has the plain passport label; the Arabic variant gets its own name below.
        fieldMap.put("place of birth", "birthPlace");
        fieldMap.put("firstNameLocal", "firstNameLocal");
        fieldMap.put("fullNameLocal", "fullNameLocal");
        fieldMap.put("lastNameLocal", "lastNameLocal");
        fieldMap.put("place of birth arabic", "birthPlaceArabic");
        fieldMap.put("type", "documentType");
        fieldMap.put("country code", "issuedCountryIso3");
        fieldMap.put("surname", "lastName");
        fieldMap.put("given names", "firstName");
        fieldMap.put("middle name", "middleName");
        fieldMap.put("husband name", "husbandName");
        fieldMap.put("personal number", "personalNumber");
        fieldMap.put("date of expiry", "expiry");
        fieldMap.put("date of issue", "issuedDate");
        fieldMap.put("issuing authority", "issuingAuthority");
        fieldMap.put("tracking number", "trackingNumber");
        fieldMap.put("booklet number", "bookletNumber");
        fieldMap.put("mother name", "motherName");
        fieldMap.put("previous passport number", "documentNumberPrevious");
        fieldMap.put("place of issue", "issuingPlace");
        fieldMap.put("husband/father name", "husbandORFatherName");
        fieldMap.put("address", "address");
        fieldMap.put("father name", "fatherName");
        fieldMap.put("issue number", "issueNumber");
        fieldMap.put("eyes color", "eyesColor");
    }

}
