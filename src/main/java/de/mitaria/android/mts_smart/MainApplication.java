/*
 * Sets up the app at start-up and acts as a shared hub that screens reach through getInstance.
 * onCreate picks the feature flags, configures SyncManager, opens the greenDAO database through
 * initDatabase and may start a WebserviceSyncTask to load or refresh data. The database file is
 * named by a SHA-1 of the server URL. With encryption on, its password is a random AES key, kept
 * RSA-encrypted in private preferences under a key pair from the Android keystore. The object also
 * holds selection state, scan sound and vibration settings updated through onPreferenceChanged,
 * and helpers for drawables, status texts and date checks.
 */
package de.mitaria.android.mts_smart;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.security.KeyPairGeneratorSpec;
import android.support.v7.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.webservice.DatabaseHelper;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import de.mitaria.android.mts_smart.webservice.models.DaoMaster;
import de.mitaria.android.mts_smart.webservice.models.DaoSession;
import de.mitaria.android.mts_smart.webservice.models.Device;
import de.mitaria.android.mts_smart.webservice.models.Product;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import org.greenrobot.greendao.database.Database;

public class MainApplication extends Application 
{
	/**
	 * Set by the constructor to the Application object the platform creates, so static helpers and
	 * other classes can reach it.
	 */
	private static MainApplication instance;	
	private static final String TAG = MainActivity.class.getSimpleName();
	// Klassen Variablen
	private boolean ready;
	/**
	 * Id chosen on one screen and read by another through getSelectedId; it stays null until
	 * something sets it.
	 */
	private Long selectedId;
	private boolean soundEnabled;
	private boolean vibrateEnabled;
	private String localDocumentsPath;
	private Long selectedOrderId;
	// Konfiguration
	private boolean forceUpdate = false;
	private boolean connected = false;	
	private boolean hasCamera;
	private DaoSession daoSession;
	/**
	 * database and daoSession are replaced together by initDatabase; the session is bound to the
	 * database that was open when it was made.
	 */
	private Database database;
	/**
	 * Uri chosen but not yet accepted; it becomes currentUri only when commitPendingUri is called.
	 */
	private Uri pendingUri = null;
    private Uri currentUri = null;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Created on the first tone and reused afterwards, so later tones first stop the one that may
     * still be sounding.
     */
    private ToneGenerator toneGenerator = null;
    private boolean 
    	showDeviceData = true, scanning = false, deviceTypeText = false, invoiceNumberVisible = true, housingNumberVisible = true, askCopyHousingNumber = false,
    	encryptDatabase = true, internalVersion = false, showMaterialId = true, showOrganization = true, mapMode = true, serialMode = false,
    	showAccessPoints = false, useTimestamp = false, internalFeatures = false;
    // Features the screens switch on: scan results menu (isScanResultsEnabled), distance line on the search map
    // (isMarkerDistanceEnabled), location spinner on the map (isLocationSpinnerEnabled), sync, start-up sync, order sync and the rest.
    private boolean scanResultsEnabled = true, markerDistanceEnabled = true, locationSpinnerEnabled = true, syncEnabled = true, startupSyncEnabled = false,
    	orderSyncEnabled = true, manualScanEnabled = true, nearestLocationEnabled = true, distanceToastEnabled = true,
    	dispoEnabled = true, serverConfigurable = false, serverInputEnabled = false;
    // Set by logout: the next LoginActivity start does not log in by itself.
    private boolean autoLoginSuppressed = false;
    // Set when a sync should run as soon as the home screen shows again.
    private boolean startupSyncPending = false;
    private boolean offlineMode = false;
    private boolean demoUpdate = false;
    private boolean testServerMode = false;
    /**
     * Created on every onCreate, but executed only when the start-up checks below ask for a sync.
     */
    private WebserviceSyncTask updateTask = null;

	public MainApplication()
	{
		ready = true;
		// Set in the constructor, so getInstance() returns this object even before onCreate runs.
		// Fields such as daoSession are only filled in by onCreate.
		instance = this;
	}

