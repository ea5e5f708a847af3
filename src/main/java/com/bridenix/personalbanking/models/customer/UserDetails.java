/*
 * The signed-in customer's details: name, e-mail (masked and unmasked) and whether the KYC asks for
 * an address document.
 */
package com.bridenix.personalbanking.models.customer;

import java.io.Serializable;

public class UserDetails implements Serializable {
    public String name;
    public String email;
    public String unmaskedEmail;
    public boolean kycAddressUpload;

}
