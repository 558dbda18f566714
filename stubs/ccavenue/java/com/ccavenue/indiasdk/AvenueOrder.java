// Stand-in for the CCAvenue India SDK (not served): the order handed to AvenuesApplication.startTransaction.
// Each setter keeps its value under the field's name.
package com.ccavenue.indiasdk;

import android.os.Bundle;

public class AvenueOrder {
    final Bundle fields = new Bundle();

    public void setOrderId(String v) { fields.putString("order_id", v); }
    public void setRequestHash(String v) { fields.putString("request_hash", v); }
    public void setAccessCode(String v) { fields.putString("access_code", v); }
    public void setMerchantId(String v) { fields.putString("merchant_id", v); }
    public void setCurrency(String v) { fields.putString("currency", v); }
    public void setAmount(String v) { fields.putString("amount", v); }
    public void setRedirectUrl(String v) { fields.putString("redirect_url", v); }
    public void setCancelUrl(String v) { fields.putString("cancel_url", v); }
    public void setCustomerId(String v) { fields.putString("customer_id", v); }
    public void setPaymentType(String v) { fields.putString("payment_type", v); }
    public void setBillingName(String v) { fields.putString("billing_name", v); }
    public void setBillingAddress(String v) { fields.putString("billing_address", v); }
    public void setBillingCountry(String v) { fields.putString("billing_country", v); }
    public void setBillingState(String v) { fields.putString("billing_state", v); }
    public void setBillingCity(String v) { fields.putString("billing_city", v); }
    public void setBillingZip(String v) { fields.putString("billing_zip", v); }
    public void setBillingTel(String v) { fields.putString("billing_tel", v); }
    public void setBillingEmail(String v) { fields.putString("billing_email", v); }
    public void setDeliveryName(String v) { fields.putString("delivery_name", v); }
    public void setDeliveryAddress(String v) { fields.putString("delivery_address", v); }
    public void setDeliveryCountry(String v) { fields.putString("delivery_country", v); }
    public void setDeliveryState(String v) { fields.putString("delivery_state", v); }
    public void setDeliveryCity(String v) { fields.putString("delivery_city", v); }
    public void setDeliveryZip(String v) { fields.putString("delivery_zip", v); }
    public void setDeliveryTel(String v) { fields.putString("delivery_tel", v); }
    public void setMerchant_param1(String v) { fields.putString("merchant_param1", v); }
    public void setMerchant_param2(String v) { fields.putString("merchant_param2", v); }
    public void setMerchant_param3(String v) { fields.putString("merchant_param3", v); }
    public void setMerchant_param4(String v) { fields.putString("merchant_param4", v); }
    public void setMerchant_param5(String v) { fields.putString("merchant_param5", v); }
    public void setMobileNo(String v) { fields.putString("mobile_no", v); }
    public void setPaymentEnviroment(String v) { fields.putString("payment_environment", v); }
}
