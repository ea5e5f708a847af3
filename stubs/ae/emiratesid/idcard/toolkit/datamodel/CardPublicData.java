/*
 * Stand-in for the Emirates ID toolkit (not served by any registry): the public data read from a
 * card.
 */
package ae.emiratesid.idcard.toolkit.datamodel;

public class CardPublicData {
    private final String idNumber;
    private final String cardNumber;
    private final String cardHolderPhoto;
    private final String holderSignatureImage;
    private final HomeAddress homeAddress;
    private final ModifiablePublicData modifiablePublicData;
    private final NonModifiablePublicData nonModifiablePublicData;

    public CardPublicData(String idNumber, String cardNumber, String cardHolderPhoto, String holderSignatureImage,
                          HomeAddress homeAddress, ModifiablePublicData modifiablePublicData,
                          NonModifiablePublicData nonModifiablePublicData) {
        this.idNumber = idNumber;
        this.cardNumber = cardNumber;
        this.cardHolderPhoto = cardHolderPhoto;
        this.holderSignatureImage = holderSignatureImage;
        this.homeAddress = homeAddress;
        this.modifiablePublicData = modifiablePublicData;
        this.nonModifiablePublicData = nonModifiablePublicData;
    }

    public String getIdNumber() { return idNumber; }
    public String getCardNumber() { return cardNumber; }
    public String getCardHolderPhoto() { return cardHolderPhoto; }
    public String getHolderSignatureImage() { return holderSignatureImage; }
    public HomeAddress getHomeAddress() { return homeAddress; }
    public ModifiablePublicData getModifiablePublicData() { return modifiablePublicData; }
    public NonModifiablePublicData getNonModifiablePublicData() { return nonModifiablePublicData; }
}
