/*
 * The same list with the same profile tap, but read from Chat Requests/<uid>, so each row is a
 * user with a request entry.
 */
package com.torletor.mydatingchat.fragments;

/**
 * The users the signed-in user has a chat request with (Chat Requests/<uid>). A tap opens their
 * profile, where the request is cancelled, accepted or declined.
 */
public class RequestFragment extends ContactFragment {

    @Override
    protected String listNode() {
        return "Chat Requests";
    }
}
