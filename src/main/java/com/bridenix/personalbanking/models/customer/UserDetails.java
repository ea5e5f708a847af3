/*
 * The signed-in customer's details: name, e-mail (masked and unmasked), whether the KYC asks for
 * an address document, whether the customer is a minor or holds a joint account, and the kinds of
 * product held (ProductTypes names).
 */
package com.bridenix.personalbanking.models.customer;

import java.io.Serializable;
import java.util.List;

public class UserDetails implements Serializable {
    public String name;
    public String email;
    public String unmaskedEmail;
    public boolean kycAddressUpload;
    public boolean minor;
    public boolean jointAccount;
    public List<String> productTypes;

}
