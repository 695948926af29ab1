/*
 * Runs the login screen. It fills the fields from stored credentials, points SyncManager at the
 * right server and calls SyncManager.login with itself as the ApiCallback. On success, onResult
 * opens MainActivity. On a non-zero error code it falls back to an offline start when the typed
 * password matches a stored account for that server. Credentials live in the preference file named
 * by R.string.pref_file_key, each value RSA-encrypted with a key pair under the AndroidKeyStore
 * alias "Password" and Base64-encoded. A CursorLoader over the owner's profile supplies email
 * suggestions.
 */
package de.mitaria.android.mts_smart;

import android.annotation.TargetApi;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.security.KeyPairGeneratorSpec;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.ApiCallback;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.Contract;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

public class LoginActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks, ApiCallback {
    static SecureRandom secureRandom = new SecureRandom();
    private AutoCompleteTextView emailField;
    EditText passwordField;
    CheckBox rememberCheckBox;
    View progressView;
    private View logoView;
    View loginFormView;
    private String email;
    private String password;
    private TextView nameTextView;
    private EditText serverField;
    /**
     * attemptLogin does nothing while this is non-null; LoginTask sets it back to null in
     * onPostExecute and onCancelled.
     */
    LoginTask loginTask = null;

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Rows come from onCreateLoader. Column 0 is the email address per
        // ContactsQuery.PROJECTION, and rows are sorted with the primary address first, so it
        // heads the suggestion list.
        Cursor cursor = (Cursor) data;
        List<String> emails = new ArrayList();
        // moveToFirst on an empty cursor leaves isAfterLast true, so no rows give an empty
        // suggestion list.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            emails.add(cursor.getString(0));
        }
        emailField.setAdapter(new ArrayAdapter(LoginActivity.this, android.R.layout.simple_dropdown_item_1line, emails));
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        emailField = (AutoCompleteTextView) findViewById(R.id.email);
        // Email suggestions from the device owner's profile (onCreateLoader, onLoadFinished), if it may be read
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) getLoaderManager().initLoader(0, null, this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the whole window and its children are excluded from autofill;
            // older releases lack this call.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        passwordField = (EditText) findViewById(R.id.password);
        // Enter or the custom login action in the password field starts a login through
        // handleEditorAction.
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        ((Button) findViewById(R.id.email_sign_in_button)).setOnClickListener(new LoginClickListener(this));
        loginFormView = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);
        logoView = findViewById(R.id.logo);
        nameTextView = (TextView) findViewById(R.id.login_name_text);
        rememberCheckBox = (CheckBox) findViewById(R.id.save_pass);
        // The checkbox shows the stored "Saved" flag, which reads as false until it is first
        // written.
        if (rememberCheckBox != null) {
            rememberCheckBox.setChecked(isRememberPassword());
        }
        // In demo mode getSavedUsername yields a fixed name instead of the stored preference.
        if (getSavedUsername() != null) {
            emailField.setText(getSavedUsername());
        }
        // getSavedPassword decrypts on every call and gives null when nothing is stored or
        // decryption fails, which leaves the field empty.
        if (getSavedPassword() != null) {
            passwordField.setText(getSavedPassword());
        }
        // Default preferences only supply the auto-login switch here; credentials use the separate
        // file behind putPreference and getPreference.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (preferences != null) {
            // The server field is shown only when the server is configurable and input is enabled.
            // It is then prefilled with the stored URL or the default resource. In every other
            // non-demo case the field is hidden and SyncManager gets the stored
            // or default URL directly.
            serverField = (EditText) findViewById(R.id.server);
            if (serverField != null) {
                if (MainApplication.getInstance().isServerConfigurable()) {
                    if (MainApplication.getInstance().isServerInputEnabled()) {
                        String serverUrl = MainApplication.getInstance().getServerUrl();
                        if (serverUrl != null) {
                            serverField.setText(serverUrl);
                        } else {
                            serverField.setText(getString(R.string.rest_service_url));
                        }
                    } else if (MainApplication.getInstance().isDemoUpdate()) {
                        serverField.setVisibility(View.GONE);
                    } else {
                        String serverUrl = MainApplication.getInstance().getServerUrl();
                        SyncManager manager = SyncManager.getInstance();
                        if (serverUrl == null) {
                            serverUrl = getString(R.string.rest_service_url);
                        }
                        manager.setBaseUrl(serverUrl);
                        serverField.setVisibility(View.GONE);
                    }
                } else if (MainApplication.getInstance().isDemoUpdate()) {
                    serverField.setVisibility(View.GONE);
                } else {
                    String serverUrl = MainApplication.getInstance().getServerUrl();
                    SyncManager manager = SyncManager.getInstance();
                    if (serverUrl == null) {
                        serverUrl = getString(R.string.rest_service_url);
                    }
                    manager.setBaseUrl(serverUrl);
                    serverField.setVisibility(View.GONE);
                }
            } else if (!MainApplication.getInstance().isDemoUpdate()) {
                String serverUrl = MainApplication.getInstance().getServerUrl();
                SyncManager manager = SyncManager.getInstance();
                if (serverUrl == null) {
                    serverUrl = getString(R.string.rest_service_url);
                }
                manager.setBaseUrl(serverUrl);
            }
            // Auto-login needs all of these: the remember flag, a saved username and password,
            // suppression switched off, and the auto_login_preference switch, which counts as on
            // when absent.
            if (isRememberPassword() && getSavedUsername() != null && getSavedPassword() != null && !MainApplication.getInstance().isAutoLoginSuppressed() && preferences.getBoolean("auto_login_preference", true)) {
                attemptLogin();
            }
        }
        // Demo mode stores its name and logs in at once; attemptLogin then skips the server and
        // opens MainActivity with an offline user.
        if (MainApplication.getInstance().isDemoUpdate()) {
            putPreference("Username", "Demo");
            attemptLogin();
        }
    }

    /**
     * Editor action from the password field. EditorInfo.IME_NULL is sent for the Enter key, and
     * R.id.login is the field's custom action id. Returning false leaves other actions to the
     * system.
     */
    final boolean handleEditorAction(int actionId) {
        if (actionId != R.id.login && actionId != EditorInfo.IME_NULL) {
            return false;
        }
        attemptLogin();
        return true;
    }

    final void onSignInClicked() {
        // "input_method" is the system service name of the input method manager; the soft keyboard
        // is hidden before the login starts.
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(emailField.getWindowToken(), 0);
        }
        attemptLogin();
    }

    /**
     * Starts a login from the current field values. A server typed into the field is applied to
     * SyncManager and stored before anything else. A URL that differs from the stored one
     * re-initialises the local database. An empty server aborts with a toast.
     * Only the email is required; the password is sent as typed, even when
     * empty.
     */
    private void attemptLogin() {
        if (loginTask == null) {
            // The typed server is applied only when the field exists, input is enabled and the
            // build is not in demo mode; otherwise the URL set in onCreate stays.
            if (serverField != null && MainApplication.getInstance().isServerInputEnabled() && !MainApplication.getInstance().isDemoUpdate()) {
                // The previous URL is read before setServerUrl overwrites it, so the comparison
                // below sees the old value. Example: stored "a" and typed "b" set both to "b" and
                // re-initialise the database, while typing "a" again leaves the database alone.
                String currentServer = MainApplication.getInstance().getServerUrl();
                String newServer = serverField.getText().toString();
                // getText().toString() gives "" for an empty field, which the length test catches,
                // and the method returns before any server or database state changes.
                if (newServer == null || newServer.length() <= 0) {
                    Toast.makeText(this, getString(R.string.login_enter_server_name), Toast.LENGTH_LONG).show();
                    serverField.requestFocus();
                    return;
                }
                SyncManager.getInstance().setBaseUrl(newServer);
                MainApplication.getInstance().setServerUrl(newServer);
                if (!newServer.equals(currentServer)) {
                    MainApplication.getInstance().initDatabase();
                }
            }
            // The remember flag is stored from the checkbox before validation, so it persists even
            // when the email check below cancels the login.
            setRememberPassword(rememberCheckBox.isChecked());
            emailField.setError(null);
            passwordField.setError(null);
            email = emailField.getText().toString();
            password = passwordField.getText().toString();
            boolean cancel = false;
            View focusView = null;
            // Only an empty email cancels. focusView is set whenever cancel is, so requestFocus
            // below always has a view.
            if (TextUtils.isEmpty(email)) {
                emailField.setError(getString(R.string.error_field_required));
                focusView = emailField;
                cancel = true;
            }
            if (cancel) {
                focusView.requestFocus();
            } else if (MainApplication.getInstance().isDemoUpdate()) {
                SyncManager.getInstance().setOfflineUser();
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                // The spinner and the typed email show while waiting, and SyncManager reports back
                // through onResult on this activity.
                showProgress(true);
                setNameText(email);
                SyncManager.getInstance().login(email, password, this);
            }
        }
    }

    /**
     * Cross-fades the form and the spinner. show=true hides the form (GONE) and shows the
     * spinner (VISIBLE). The listeners reapply the final visibility when each fade ends.
     */
    @TargetApi(13)
    void showProgress(boolean show) {
        // Both fades use the platform's short animation duration.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        loginFormView.animate().setDuration(shortAnimTime).alpha(show ? 0.0f : 1.0f).setListener(new LoginFormAnimListener(this, show));
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate().setDuration(shortAnimTime).alpha(show ? 1.0f : 0.0f).setListener(new LoginProgressAnimListener(this, show));
    }

    /**
     * A null name hides the label and empties it; any other name shows it. Nothing happens when
     * the layout has no label.
     */
    void setNameText(String name) {
        if (nameTextView != null) {
            if (name != null) {
                nameTextView.setVisibility(View.VISIBLE);
                nameTextView.setText(name);
                return;
            }
            nameTextView.setVisibility(View.GONE);
            nameTextView.setText("");
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Reads rows from the owner's profile data, filtered by the email item MIME type and
        // sorted by the primary flag in descending order so the primary address comes first.
        return new CursorLoader(this, Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, "data"), ContactsQuery.PROJECTION, "mimetype = ?", new String[]{"vnd.android.cursor.item/email_v2"}, "is_primary DESC");
    }

    @Override
    public final void onResult(int code, String message, Object data) {
        // Every result shows its message as a toast, whether the login succeeded or not.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Auto-login suppression is cleared after any server answer, so the next start may log in
        // automatically again.
        MainApplication.getInstance().setAutoLoginSuppressed(false);
        if (code == SyncManager.SUCCESS_CODE) {
            // On success the remembered username and password follow the checkbox: stored when it
            // is ticked, removed when it is not.
            if (rememberCheckBox.isChecked()) {
                putPreference("Username", email);
                savePassword(password);
            } else {
                putPreference("Username", null);
                clearPassword();
            }
            // The account list is separate from the remembered credentials and is updated after
            // every successful login, whatever the checkbox says.
            String newUsername = email;
            String newPassword = password;
            String server = MainApplication.getInstance().getServerUrl();
            // All three values are needed because accounts are keyed by email and server together.
            if (!(newUsername == null || newPassword == null || server == null)) {
                List<AccountEntry> accounts = loadSavedAccounts();
                boolean exists = false;
                Iterator it = accounts.iterator();
                while (it.hasNext()) {
                    AccountEntry entry = (AccountEntry) it.next();
                    // A match on both email and server only replaces the stored password, so
                    // logging in again with the same pair never adds a duplicate record.
                    if (newUsername.equals(entry.email) && server.equals(entry.server)) {
                        exists = true;
                        entry.password = newPassword;
                        break;
                    }
                }
                if (!exists) {
                    AccountEntry newAccount = new AccountEntry(this);
                    newAccount.email = newUsername;
                    newAccount.password = newPassword;
                    newAccount.server = server;
                    accounts.add(newAccount);
                }
                // The USERS string is rebuilt from scratch. Entries without a server, as loaded
                // from the older format, are left out, so the first successful login rewrites the
                // list in the newer format without them.
                StringBuilder savedUsers = new StringBuilder();
                for (AccountEntry account : accounts) {
                    if (account.server != null) {
                        // Each field is encrypted on its own, so each record holds three
                        // independent Base64 values.
                        String encryptedEmail = encryptValue(account.email);
                        String encryptedPassword = encryptValue(account.password);
                        String encryptedServer = encryptValue(account.server);
                        // records are separated the same way loadSavedAccounts() splits them
                        if (savedUsers.length() > 0) {
                            savedUsers.append("%!A1&2§b=f");
                        }
                        // The separators contain characters outside the Base64 alphabet, so
                        // splitting in loadSavedAccounts cannot cut through an encoded value.
                        // Example: accounts A and B become A's email, password and server joined
                        // by the field separator, then the record separator, then B's three fields
                        // the same way.
                        savedUsers.append(encryptedEmail).append("=h2&#o's§l").append(encryptedPassword).append("=h2&#o's§l").append(encryptedServer);
                    }
                }
                putPreference("USERS", savedUsers.toString());
            }
            // The remember flag is written again after the account update, before the screen
            // switches.
            setRememberPassword(rememberCheckBox.isChecked());
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Failure path: the form comes back and the name label is cleared.
        showProgress(false);
        setNameText(null);
        // Code 0 shows the wrong-password text; any other code shows MainApplication's message for
        // that code.
        if (code == 0) {
            passwordField.setError(getString(R.string.error_incorrect_password));
        } else {
            passwordField.setError(MainApplication.getInstance().getStatusMessage(code));
        }
        passwordField.requestFocus();
        // The account password is looked up in USERS, which the clearing below does not touch, so
        // an offline login still works with the checkbox unticked.
        String savedPassword = findSavedPassword(email, MainApplication.getInstance().getServerUrl());
        if (!rememberCheckBox.isChecked()) {
            putPreference("Username", null);
            clearPassword();
        }
        // Offline login: the server did not reject the credentials and they match a previously successful login on this server
        if (code != 0 && savedPassword != null && password != null && password.equals(savedPassword)) {
            // The clearing above ran only for an unticked box, so a ticked box stores the
            // credentials here just as the success path does.
            if (rememberCheckBox.isChecked()) {
                putPreference("Username", email);
                savePassword(password);
            }
            // The user id comes from locally stored contract data for this name; when none
            // matches, setUserId is skipped.
            Contract contract = TrackerDataHelper.findUserByName(email);
            if (contract != null) {
                SyncManager.getInstance().setUserId(contract.getRemoteId());
            }
            SyncManager.getInstance().startOffline();
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Creates the RSA key pair under the alias "Password" in the AndroidKeyStore when it is
     * absent. Returns true when the alias existed or generation succeeded, and false on any
     * exception.
     */
    private boolean ensureKeyPair() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null, null);
            if (!keyStore.containsAlias("Password")) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid for ten years from now.
                end.add(Calendar.YEAR, 10);
                // The certificate runs from the current time to the end date computed above, with
                // serial number 1.
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(getApplicationContext()).setAlias("Password").setSubject(new X500Principal("CN=Name, O=Android Authority")).setSerialNumber(BigInteger.ONE).setStartDate(start.getTime()).setEndDate(end.getTime()).build();
                KeyPairGenerator generator;
                try {
                    generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    try {
                        generator.initialize(spec);
                        generator.generateKeyPair();
                    } catch (InvalidAlgorithmParameterException e) {
                        return false;
                    }
                } catch (NoSuchAlgorithmException e) {
                    return false;
                } catch (NoSuchProviderException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Encrypts the password with the certificate's public key and stores the Base64 text under
     * "Password". Returns false for null input, a missing key or any exception, and then leaves
     * the previously stored value unchanged.
     */
    boolean savePassword(String password) {
        if (password == null) {
            return false;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null, null);
            if (keyStore != null) {
                // When the alias is missing, ensureKeyPair tries to create it. The alias is then
                // checked again, and the method gives up if it is still absent.
                if (keyStore.containsAlias("Password") || ensureKeyPair()) {
                    if (!keyStore.containsAlias("Password")) {
                        return false;
                    }
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("Password", null);
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                    // close() finishes the cipher and writes the final block, so the output bytes
                    // are complete only after it.
                    cipherOutputStream.write(password.getBytes("UTF-8"));
                    cipherOutputStream.close();
                    // Base64.DEFAULT wraps lines. Decoding uses the same flag.
                    String encryptedPassword = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
                    putPreference("Password", encryptedPassword);
                    return true;
                }
                return false;
            }
            return false;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * getSavedPassword treats the empty string as no stored password. The return value is always
     * false.
     */
    final boolean clearPassword() {
        putPreference("Password", "");
        return false;
    }

    /**
     * In demo mode a fixed demo password is returned without touching the key store.
     */
    private String getSavedPassword() {
        if (MainApplication.getInstance().isDemoUpdate()) {
            return "Demo12345";
        }
        String encodedPassword = getPreference("Password");
        if (encodedPassword == null || encodedPassword.length() == 0) {
            return null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null, null);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("Password", null);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Only the private key can undo savePassword.
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(encodedPassword, Base64.DEFAULT)), cipher);
            // The decrypted stream is read byte by byte into a list, then copied into an array for
            // UTF-8 decoding.
            ArrayList values = new ArrayList();
            while (true) {
                int nextByte = cipherInputStream.read();
                if (nextByte == -1) {
                    break;
                }
                values.add((byte) nextByte);
            }
            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (Byte) values.get(i);
            }
            return new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public final void saveUsername(String username) {
        putPreference("Username", username);
    }

    /**
     * Demo mode answers a fixed name; otherwise the stored value, or null when none is stored.
     */
    private String getSavedUsername() {
        if (MainApplication.getInstance().isDemoUpdate()) {
            return "Demo";
        }
        return getPreference("Username");
    }

    /**
     * Uses the same scheme as savePassword but returns the Base64 text instead of storing it; null
     * input or any failure gives null.
     */
    private String encryptValue(String text) {
        if (text == null) {
            return null;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null, null);
            if (keyStore != null) {
                if (keyStore.containsAlias("Password") || ensureKeyPair()) {
                    if (!keyStore.containsAlias("Password")) {
                        return null;
                    }
                    KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("Password", null);
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                    cipherOutputStream.write(text.getBytes("UTF-8"));
                    cipherOutputStream.close();
                    return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
                }
                return null;
            }
            return null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses encryptValue with the private key. It is static because it uses no instance state,
     * and it gives null on any failure.
     */
    private static String decryptValue(String encodedValue) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null, null);
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("Password", null);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            CipherInputStream cipherInputStream = new CipherInputStream(new ByteArrayInputStream(Base64.decode(encodedValue, Base64.DEFAULT)), cipher);
            ArrayList values = new ArrayList();
            while (true) {
                int nextByte = cipherInputStream.read();
                if (nextByte == -1) {
                    break;
                }
                values.add((byte) nextByte);
            }
            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (Byte) values.get(i);
            }
            return new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Searches the saved accounts in order for an exact email and server match. It gives null when
     * either argument is null or nothing matches; older-format entries have no server and never
     * match.
     */
    private String findSavedPassword(String username, String server) {
        if (username == null || server == null) {
            return null;
        }
        for (AccountEntry entry : loadSavedAccounts()) {
            if (username.equals(entry.email) && server.equals(entry.server)) {
                return entry.password;
            }
        }
        return null;
    }

    /**
     * Parses USERS into entries. The format is chosen by whether the newer field separator appears
     * anywhere in the string.
     */
    private List<AccountEntry> loadSavedAccounts() {
        String savedUsers = getPreference("USERS");
        List<AccountEntry> result = new ArrayList();
        if (savedUsers != null) {
            if (savedUsers.contains("=h2&#o's§l")) {
                // Current format: encrypted user, password and server per record
                String[] accounts = savedUsers.split("%!A1&2§b=f");
                int count = accounts.length;
                for (int i = 0; i < count; i++) {
                    String[] details = accounts[i].split("=h2&#o's§l");
                    // A record with any other number of fields, or with a field that fails to
                    // decrypt, is skipped instead of failing the whole load.
                    if (details.length == 3) {
                        String username = decryptValue(details[0]);
                        String password = decryptValue(details[1]);
                        String server = decryptValue(details[2]);
                        if (!(username == null || password == null || server == null)) {
                            AccountEntry account = new AccountEntry(this);
                            account.email = username;
                            account.password = password;
                            account.server = server;
                            result.add(account);
                        }
                    }
                }
            } else {
                // Older format without server: records split by '#', fields by ';'
                String[] accounts = savedUsers.split("#");
                int count = accounts.length;
                for (int i = 0; i < count; i++) {
                    // Only records with exactly two fields are kept, and their server stays null.
                    String[] details = accounts[i].split(";");
                    if (details.length == 2) {
                        String username = decryptValue(details[0]);
                        String password = decryptValue(details[1]);
                        if (!(username == null || password == null)) {
                            AccountEntry account = new AccountEntry(this);
                            account.email = username;
                            account.password = password;
                            result.add(account);
                        }
                    }
                }
            }
        }
        // When USERS is not stored, the result is an empty, modifiable list, which onResult then
        // appends to.
        return result;
    }

    /**
     * apply() writes asynchronously. A null value removes the key, which is how the username is
     * cleared.
     */
    private void putPreference(String name, String value) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(getApplicationContext().getString(R.string.pref_file_key), Context.MODE_PRIVATE).edit();
        editor.putString(name, value);
        editor.apply();
    }

    /**
     * Missing keys read as null.
     */
    private String getPreference(String name) {
        return getApplicationContext().getSharedPreferences(getApplicationContext().getString(R.string.pref_file_key), Context.MODE_PRIVATE).getString(name, null);
    }

    /**
     * The "Saved" flag holds the remember-password checkbox state, which isRememberPassword reads
     * back with a default of false.
     */
    public final void setRememberPassword(boolean enable) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences(getApplicationContext().getString(R.string.pref_file_key), Context.MODE_PRIVATE).edit();
        editor.putBoolean("Saved", enable);
        editor.apply();
    }

    private boolean isRememberPassword() {
        return getApplicationContext().getSharedPreferences(getApplicationContext().getString(R.string.pref_file_key), Context.MODE_PRIVATE).getBoolean("Saved", false);
    }
}
