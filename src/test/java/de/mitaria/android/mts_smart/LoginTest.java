/*
 * Tests the login screen by building LoginActivity directly with the launcher intent and checking
 * what it stores, shows and starts. Only the demo test runs in the default flavour. Every other
 * test first calls clientFlavour, which turns off demoUpdate by reflection and registers an
 * in-memory provider under the name AndroidKeyStore, so the activity can create and read its RSA
 * keys. Each registered provider and its keys are removed after every test. The server login, the
 * offline login and the logout tests share one flow: sign in with the button, wait until
 * LoginActivity finishes, then follow the intent it started.
 */
package de.mitaria.android.mts_smart;

import static de.mitaria.android.mts_smart.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.security.KeyPairGeneratorSpec;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.fragments.MainFragment;
import de.mitaria.android.mts_smart.webservice.SyncManager;

/**
 * The login screen: the Demo flavour's login, the server login against the REST stand-in, the
 * offline login, remembered values, email suggestions and logout. The Demo flavour always logs in
 * by itself without the server, so the other paths run as the client flavours set the flag
 * (demoUpdate false), with an in-memory key store standing in for Android's (absent here).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void removeKeyStore() {
        // clientFlavour registers the provider in each test, so it must go again here, or the next
        // test's addProvider would leave the old one in use.
        Security.removeProvider("AndroidKeyStore");
        // KEYS is static, so keys from one test would otherwise still be there in the next.
        KEYS.clear();
    }

    @Test
    public void demoLoginFillsTheFormAndOpensHome() {
        // The default flavour keeps demoUpdate on, so LoginActivity fills in the form and logs
        // itself in during setup; no tap is needed.
        LoginActivity login = launch();
        assertEquals("Demo", ((TextView) login.findViewById(R.id.email)).getText().toString());
        assertEquals("Demo12345", ((TextView) login.findViewById(R.id.password)).getText().toString());
        assertEquals("Demo", prefs().getString("Username", null));
        assertStarted(MainActivity.class, login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void serverLoginWithTheButtonRemembersAndOpensHome() throws Exception {
        // Offline start comes first, so the last assertion shows that the server login leaves
        // offline mode off.
        SyncManager.getInstance().startOffline();
        LoginActivity login = signIn("Field", "Field12345", true);
        assertStarted(MainActivity.class, login);
        // The toast text must match exactly, including the double space.
        assertEquals("OK  1", ShadowToast.getTextOfLatestToast());
        assertEquals("Field", prefs().getString("Username", null));
        // A non-empty USERS entry shows that the account was remembered, because the box was
        // checked.
        assertTrue(prefs().getString("USERS", "").length() > 0);
        assertFalse(MainApplication.getInstance().isOfflineMode());
    }

    @Test
    public void wrongPasswordByKeyboardShowsTheErrorOnTheField() throws Exception {
        LoginActivity login = form("Field", "wrong", false);
        // Sending the login action from the keyboard takes the same path as the button.
        login.passwordField.onEditorAction(R.id.login);
        // The progress view is visible right after submitting, before the server has answered.
        assertEquals(View.VISIBLE, login.progressView.getVisibility());
        assertEquals("Field", ((TextView) login.findViewById(R.id.login_name_text)).getText().toString());
        // The server answers on another thread, so the test waits for the field's error instead of
        // checking at once.
        waitFor(() -> login.passwordField.getError() != null);
        assertEquals(login.getString(R.string.error_incorrect_password), login.passwordField.getError().toString());
        assertEquals(View.GONE, login.progressView.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_name_text).getVisibility());
        assertEquals("Wrong user name or password  0", ShadowToast.getTextOfLatestToast());
        // A failed login starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineLoginWhenTheServerCannotBeReached() throws Exception {
        // This first login must reach the server, so that the account is remembered for the
        // offline login below.
        assertStarted(MainActivity.class, signIn("Field", "Field12345", true));
        TestMainApplication.server.stop();
        // The remembered user logs in by itself; the server is gone, the stored account matches.
        LoginActivity login = launch();
        // The remembered user logs in without any tap; the test waits until LoginActivity
        // finishes, for at most 20 s.
        waitFor(login::isFinishing);
        assertEquals("Field12345", login.passwordField.getText().toString());
        // The password field carries an error, and the login still goes ahead offline with the
        // stored account.
        assertTrue(login.passwordField.getError().length() > 0);
        assertStarted(MainActivity.class, login);
        assertTrue(MainApplication.getInstance().isOfflineMode());
    }

    @Test
    public void logoutShowsTheLoginScreenWithoutLoggingInAgain() throws Exception {
        MainActivity main = home(signIn("Field", "Field12345", true));
        // The logout button is found on the screen the main activity shows.
        AppDriver.tap(main, R.id.logout);
        assertTrue(main.isFinishing());
        // This flag is what keeps the next LoginActivity from logging in by itself.
        assertTrue(MainApplication.getInstance().isAutoLoginSuppressed());
        // follow destroys the finished main activity and builds the LoginActivity it started.
        LoginActivity login = (LoginActivity) AppDriver.follow(main);
        // No login started by itself: the form stays, without progress.
        assertEquals(View.GONE, login.progressView.getVisibility());
        assertFalse(login.isFinishing());
        assertEquals("Field", ((TextView) login.findViewById(R.id.email)).getText().toString());
        assertEquals("Field12345", login.passwordField.getText().toString());
        // The checkbox stays checked, because the values come back from what was remembered.
        assertTrue(((CheckBox) login.findViewById(R.id.save_pass)).isChecked());
    }

    @Test
    public void emailSuggestionsComeFromTheOwnersProfile() throws Exception {
        // Without the client flavour, the demo login would fill the field and finish before any
        // suggestions appear.
        clientFlavour();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering Profile under the contacts authority sends the activity's contacts queries
        // to Profile.
        Robolectric.setupContentProvider(Profile.class, ContactsContract.AUTHORITY);
        LoginActivity login = launch();
        AutoCompleteTextView email = login.findViewById(R.id.email);
        // The suggestions are loaded asynchronously, so the adapter is null until they arrive.
        waitFor(() -> email.getAdapter() != null);
        // Two rows in Profile give two suggestions, in row order.
        assertEquals(2, email.getAdapter().getCount());
        assertEquals("frida@example.com", email.getAdapter().getItem(0));
    }

    // --- helpers

    /** As a client flavour: no demo login; the key store stands in for Android's. */
    private static void clientFlavour() {
        // demoUpdate has no setter, so the field is written by reflection on the application
        // instance.
        ReflectionHelpers.setField(MainApplication.getInstance(), "demoUpdate", false);
        // addProvider puts the provider last, so only lookups that name AndroidKeyStore reach it;
        // a plain RSA lookup still resolves to an earlier provider.
        Security.addProvider(new KeyStoreProvider());
    }

    private static LoginActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Builds LoginActivity with the launcher's intent, so it sees the same intent it gets when
        // started from the home screen.
        return (LoginActivity) Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Fills in the form without submitting it, so a test can choose between the button and the
     * keyboard.
     */
    private static LoginActivity form(String user, String password, boolean remember) {
        clientFlavour();
        LoginActivity login = launch();
        ((TextView) login.findViewById(R.id.email)).setText(user);
        login.passwordField.setText(password);
        ((CheckBox) login.findViewById(R.id.save_pass)).setChecked(remember);
        return login;
    }

    private static LoginActivity signIn(String user, String password, boolean remember) throws InterruptedException {
        // form already switches to the client flavour, so a sign-in always uses the server path.
        LoginActivity login = form(user, password, remember);
        AppDriver.tap(login, R.id.email_sign_in_button);
        // Fails after 20 s if the login neither succeeds nor goes offline, because LoginActivity
        // only finishes when it starts the main activity.
        waitFor(login::isFinishing);
        return login;
    }

    /** From a finished login to the home screen, through the intro of the first start. */
    private static MainActivity home(LoginActivity login) throws InterruptedException {
        // The same path as AppDriver.startApp after login: a main activity that finishes at once
        // has started the intro.
        Activity next = AppDriver.follow(login);
        if (next.isFinishing()) {
            Activity intro = AppDriver.follow(next);
            AppDriver.tap(intro, R.id.intro_start);
            next = AppDriver.follow(intro);
        }
        AppDriver.waitForData();
        AppDriver.assertScreen((MainActivity) next, MainFragment.class);
        return (MainActivity) next;
    }

    /**
     * Reads, and so uses up, the next intent the activity started; a second call sees the one
     * after it.
     */
    private static void assertStarted(Class<?> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    private static android.content.SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The file name is taken from the string resource, so it matches the file the app writes.
        return app.getSharedPreferences(app.getString(R.string.pref_file_key), Context.MODE_PRIVATE);
    }

    /** The device owner's profile with two e-mail addresses, the primary one first. */
    public static final class Profile extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every row has two values, so the query's projection must name exactly two columns;
         * MatrixCursor rejects a row of any other length.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"frida@example.com", 1});
            cursor.addRow(new Object[] {"field@example.com", 0});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    // --- stands in for Android's key store "AndroidKeyStore": RSA key pairs kept in memory

    static final Map<String, KeyStore.PrivateKeyEntry> KEYS = new HashMap<>();

    /**
     * Maps KeyStore.AndroidKeyStore and KeyPairGenerator.RSA to the classes below by class name,
     * so the security framework creates them when it is asked for this provider.
     */
    static final class KeyStoreProvider extends Provider {
        KeyStoreProvider() {
            super("AndroidKeyStore", "1.0", "in-memory key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", Generator.class.getName());
        }
    }

    /**
     * Expects initialize to be given a KeyPairGeneratorSpec first. A spec of another type throws a
     * ClassCastException, and initialize with only a size leaves alias null, so the pair is stored
     * under a null key.
     */
    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        @Override public void initialize(int keysize, SecureRandom random) { }
        @Override public void initialize(AlgorithmParameterSpec spec, SecureRandom random) { alias = ((KeyPairGeneratorSpec) spec).getKeystoreAlias(); }
        @Override public KeyPair generateKeyPair() {
            try {
                // The RSA work is done by the SunRsaSign provider, always at 1024 bits whatever
                // size was asked for.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(1024);
                KeyPair pair = rsa.generateKeyPair();
                // Storing the entry in KEYS is what later lets Store find this private key and
                // certificate by alias.
                KEYS.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {new Cert(pair.getPublic())}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Wraps only a public key: getEncoded returns the key's encoding, and neither verify method
     * checks anything.
     */
    static final class Cert extends Certificate {
        private final PublicKey key;
        Cert(PublicKey key) { super("X.509"); this.key = key; }
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey k) { }
        @Override public void verify(PublicKey k, String provider) { }
        @Override public String toString() { return "self-signed"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    /**
     * Reads all its entries from KEYS. The set methods do nothing, so only Generator adds keys.
     * Load and store ignore their streams, so KeyStore.load with null works. An unknown alias
     * gives null.
     */
    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.containsKey(alias) ? KEYS.get(alias).getPrivateKey() : null; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return KEYS.containsKey(alias) ? KEYS.get(alias).getCertificateChain() : null; }
        @Override public Certificate engineGetCertificate(String alias) { return KEYS.containsKey(alias) ? KEYS.get(alias).getCertificate() : null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) { return KEYS.get(alias); }
    }
}
