/*
 * Reads text from a scanned NFC tag on a background thread, then on the UI thread passes any
 * result to the activity to open the matching asset. For NDEF tags it decodes the first well-known
 * Text record. For other tags that support NfcA, the tag's ATQA bytes are turned into a string. A
 * null result means no navigation happens. That covers a tag with neither technology, a failed
 * read, or an NDEF message with no Text record.
 */
package de.mitaria.android.mts_smart;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.os.AsyncTask;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;

/*Verarbeitung NFC-Tag*/
final class NfcTagReader extends AsyncTask<Tag, Void, String> {

    final MainActivity activity;

    NfcTagReader(MainActivity activity) { this.activity = activity; }

    @Override
    protected final String doInBackground(Tag... tags) { return readTagText(tags); }

    @Override
    protected final void onPostExecute(String result) {
        // Runs on the UI thread once doInBackground returns; the text goes through
        // MainApplication.getAfterLastSemicolon before navigateToAsset is called.
        if (result != null) activity.navigateToAsset(MainApplication.getAfterLastSemicolon(result));
    }

    /*Unterscheidung NDEF-konform oder unbekannter Tag-Aufbau*/
    private String readTagText(Tag... params) {
        // Only the first tag given to execute is read; any further tags are ignored.
        Tag tag = params[0];
        Ndef ndef = Ndef.get(tag);
        if (ndef == null)
        {
            NfcA nfcA = NfcA.get(tag);
            if (nfcA != null) try {
                nfcA.connect();
                byte[] atqa = nfcA.getAtqa();
                String text = new String(atqa, Charset.forName("US-ASCII"));
                // The connection is closed here on success and again in the catch block on
                // failure, so the tag is released either way.
                nfcA.close();
                return text;
            } catch (Exception ex) { try { nfcA.close(); } catch (Exception closeException) { } }
        }
        else
        {	//Die Methode ist spezialisiert auf NDEF-konforme Codes, daher ist hier der Text der einzige Record-Typ, der gesucht wird
            // The cached message is the one read when the tag was discovered, so no connect call
            // is needed on this path.
            NdefMessage ndefMessage = ndef.getCachedNdefMessage();
            if (ndefMessage != null) for (NdefRecord record : ndefMessage.getRecords())
                if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT))
                    try
                    {
                        byte[] payload = record.getPayload();
                        // The Text record status byte uses bit 7 to choose UTF-16 over UTF-8 and
                        // its low six bits for the language code length. For example, status 0x02
                        // with language "en" starts the text at index 3 and runs for
                        // payload.length - 3 bytes.
                        String textEncoding = (payload[0] & 128) == 0 ? "UTF-8" : "UTF-16";
                        int languageCodeLength = payload[0] & 0x3F;
                        return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
                    }
                    catch (UnsupportedEncodingException encodingException) { Log.e(MainActivity.TAG, "Unsupported Encoding", encodingException); }
        }
        return null;
    }

}