	// Hier werden die verschiedenen Modi konfiguriert und festgelegt.
	@Override
	public void onCreate()
	{
		super.onCreate();
		Resources res = getResources();
		
		// Kundenspezifische Konfigurationen
		if ("Demo".equals("Client_B"))
		{
			scanning = false;
			deviceTypeText = false;
			invoiceNumberVisible = true;
			housingNumberVisible = true;
			askCopyHousingNumber = true;
			demoUpdate = false;
			encryptDatabase = true;
			internalVersion = true;
			showMaterialId = true;
			showOrganization = true;
			mapMode = true;
			testServerMode = false;
			serialMode = false;
			showAccessPoints = true;
			useTimestamp = true;
			internalFeatures = true;
		}
		else if ("Demo".equals("Client_A"))
		{
			internalVersion = false;
			showMaterialId = true;
			encryptDatabase = true;
			showOrganization = true;
			mapMode = true;
			demoUpdate = false;
			serialMode = false;
			useTimestamp = false;
			testServerMode = false;
			scanning = false;
			deviceTypeText = false;
			invoiceNumberVisible = true;
			housingNumberVisible = true;
			askCopyHousingNumber = false;
		}
		// Default
		else
		{
			// Turns on both the data load for an empty database and the per-build update check
			// further down in onCreate.
			demoUpdate = true;
			serialMode = false;
			testServerMode = false;
			showAccessPoints = false;
			useTimestamp = false;
			scanning = false;
			deviceTypeText = false;
			invoiceNumberVisible = true;
			housingNumberVisible = true;
			askCopyHousingNumber = false;
			encryptDatabase = true;
			internalVersion = false;
			showMaterialId = true;
			showOrganization = false;
			mapMode = false;
		}
		
		// Static value in TrackerDataHelper, copied from the integer resource on each application
		// start.
		TrackerDataHelper.maxAgeSeconds = res.getInteger(R.integer.scan_min_update_seconds);

		if (testServerMode)
		{
			// Zum Überschreiben der Server Url durch eine Testserver URL aus einer Datei
			String fileName = getExternalFilesDir(null).getAbsolutePath()+File.separator+"testServerUrl.txt";
		    // Reads only the first line of testServerUrl.txt in the app's external files folder; a
		    // missing file ends in the catch below.
		    String url = null;
			try 
		    {
				BufferedReader in = new BufferedReader(new FileReader(fileName));
				url = in.readLine();
				in.close();
			} 
		    catch (Exception e) 
			{	
		    	// Writing null clears the stored URL, so initDatabase falls back to the
		    	// rest_service_url resource and stores that instead.
		    	putPreference("SERVERURL", null);
			}
			// A file with no lines at all gives null here and leaves the stored URL unchanged.
			if (url != null)
			{
				putPreference("SERVERURL", url);
			}
		}		

		// Einstellen des Service Teils
		SyncManager sync = SyncManager.getInstance();
		// SyncManager is a shared object; this method sets its scheme, download folder and error
		// texts once per start.
		sync.setScheme(res.getString(R.string.rest_service_mode));
		// Both paths end in a separator, so a file name can be appended directly; only the
		// documents folder is created here.
		String cacheDir = getExternalFilesDir(null).getAbsolutePath()+File.separator+"cache"+File.separator;		
		localDocumentsPath = getExternalFilesDir(null).getAbsolutePath()+File.separator+"localDocuments"+File.separator;
		File localDocumentsDir = new File(localDocumentsPath);
		if (!localDocumentsDir.exists()) localDocumentsDir.mkdirs();

		sync.setDownloadDir(cacheDir);
    	// Must come before the asset count below, which needs daoSession.
    	initDatabase();
    	
    	// Check if there is data available, try to load it from WebService
    	updateTask = new WebserviceSyncTask(this);
    	// A full load runs with no arguments when the asset table is empty and demo updates are
    	// on, or when forceUpdate is set; for example, a fresh install with 0 assets and
    	// demoUpdate true takes this branch.
    	if ((daoSession.getAssetDao().count() == 0 && demoUpdate) || forceUpdate)
		{
			updateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		else if (demoUpdate)
		{
			// check update automatically
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			if (preferences != null)
			{
				PackageInfo pInfo = null;
				try 
				{
					pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
					// Compares the build's versionName with the one stored after the last update
					// run: stored 1.2 and build 1.3 start an update with the argument update,
					// while equal names start nothing.
					String lastUpdate = preferences.getString("demoUpdate", null);
					String thisBuild = pInfo.versionName;
					if (thisBuild != null && !thisBuild.equals(lastUpdate))
					{
						updateTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"update");
						SharedPreferences.Editor editor = preferences.edit();
						// The new versionName is saved as soon as the task is started, not when it
						// finishes, so the same build does not start the update again on later
						// starts, whatever the task's outcome.
						editor.putString("demoUpdate", thisBuild);
						editor.apply();
					}
				} 
				catch (PackageManager.NameNotFoundException e) 
				{
					e.printStackTrace();
				}
			}
		}
		
		// preferences
		if (preferenceListener == null)
		{
			// Kept in a field because SharedPreferences holds its change listeners only weakly;
			// the null check reuses an existing listener.
			preferenceListener = new PreferenceChangeListener(this);
		}
		PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext()).registerOnSharedPreferenceChangeListener(preferenceListener);

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if (preferences != null)
		{
			// Start values for scan feedback; both count as on when the user has never set them.
			soundEnabled = preferences.getBoolean("scan_sound_preference", true);
			vibrateEnabled = preferences.getBoolean("scan_vibrate_preference", true);
		}
		
