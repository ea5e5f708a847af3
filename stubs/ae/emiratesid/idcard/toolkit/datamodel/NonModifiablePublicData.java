/*
 * Stand-in for the Emirates ID toolkit (not served by any registry): the card's fixed data, dates
 * as dd/MM/yyyy.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

public class NonModifiablePublicData {
    private final String issueDate;
    private final String expiryDate;
    private final String fullNameArabic;
    private final String fullNameEnglish;
    private final String gender;
    private final String nationalityArabic;
    private final String nationalityEnglish;
    private final String nationalityCode;
    private final String dateOfBirth;

    public NonModifiablePublicData(String issueDate, String expiryDate, String fullNameArabic, String fullNameEnglish,
                                   String gender, String nationalityArabic, String nationalityEnglish,
                                   String nationalityCode, String dateOfBirth) {
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
        this.fullNameArabic = fullNameArabic;
        this.fullNameEnglish = fullNameEnglish;
        this.gender = gender;
        this.nationalityArabic = nationalityArabic;
        this.nationalityEnglish = nationalityEnglish;
        this.nationalityCode = nationalityCode;
        this.dateOfBirth = dateOfBirth;
    }

    public String getIssueDate() { return issueDate; }
    public String getExpiryDate() { return expiryDate; }
    public String getFullNameArabic() { return fullNameArabic; }
    public String getFullNameEnglish() { return fullNameEnglish; }
    public String getGender() { return gender; }
    public String getNationalityArabic() { return nationalityArabic; }
    public String getNationalityEnglish() { return nationalityEnglish; }
    public String getNationalityCode() { return nationalityCode; }
    public String getDateOfBirth() { return dateOfBirth; }
}
