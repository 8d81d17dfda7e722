/*
 * Plain holder for a user's name, status and image URL. The Realtime Database fills it, and for
 * that it needs the public no-argument constructor.
 */
package com.torletor.mydatingchat.contacts;

/**
 * One user as the lists show it: the fields of a "Users" node that the database fills by name.
 */
public class Contacts {
    public String name, status, image;

    public Contacts() {
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }
}
