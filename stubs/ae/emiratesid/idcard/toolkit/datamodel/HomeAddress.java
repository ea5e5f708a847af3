/*
 * Stand-in for the Emirates ID toolkit (not served by any registry): the card's home address, of
 * which the code reads the mobile number.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

public class HomeAddress {
    private final String mobilePhoneNumber;

    public HomeAddress(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public String getMobilePhoneNumber() { return mobilePhoneNumber; }
}
