/*
 * Stores string values encrypted in a named KeyValueStore and decrypts them on read. The Encryptor
 * is built from the package name, the app signature and the passphrase. Every public method
 * catches Throwable and returns a fallback (0, null or nothing) instead of propagating failures.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

public final class EncryptedPrefsStore {
    private KeyValueStore store;
    private Encryptor encryptor;
    private Context context;
    private String key;

    /**
     * Keeps the application context rather than the one passed in, and uses it for the store, the
     * package name and the signature lookup.
     */
    public EncryptedPrefsStore(Context context, String name, String passphrase)
    {
        this.context = context.getApplicationContext();
        this.key = passphrase;
        this.store = new KeyValueStore(this.context, name);
        this.encryptor = new Encryptor(Environment.DEFAULT, this.context.getPackageName(), SignatureHelper.getSignature(this.context), this.key);
    }
    /**
     * Reads the raw int without decryption; any failure yields 0.
     */
    public final int getInt(String key) {
        try
        {
            
            return this.store.getInt(key);
        }
        catch (Throwable t) {

        }
        return 0;
    }

    /**
     * Decrypts each non-empty value. Entries that are empty or fail decryption are dropped rather
     * than failing the whole read. Any other failure returns null.
     */
    public final HashMap<String, String> getEntries(String key, int size) {
        try {
           
            AbstractMap extra = this.store.getEntries(key, size);
            HashMap entries = new HashMap();
            for (Iterator iterator = extra.keySet().iterator(); iterator.hasNext();)
            {
                String name = (String)iterator.next();
                String value = (String)extra.get(name);
                if ((value != null) && (!TextUtils.isEmpty(value)))
                {
                    try
                    {
                        entries.put(name, encryptor.decrypt(value));
                    }
                    catch (Encryptor.DecryptException ignored) { }
                }
            }
            return entries;
        } catch (Throwable t) {

        }
        return null;
    }

    /**
     * Null or empty values are returned as stored. A value that fails decryption becomes "", and
     * any other failure returns null.
     */
    public final String getString(String key) {
        try {
        
            String extra = this.store.getString(key);
            if ((extra != null) && (!TextUtils.isEmpty(extra)))
            {
                try
                {
                    extra = this.encryptor.decrypt(extra);
                }
                catch (Encryptor.DecryptException e)
                {
                    extra = "";
                }
            }
            return extra;
        } catch (Throwable t) {

        }
        return null;
    }

    public final void remove(String key) {
        try {
           
            this.store.remove(key);
            return;
        } catch (Throwable t) {

        }
    }

    /**
     * Encrypts before storing, so getString and getEntries can decrypt it. Failures are silently
     * dropped.
     */
    public final void put(String key, String value) {
        try {
          
            this.store.put(key, this.encryptor.encrypt(value));
            return;
        } catch (Throwable t) {

        }
    }
}
