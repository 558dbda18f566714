/*
 * A plain holder with no JSON mapping, filled through setters step by step as the booking screens
 * go along and read back when the booking is sent. Every field is null or 0 until it is set, so a
 * reader must not assume a step has already run.
 */
package com.app.hungrez.model;

/**
 * The table booking being made (Constants.bookTableModel): who, where, the day, time and guest
 * count chosen, and which picker entries are chosen. Not a reply: the screens fill it.
 */
public class BookTableModel {
    private String userName, userId, userMobileNumber, hotelName, hotelLocation, restId;
    /**
     * The guest count is text, not a number, and noOfGuset keeps this spelling in its getter and
     * setter.
     */
    private String tblDate, tblTime, noOfGuset;
    /**
     * Indexes of the chosen entries, stored apart from the text values. Their default of 0 cannot
     * be told apart from choosing the first entry.
     */
    private int tblDatePosition, tblTimePosition, noOfGuestPosition;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserMobileNumber() { return userMobileNumber; }
    public void setUserMobileNumber(String userMobileNumber) { this.userMobileNumber = userMobileNumber; }
    public String getHotelName() { return hotelName; }
    public void setHotelName(String hotelName) { this.hotelName = hotelName; }
    public void setHotelLocation(String hotelLocation) { this.hotelLocation = hotelLocation; }
    public void setRestId(String restId) { this.restId = restId; }
    public String getTblDate() { return tblDate; }
    public void setTblDate(String tblDate) { this.tblDate = tblDate; }
    public String getTblTime() { return tblTime; }
    public void setTblTime(String tblTime) { this.tblTime = tblTime; }
    public String getNoOfGuset() { return noOfGuset; }
    public void setNoOfGuset(String noOfGuset) { this.noOfGuset = noOfGuset; }
    public void setTblDatePosition(int tblDatePosition) { this.tblDatePosition = tblDatePosition; }
    public void setTblTimePosition(int tblTimePosition) { this.tblTimePosition = tblTimePosition; }
    public void setNoOfGuestPosition(int noOfGuestPosition) { this.noOfGuestPosition = noOfGuestPosition; }
}
