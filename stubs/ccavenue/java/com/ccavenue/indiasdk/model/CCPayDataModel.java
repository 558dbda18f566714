// Stand-in for the CCAvenue India SDK (not served): the payment data an option's fragment fills in
// before paying. Each setter keeps its value under the field's name; the screen's result carries them.
package com.ccavenue.indiasdk.model;

import android.os.Bundle;

public class CCPayDataModel {
    public final Bundle fields = new Bundle();

    public void setPaymentOption(String v) { fields.putString("payment_option", v); }
    public void setCardName(String v) { fields.putString("card_name", v); }
    public void setCardType(String v) { fields.putString("card_type", v); }
    public void setVirtualAddress(String v) { fields.putString("virtual_address", v); }
    public void setAccountUpi(String v) { fields.putString("account_upi", v); }
    public void setCardNumber(String v) { fields.putString("card_number", v); }
}
