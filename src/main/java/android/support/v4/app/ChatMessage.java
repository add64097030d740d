/*
 * Holds one chat message: the sender and friend identifiers, istroop, a message type, the text and
 * a time, with getters and setters, equality and a text form. equals and hashCode use the same
 * five fields and leave time out, so two messages that differ only in time are equal and hash
 * alike.
 */
package android.support.v4.app;

import cn.qssq666.EncryptUtilN;

import java.text.SimpleDateFormat;
import java.util.Objects;

public class ChatMessage {

    String senderuin;
    String frienduin;
    int istroop;
    String message;

    private int messageType;
    long time;

    @Override
    public String toString() {
        // Joins the fields with separator strings from EncryptUtilN.decrypt; time is treated as
        // epoch milliseconds and formatted with a SimpleDateFormat whose pattern also comes from
        // decrypt, so an unset time of 0 formats as the epoch.
        return EncryptUtilN.decrypt(new int[]{})+senderuin +
                '\'' + EncryptUtilN.decrypt(new int[]{}) +  frienduin +
                '\'' + EncryptUtilN.decrypt(new int[]{}) +  istroop +
                EncryptUtilN.decrypt(new int[]{}) +  message +
                '\'' + EncryptUtilN.decrypt(new int[]{}) +    new SimpleDateFormat(EncryptUtilN.decrypt(new int[]{})).format(time) +
                '}';
    }

    /**
     * time is not set here and stays 0 until setTime is called.
     */
    public ChatMessage(String senderuin, String frienduin, int istroop, int messageType, String message) {
        this.senderuin = senderuin;
        this.frienduin = frienduin;
        this.istroop = istroop;
        this.messageType = messageType;
        this.message = message;
    }

    /**
     * Leaves every string null and the int and long fields at 0.
     */
    public ChatMessage() {
    }

    public String getSenderuin() {
        return senderuin;
    }

    public void setSenderuin(String senderuin) {
        this.senderuin = senderuin;
    }

    public String getFrienduin() {
        return frienduin;
    }

    public void setFrienduin(String frienduin) {
        this.frienduin = frienduin;
    }

    public int getIstroop() {
        return istroop;
    }

    public void setIstroop(int istroop) {
        this.istroop = istroop;
    }



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessage that = (ChatMessage) o;

        // The int fields are compared first; the strings then go through Objects.equals, so two
        // null values count as equal.
        if (istroop != that.istroop) return false;
        if (messageType != that.messageType) return false;

        if (!Objects.equals(senderuin, that.senderuin)) return false;
        if (!Objects.equals(frienduin, that.frienduin)) return false;
        return Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        // A null string adds 1 instead of its hash. With every string null and both ints 0: 1,
        // then 31*1+1 = 32, then 31*32+0 = 992, then 31*992+1 = 30753, then 31*30753+0 = 953343.
        int result = senderuin != null ? senderuin.hashCode() : 1;
        result = 31 * result + (frienduin != null ? frienduin.hashCode() : 1);
        result = 31 * result + istroop;
        result = 31 * result + (message != null ? message.hashCode() : 1);
        result = 31 * result + messageType;
        return result;
    }
}
