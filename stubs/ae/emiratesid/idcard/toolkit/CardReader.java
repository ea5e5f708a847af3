/*
 * Stand-in for the Emirates ID toolkit (not served by any registry): a connection to a card
 * through a listed reader. A card is reached only through a licensed toolkit, which the stand-in
 * never has, so connecting and reading refuse.
 */
package ae.emiratesid.idcard.toolkit;

import ae.emiratesid.idcard.toolkit.datamodel.CardPublicData;

public class CardReader {
    private final String name;
    private boolean connected;

    public CardReader(String name) {
        this.name = name;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() throws ToolkitException {
        throw new ToolkitException("Reader " + name + ": toolkit is not licensed", Toolkit.LICENSE_NOT_VALID);
    }

    public void disconnect() throws ToolkitException {
        connected = false;
    }

    public void setNfcAuthenticationParameters(String cardNumber, String dateOfBirth, String expiryDate)
            throws ToolkitException {
        if (!connected) {
            throw new ToolkitException("Reader " + name + " is not connected");
        }
    }

    public CardPublicData readPublicData(String requestId, boolean signatureImage, boolean photography,
                                         boolean homeAddress, boolean workAddress, boolean verifySignature)
            throws ToolkitException {
        throw new ToolkitException("Reader " + name + " is not connected");
    }
}
