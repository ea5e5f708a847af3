/*
 * Stand-in for the Emirates ID toolkit (not served by any registry): the card's changeable data.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

public class ModifiablePublicData {
    private final int occupationCode;
    private final String occupationArabic;
    private final String occupationEnglish;
    private final String sponsorUnifiedNumber;
    private final String passportNumber;

    public ModifiablePublicData(int occupationCode, String occupationArabic, String occupationEnglish,
                                String sponsorUnifiedNumber, String passportNumber) {
        this.occupationCode = occupationCode;
        this.occupationArabic = occupationArabic;
        this.occupationEnglish = occupationEnglish;
        this.sponsorUnifiedNumber = sponsorUnifiedNumber;
        this.passportNumber = passportNumber;
    }

    public int getOccupationCode() { return occupationCode; }
    public String getOccupationArabic() { return occupationArabic; }
    public String getOccupationEnglish() { return occupationEnglish; }
    public String getSponsorUnifiedNumber() { return sponsorUnifiedNumber; }
    public String getPassportNumber() { return passportNumber; }
}
