/*
 * Column list for the device owner's profile email rows: the address first, then the primary flag.
 */
package de.mitaria.android.mts_smart;

import android.provider.ContactsContract;

interface ContactsQuery {
    String[] PROJECTION = new String[]{ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.IS_PRIMARY};
}
