// Stand-in for the CCAvenue India SDK (not served): one UPI app of the UPI payment screen, with its
// handles (such as "@upi") and the HTML telling where its UPI ID is found.
package com.ccavenue.indiasdk.model;

import java.util.ArrayList;

public class CCPayOptionDetail {
    private String payOptType, payOptDesc, cardType, cardName, accountDataAt, accountStatus, payOptDispOrder,
            cardStatusMessage, cardDispOrder, accountSi, gtwIntegration, accountUpiqr, accountOtp, optimFlag,
            gtwId, whereToFindUPI;
    private ArrayList<String> upiHandler = new ArrayList<>();
    private boolean selected;

    public void setPayOptType(String v) { payOptType = v; }
    public void setPayOptDesc(String v) { payOptDesc = v; }
    public void setCardType(String v) { cardType = v; }
    public void setCardName(String v) { cardName = v; }
    public void setAccountDataAt(String v) { accountDataAt = v; }
    public void setAccountStatus(String v) { accountStatus = v; }
    public void setPayOptDispOrder(String v) { payOptDispOrder = v; }
    public void setCardStatusMessage(String v) { cardStatusMessage = v; }
    public void setCardDispOrder(String v) { cardDispOrder = v; }
    public void setAccountSi(String v) { accountSi = v; }
    public void setGtwIntegration(String v) { gtwIntegration = v; }
    public void setAccountUpiqr(String v) { accountUpiqr = v; }
    public void setAccountOtp(String v) { accountOtp = v; }
    public void setOptimFlag(String v) { optimFlag = v; }
    public void setGtwId(String v) { gtwId = v; }
    public void setWhereToFindUPI(String v) { whereToFindUPI = v; }
    public void setUpiHandler(ArrayList<String> v) { upiHandler = v; }
    public void setSelected(boolean v) { selected = v; }

    public String getPayOptType() { return payOptType; }
    public String getCardName() { return cardName; }
    public String getWhereToFindUPI() { return whereToFindUPI; }
    public ArrayList<String> getUpiHandler() { return upiHandler; }
    public boolean isSelected() { return selected; }
}
