/*
 * Plain message record. Only the sender id and the text have getters, and MessagesAdapter uses
 * them to pick a side and fill it.
 */
package com.torletor.mydatingchat.messages;

/**
 * One chat message as ActivityChat stores it under "Messages"; the database fills the fields by
 * name.
 */
public class Messages {
    public String from, message, type, to, messageID, time, date;

    public Messages() {
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }
}
