package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Test-only sms:// connection, found by MicroEmulator's Connector by its class name. It refuses,
 * as the emulator without it does, unless a test sets paid; then it keeps what was sent.
 */
public class Connection implements ClosedConnection, MessageConnection {
    public static boolean paid;
    public static int opened;
    public static final Vector sent = new Vector();
    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        opened++;
        if (!paid) {
            throw new ConnectionNotFoundException(name);
        }
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return new TextMessage() {
            public void setPayloadText(String data) {
                sent.addElement(address + " " + data);
            }
        };
    }

    public void send(Message message) {
    }

    public void close() {
    }
}
