/*
 * Holds one chat line: its text and whether the local user sent it.
 */
package com.brimevex.marina.brimevex.Models;

public class ChatModel {
    public String message;
    public boolean isSend;

    public ChatModel(String message, boolean isSend) {
        this.message = message;
        this.isSend = isSend;
    }
}
