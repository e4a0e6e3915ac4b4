package com.lorvanix.enjoytheservice.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.lorvanix.enjoytheservice.bean.MyContacts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the phone's contacts (needs READ_CONTACTS).
 */
public class PhoneListUtil {

    /**
     * Every contact that has a phone number, ordered by name, each with all its numbers. Without
     * the permission, or when the query fails, the list is empty.
     */
    public static ArrayList<MyContacts> getAllContacts(Context context) {
        Map<Long, MyContacts> contacts = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    MyContacts contact = contacts.get(id);
                    if (contact == null) {
                        contact = new MyContacts();
                        contact.setName(cursor.getString(1));
                        contacts.put(id, contact);
                    }
                    String number = cursor.getString(2);
                    if (number != null) {
                        // Numbers are stored as typed, e.g. "138 0000 0000".
                        contact.getPhones().add(number.replace(" ", "").replace("-", ""));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(contacts.values());
    }
}