		// Kamera 
		PackageManager pm = getPackageManager();
		// Checked once at start; hasCamera returns this cached answer.
		hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
				
		// Fehlermeldungen setzen
		sync.addErrorMessage(SyncManager.ERROR_SERVER,getString(R.string.rest_service_error_document_upload));
		// Links each of the three SyncManager error codes to a localized text from the resources.
		sync.addErrorMessage(SyncManager.ERROR_ASSET,getString(R.string.rest_service_error_timstamp_upload));
		sync.addErrorMessage(SyncManager.ERROR_TRACKER,getString(R.string.rest_service_error_order_upload));		
	}
	
	public static MainApplication getInstance() 
	{
        // Null only before the platform has constructed the application object.
        return instance;
    }
	
	// Getter für den Dao Session
	public final DaoSession getDaoSession() {
		// Null until initDatabase has run in onCreate.
		return daoSession;
	}
	
	// Rückgabe des Internen Drawable Indexes
	public final int getDrawableId(Device device, String coloring)
	{
		int resId = 0;
		// A null device or a device without a symbol gives 0, the same value getIdentifier returns
		// when no drawable matches.
		if (device == null) return resId;
		String identifier = device.getSymbol() ;
		if (identifier != null && identifier.length() > 0) 
		{
			if (coloring != null)
			{
				// The coloring is appended to the symbol to form the resource name; for example,
				// symbol pump and coloring _red look up the drawable pump_red.
				identifier = identifier + coloring;
			}
		
			resId = getResources().getIdentifier(identifier, "drawable", getPackageName());
		}			
			
		return resId;
	}
	
	// Rückgabe des Internen Drawable Indexes für einen Bezeichner
	public final int getDrawableIdByName(String name, String coloring)
	{
		int resId = 0;
		// Same lookup as getDrawableId, but with a given name instead of a device symbol; a null
		// or empty name gives 0.
		if (name != null && name.length() > 0)
		{
			if (coloring != null)
			{
				name = name + coloring;
			}
		
			resId = getResources().getIdentifier(name, "drawable", getPackageName());
		}	
		
		return resId;
	}

	// Setzen des Angefragten Uri
	public final void setPendingUri(Uri selectedUri) {
		// Only stores the choice; getCurrentUri is unchanged until commitPendingUri runs.
		this.pendingUri = selectedUri;
	}
	// Setzen des neuen Uri
	public final void commitPendingUri() {
		// Copies whatever is pending, including null if nothing was set, and leaves pendingUri as
		// it is, so a second commit gives the same Uri.
		this.currentUri = pendingUri;
	}
	// Rückgabe des Aktuellen Uri
	public final Uri getCurrentUri() {
		return currentUri;
	}

	// Gibt den Teil nach dem letzten ';' zurück
	public static String getAfterLastSemicolon(String code) {
		// Null stays null and text without a semicolon is returned unchanged; A;B;C gives C, and a
		// trailing semicolon as in A; gives an empty string.
		if (code != null) 
		{
			if (code.contains(";"))
			{
				int index = code.lastIndexOf(';');
				if (index >= 0 && code.length() > index)
				{
					code = code.substring(index+1);
				}
			}
		} 
		return code;		
	}
	
	public final boolean isReady()
	{
		return ready;
	}
	
	public final void setSelectedId(Long id)
	{
		selectedId=id;
	}

	public final Long getSelectedId()
	{
		return selectedId;
	}

	// Sound abspielen
	public final void playTone(boolean error) 
	{
		// Does nothing while the scan sound preference is off; in that case the generator is also
		// not created.
		if (soundEnabled)
		{
			if (toneGenerator == null)
			{
				 // Alarm stream at full volume, created once and reused for every later tone.
				 toneGenerator = new  ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
			}
			else
			{
				// Stops a tone that may still be playing, so rapid scans restart the sound instead
				// of overlapping.
				toneGenerator.stopTone();
			}
			if (error)
			{
				// Error scans get the prompt tone for 200 ms, and successful scans a pip for 400
				// ms.
				toneGenerator.startTone(ToneGenerator.TONE_PROP_PROMPT, 200);
			}
			else
			{
				toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 400);
			}
		}
	}

	// Vibration
	public final void vibrate()
	{
		// Vibrates for 500 ms when the vibrate preference is on and the system returns a vibrator
		// service.
		if (vibrateEnabled)
		{
			Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator != null)
			{
				vibrator.vibrate(500);
			}
		}
	}
	
	// Rückgabe des lokalen Pfades für Dokumente
	public final String getLocalDocumentsPath()
	{
		return localDocumentsPath;
	}
	
	public final boolean isConnected() {
		return connected;
	}

	public final boolean hasCamera() {
		return hasCamera;
	}

	public final boolean isShowDeviceData() {		
		return showDeviceData;
	}
	
	// Liefert den Text zu einem Webservice Status
	public final String getStatusMessage(int state)
	{
		String msg = "";
		
		// The named SyncManager codes are checked first, then HTTP-style ranges: 404 maps to the
		// client error text and 503 to the server error text; any other value gives an empty
		// string.
		if (state == SyncManager.SUCCESS_CODE)
		{
			msg = getString(R.string.ws_ok);
		}
		else if (state == SyncManager.ERROR_REQUEST)
		{
			msg = getString(R.string.ws_error);
		}
		else if (state == SyncManager.ERROR_CONNECTION)
		{
			msg = getString(R.string.ws_connection_error);
		}
		else if ((state >= 400) && (state < 500))
		{
			msg = getString(R.string.ws_client_error);
		}
		else if ((state >= 500) && (state < 600))
		{
			msg = getString(R.string.ws_server_error);
		}
		
		return msg;	
	
	}	

	// Callback der einzelnen Preferences
	final void onPreferenceChanged(String key)
	{
		// Reads the new value only for the key that changed, and other keys are ignored; here a
		// missing value counts as off.
		if ("scan_sound_preference".equals(key))
		{
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			if (preferences != null)
			{
				soundEnabled = preferences.getBoolean("scan_sound_preference", false);
			}
		}
		if ("scan_vibrate_preference".equals(key))
		{
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			if (preferences != null)
			{
				vibrateEnabled = preferences.getBoolean("scan_vibrate_preference", false);
			}
		}
	}

	public final void setSelectedOrderId(Long id)
	{
		selectedOrderId = id;
	}
	
	public final Long getSelectedOrderId()
	{
		return selectedOrderId;
	}
	
	public final boolean isDemoUpdate()
	{
		if(demoUpdate)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public final void setScanning(boolean flag)
	{
		scanning = flag;
	}
	
	public final boolean isScanning()
	{
		
		return scanning;
	}
	
	public final boolean isDeviceTypeText() 
	{
		return deviceTypeText;
	}
	
	public final boolean isInvoiceNumberVisible()
	{
		return invoiceNumberVisible;
	}
	
	public final boolean isHousingNumberVisible() 
	{
		return housingNumberVisible;
	}
	
	public final boolean isAskCopyHousingNumber() 
	{
		return askCopyHousingNumber;
	}
	
	public final boolean isShowMaterialId() {
		return showMaterialId;
	}
	
	public final boolean isMapMode() {
		return mapMode;
	}
	
	public final boolean isShowOrganization() {
		return showOrganization;
	}
	
	public final boolean isSerialMode() {
		return serialMode;
	}
	
	public final void setSerialMode(boolean value) {
		serialMode = value;
	}
	
	public final boolean isShowAccessPoints(){
		return showAccessPoints;
	}

	public final boolean isUseTimestamp() {
		return useTimestamp;
	}

	// Versteckt Menü Items
	public static void hideSyncMenuItems(Menu menu)
	{
		// Each item is hidden only if the menu contains it, so menus lacking some of these entries
		// are handled.
		MenuItem item = menu.findItem(R.id.action_sync);
		if (item != null)
		{
			item.setVisible(false);
		}
		item = menu.findItem(R.id.action_scan_results);
		if (item != null)
		{
			item.setVisible(false);
		}
		item = menu.findItem(R.id.action_manual_scan);
		if (item != null)
		{
			item.setVisible(false);
		}
		
	}
	
	public final boolean isInternalVersion()
	{
		return internalVersion;
	}

	public final boolean isScanResultsEnabled() {
		return scanResultsEnabled;
	}

	public final boolean isMarkerDistanceEnabled() {
		return markerDistanceEnabled;
	}

	public final boolean isLocationSpinnerEnabled() {
		return locationSpinnerEnabled;
	}

	public final boolean isSyncEnabled() {
		return syncEnabled;
	}

	public final boolean isStartupSyncEnabled() {
		return startupSyncEnabled;
	}

	public final boolean isStartupSyncPending() {
		return startupSyncPending;
	}

	public final void setStartupSyncPending(boolean pending) {
		startupSyncPending = pending;
	}

	public final boolean isOrderSyncEnabled() {
		return orderSyncEnabled;
	}

	public final boolean isManualScanEnabled() {
		return manualScanEnabled;
	}

	public final boolean isNearestLocationEnabled() {
		return nearestLocationEnabled;
	}

	public final boolean isDistanceToastEnabled() {
		return distanceToastEnabled;
	}

	public final boolean isDispoEnabled() {
		return dispoEnabled;
	}

	public final boolean isServerConfigurable() {
		return serverConfigurable;
	}

	public final boolean isServerInputEnabled() {
		return serverInputEnabled;
	}

	public final boolean isAutoLoginSuppressed() {
		return autoLoginSuppressed;
	}

	public final void setAutoLoginSuppressed(boolean suppressed) {
		autoLoginSuppressed = suppressed;
	}

	public final boolean isOfflineMode() {
		return offlineMode;
	}

	public final void setOfflineMode(boolean offline) {
		offlineMode = offline;
	}

	/**
	 * Create a new Keystore or new Entry in the Keystore if necessary
	 * @return true if successfull, false otherwise
	 */
	private boolean createKeyPair() {

		// Also returns true when the alias already exists, without creating anything; any failure
		// along the way gives false.
		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null, null);

			// The key pair is made only once and then kept in the Android keystore under this
			// alias across app starts.
			if (!keyStore.containsAlias("MTS_Smart")) {

				// getting start and end date
				Calendar start = Calendar.getInstance();
				Calendar end = Calendar.getInstance();
				// The self-signed certificate for the pair is valid from now for ten years.
				end.add(Calendar.YEAR, 10);

				KeyPairGeneratorSpec spec;

				spec = new KeyPairGeneratorSpec.Builder(getApplicationContext())
						.setAlias("MTS_Smart")
						.setSubject(new X500Principal("CN=Name, O=Android Authority"))
						.setSerialNumber(BigInteger.ONE)
						.setStartDate(start.getTime())
						.setEndDate(end.getTime())
						.build();

				KeyPairGenerator generator;
				// create key (Rivest, Shamir and Adleman -> KeyPairGenerator)
				try {
					generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
				} catch (NoSuchAlgorithmException e) {
					return false;
				} catch (NoSuchProviderException e) {
					e.printStackTrace();
					return false;
				}

				try {
					generator.initialize(spec);
				} catch (InvalidAlgorithmParameterException e) {
					return false;
				}

				// Generating the pair stores it in the keystore under the alias, so the returned
				// pair itself is not kept.
				generator.generateKeyPair();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;

	}

    /**
     * Encrypt string with public key from keystore
     * @param text string to encrypt
     * @return encrypted string
     */
    private String encrypt(String text)
    {
        // Null text gives null, as does any failure, which is printed and swallowed by the catch.
        if (text == null) return null;

        String encryptedData = null;

        try
        {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null,null);

            if (ks == null) return null;
            // Creates the key pair when it is missing; the next check returns null unless the
            // alias is present.
            if (!ks.containsAlias("MTS_Smart") && !createKeyPair()) return null;
            if (!ks.containsAlias("MTS_Smart")) return null;

            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) ks.getEntry("MTS_Smart", null);

            // RSA with PKCS#1 padding encrypts a single block, so the text must fit in one
            // key-sized block; the 44-character password from generatePassword is far below that.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            // crypt
            cipher.init(Cipher.ENCRYPT_MODE, entry.getCertificate().getPublicKey());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(
                    outputStream, cipher);
            cipherOutputStream.write(text.getBytes("UTF-8"));
            // Closing the stream runs the cipher's final step; only then does outputStream hold
            // the full encrypted block.
            cipherOutputStream.close();

            // base64
            byte [] vals = outputStream.toByteArray();
            // Base64.DEFAULT may insert line breaks; decrypt decodes with the same flag, which
            // accepts them.
            encryptedData = Base64.encodeToString(vals, Base64.DEFAULT);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return encryptedData;
    }

    /**
     * Decrypt string with private key from keystore
     * @param encrypted data to decrypt
     * @return decrypted string
     */
    private static String decrypt(String encrypted)
    {
        // Returns null on any failure, such as a missing keystore entry or bad Base64 input, since
        // every exception is caught here.
        String decryptedData = null;

        try
        {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null,null);
            // Uses the private half of the pair made by createKeyPair; getEntry gives null for an
            // unknown alias, which then fails inside the try and ends in the catch.
            KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) ks.getEntry("MTS_Smart", null);
            // RSA decrypt
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, entry.getPrivateKey());
            // base64
            CipherInputStream cipherInputStream = new CipherInputStream(
                    new ByteArrayInputStream(Base64.decode(encrypted, Base64.DEFAULT)), cipher);

            ArrayList<Byte> values = new ArrayList<Byte>();
            int nextByte;
            // Reads the decrypted bytes one at a time until the stream reports -1, then copies
            // them into an array for the UTF-8 decoding below.
            while ((nextByte = cipherInputStream.read()) != -1) {
                values.add((byte)nextByte);
            }
            // decrypted string
            byte[] bytes = new byte[values.size()];
            for(int i = 0; i < bytes.length; i++) {
                bytes[i] = values.get(i);
            }

            decryptedData = new String(bytes, 0, bytes.length, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptedData;
    }

    /**
     * Create new unique password for sql cipher
     * @return base64 password string
     */
    private static String generatePassword()
    {
        try
        {
            SecureRandom random = new SecureRandom();
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // A 256-bit AES key gives 32 random bytes, and Base64 without line breaks turns them
            // into 44 characters, which serve as the database password.
            keyGenerator.init(256, random);
            SecretKey key = keyGenerator.generateKey();
            byte[] keySeed = key.getEncoded();
            return Base64.encodeToString(keySeed, Base64.NO_WRAP);
        }
        catch (NoSuchAlgorithmException e)
        {
            // Null here makes encrypt return null, so initDatabase stores no password and opens
            // the database without one.
            return null;
        }
    }

    /**
     * Store data to sharedpreferences
     * @param id object id
     * @param data value to store
     */
    private void putPreference(String id, String data)
    {
        // Uses the private preferences file named by pref_file_key, separate from the default
        // preferences used for sound, vibration and demo updates.
        SharedPreferences preferences = getApplicationContext().
                getSharedPreferences(getApplicationContext().getString(R.string.pref_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(id, data);
        editor.apply();
    }

    /**
     * Loads data from shared preferences
     * @param id object id
     * @return saved value of object defined by id
     */
    private String getPreference(String id)
    {
        SharedPreferences preferences = getApplicationContext().
                getSharedPreferences(getApplicationContext().getString(R.string.pref_file_key), Context.MODE_PRIVATE);
        // Gives null for keys never written, or cleared by storing null.
        return preferences.getString(id, null);
    }

    /**
     * Build sha1 hash string
     * @param text string to hash
     * @return sha1 hash string
     */
    private String sha1(String text)
    {
        // Produces the digest as 40 lowercase hex characters; on any failure, such as null text,
        // the input itself is returned instead.
        String sha1hash = null;
        try
        {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = text.getBytes("utf-8");
            digest.update(buffer, 0, buffer.length);
            byte[] hash = digest.digest();

            StringBuilder hd = new StringBuilder();
            for (byte b : hash)
            {
                // The shift works on the sign-extended int, so the mask keeps only the high four
                // bits: byte 0xA3 gives half 10, written as a, then the low half 3, giving a3.
                int half = (b >>> 4) & 0x0F;
                // The loop runs exactly twice, first for the high half and then for the low half
                // set at the end of the first pass.
                int twoHalfs = 0;
                do
                {
                    hd.append((0<= half && half <=9) ? (char)('0' + half) : (char)('a'+(half-10)));
                    half = b & 0x0F;
                } while(twoHalfs++ < 1);
            }
            sha1hash = hd.toString();
        }
        catch (Exception e)
        {
            sha1hash = text;
        }
        return sha1hash;
    }

    /**
	 * Initializes new DaoSession
	 */
	public final void initDatabase()
    {
		// Allows repeated calls, because a database opened by an earlier call is closed first.
		if (database != null) database.close();

        // load server url
        String resUrl = getPreference("SERVERURL");
        // Without a stored URL the resource default is used and saved, so getServerUrl returns it
        // from then on.
        if (resUrl == null)
        {
            resUrl = getString(R.string.rest_service_url);
            putPreference("SERVERURL", resUrl);
        }

        // Each server URL gets its own file, Smart_ followed by 40 hex characters and .db, so
        // switching the URL and calling initDatabase opens a different database.
        String dbFileName = "Smart_" + sha1(resUrl) + ".db";
        String dbFile = getExternalFilesDir(null).getAbsolutePath() + File.separator + dbFileName;
        DatabaseHelper helper = new DatabaseHelper(this, dbFile);

        if (encryptDatabase)
        {
            // data encryption
            String encryptedPassword = getPreference("MTS_Smart_DatabasePw");

            // On first use a new password is made, RSA-encrypted and stored; later starts read
            // back the same stored value.
            if (encryptedPassword == null)
            {
                // create and store new password
                encryptedPassword = encrypt(generatePassword());
                putPreference("MTS_Smart_DatabasePw", encryptedPassword);
            }

            // load password
            if (encryptedPassword != null)
            {
                // From here the variable holds the plain password, or null if decryption failed,
                // in which case the database is opened without a password.
                encryptedPassword = decrypt(encryptedPassword);
            }

            try
            {
                // database access
                if (encryptedPassword != null)
                {
                    database = helper.getEncryptedWritableDb(encryptedPassword);
                }
                else
                {
                    database = helper.getWritableDb();
                }
            }
            catch (Exception e)
            {
                // An open failure deletes the database file and resets SyncManager, then opens a
                // new empty file the same way; an exception from this second attempt is not caught
                // here.
                new File(dbFile).delete();
                SyncManager.getInstance().reset();
                if (encryptedPassword != null)
                {
                    database = helper.getEncryptedWritableDb(encryptedPassword);
                }
                else
                {
                    database = helper.getWritableDb();
                }
                Log.e(TAG, "Database error", e);
            }
        }
        else
        {
            // Database open without encryption
            try {
                database = helper.getWritableDb();
            } catch (Exception e) {
                // Database corrupt, delete and recreate
                new File(dbFile).delete();
                // Same recovery as in the encrypted branch: delete the file, reset sync state and
                // open a new empty database.
                SyncManager.getInstance().reset();
                database = helper.getWritableDb();
                Log.e(TAG, "Database error", e);
            }
        }

        // daoSession is replaced. Sessions obtained earlier still refer to the closed database.
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }

	public final String getServerUrl()
    {
        // Reads the same preference that initDatabase uses to name the database file.
        return getPreference("SERVERURL");
    }

    public final void setServerUrl(String url)
    {
        // Only stores the URL; the open database keeps its file until initDatabase runs again and
        // opens the file for the new URL.
        putPreference("SERVERURL", url);
    }

	// Prüft, ob das Enddatum nicht vor dem Startdatum liegt
	public final boolean isValidDateRange(String startDate, String endDate, boolean startChanged) 
	{
		Date dateStartDate = null;
		Date dateEndDate = null;
		// Both strings are parsed with the order_date_format resource; a null result for either
		// date lets the range pass.
		dateStartDate =  TrackerDataHelper.parseDate(getString(R.string.order_date_format), startDate);
		dateEndDate =  TrackerDataHelper.parseDate(getString(R.string.order_date_format), endDate);
		
		long duration = 0l;

		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);

		Date startDateToday = cal.getTime();
		if (dateStartDate != null)
		{
			startDateToday.getTime();
			dateStartDate.getTime();
		}
		if (dateEndDate != null)
		{
			startDateToday.getTime();
			dateEndDate.getTime();
		}
		if (dateStartDate != null && dateEndDate != null) 
		{
			// Duration in seconds from start to end, negative when the end comes first.
			duration = (dateEndDate.getTime()-dateStartDate.getTime())/1000;
		}
		
		// Rejected only when the end is more than one second before the start: an end 2 seconds
		// earlier gives -2 and a toast, while equal dates give 0 and pass.
		if (dateStartDate != null && dateEndDate != null && duration < -1)
		{
			Toast.makeText(getApplicationContext(), getString(R.string.order_enddate_before_startdate), Toast.LENGTH_LONG).show();	
			return false;
		}
		else
		{
			return true;
		}
	}
	
    public static String formatItemName(Product p) {
        // A null product gives an empty string; otherwise the name is returned, with the ERP id in
        // brackets when one is set, so Valve and 4711 give Valve (4711).
        if (p == null) return new String();
        String name = p.getErpId();
        if (name != null && name.length() > 0)
        {
        	return p.getName()+" ("+name+")";
        }
        return p.getName();
    }

}
