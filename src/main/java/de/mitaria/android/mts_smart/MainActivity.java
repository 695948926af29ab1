/*
 * Runs the signed-in part of the app as one activity whose content frame holds a stack of
 * fragments. On the very first creation it hands over to the introduction and finishes; otherwise
 * it adds the home fragment and checks permissions. While the activity is started,
 * NavigationEvents posted on the EventBus push fragments, and the back stack listener keeps the
 * title and up arrow in step. The back key pops screens or asks before leaving. NFC tags reach
 * onNewIntent through a pending intent and go on to NfcTagReader, while permission and activity
 * results feed the location settings check and MainApplication.
 */
package de.mitaria.android.mts_smart;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.fragments.AssetFragment;
import de.mitaria.android.mts_smart.fragments.InventoryFragment;
import de.mitaria.android.mts_smart.fragments.MainFragment;
import de.mitaria.android.mts_smart.fragments.OrderEditFragment;
import de.mitaria.android.mts_smart.fragments.ReportFragment;
import de.mitaria.android.mts_smart.fragments.ScanResultFragment;
import de.mitaria.android.mts_smart.fragments.SearchFragment;
import de.mitaria.android.mts_smart.fragments.SettingsFragment;

/**
 * Hosts the screens after login. The home screen (MainFragment) stays at the bottom; every
 * NavigationEvent adds a screen over the current one, which is hidden, so the back key shows it
 * again as it was. Also reads NFC tags, asks for the camera and location permissions and hands the
 * camera result of the report screen to MainApplication.
 */
public class MainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener
{
	static final String TAG = MainActivity.class.getSimpleName();

	// Request codes: 1 location permission (LocationPermissionListener) and report photo
	// (ReportFragment), 2 camera permission, 5 location settings (ResolutionFailureHandler).
	static final int REQUEST_LOCATION = 1;
	private static final int REQUEST_PHOTO = 1;
	private static final int REQUEST_CAMERA = 2;
	/**
	 * Tag of the home fragment; it is added without a back stack entry, so popping the whole stack
	 * leaves it in place.
	 */
	private static final String HOME_TAG = "MAIN";
	// Default preference, true once the intro has been started on the first start
	private static final String INTRO_SHOWN = "intro_shown";

	/**
	 * Both stay null on devices without NFC, and every NFC call below checks them first.
	 */
	private NfcAdapter nfcAdapter;
	private PendingIntent nfcIntent;
	// The dialog on screen, if any
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registered before any fragment is added, so the title update follows every later push
		// and pop.
		getSupportFragmentManager().addOnBackStackChangedListener(this);

		// A restored activity gets its fragments back from the saved state, so the home fragment
		// and the permission check are set up only on a fresh creation.
		if (savedInstanceState == null)
		{
			// Erster Start: zuerst die Einführung, die danach diese Activity neu startet
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			if (!preferences.getBoolean(INTRO_SHOWN, false))
			{
				// The flag is stored before leaving, so the next creation goes straight to the
				// home screen.
				preferences.edit().putBoolean(INTRO_SHOWN, true).apply();
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), IntroActivity.class);
				startActivity(intent);
				// finish and return skip the content and NFC setup for this instance, which is
				// going away.
				finish();
				return;
			}

			getSupportFragmentManager().beginTransaction()
					.add(R.id.main_content, new MainFragment(), HOME_TAG)
					.commit();
			checkPermissions();
		}
		// Called directly so that a restored back stack gets its title and up arrow back; with an
		// empty stack it shows the app label.
		onBackStackChanged();

		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (nfcAdapter != null)
		{
			// The tag comes back through onNewIntent; the system fills in its extras
			Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			nfcIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Registered only between onStart and onStop, so navigation events posted while the
		// activity is stopped are not delivered here.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop()
	{
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Tags go to this activity while it is in front
		if (nfcAdapter != null && nfcIntent != null)
		{
			// Null filters and tech lists send every discovered tag to this activity while it is
			// in the foreground.
			nfcAdapter.enableForegroundDispatch(this, nfcIntent, null, null);
		}
	}

	@Override
	protected void onPause()
	{
		if (nfcAdapter != null && nfcIntent != null)
		{
			// Foreground dispatch has to be switched off before the activity leaves the
			// foreground, which is why it is done in onPause.
			nfcAdapter.disableForegroundDispatch(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// The dialog is dismissed so its window does not outlive the activity.
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		String action = intent.getAction();
		// All three discovery actions are accepted; with the null filters of foreground dispatch,
		// tags arrive as ACTION_TAG_DISCOVERED.
		if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action) || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
				|| NfcAdapter.ACTION_TAG_DISCOVERED.equals(action))
		{
			Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
			if (tag != null)
			{
				// Reading the tag is left to NfcTagReader, which is given this activity and
				// started with the tag.
				new NfcTagReader(this).execute(tag);
			}
		}
	}

	// Zeigt das Fragment des Events über dem aktuellen an
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNavigationEvent(NavigationEvent event)
	{
		FragmentManager fm = getSupportFragmentManager();
		// The pop runs at once so that getVisibleFragment below already sees the screen under all
		// pushed entries.
		if (event.isClearBackStack())
		{
			fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}

		// Taken before the transaction, so it is the screen about to be covered.
		Fragment current = getVisibleFragment();
		FragmentTransaction transaction = fm.beginTransaction();
		if (event.isAnimate())
		{
			transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		}
		if (current != null)
		{
			if (event.isAddToBackStack())
			{
				// Hiding keeps the covered fragment and its views; popping the entry reverses the
				// transaction and shows it unchanged. Without a back stack entry the old screen is
				// removed and can't come back.
				transaction.hide(current);
			}
			else
			{
				transaction.remove(current);
			}
		}
		transaction.add(R.id.main_content, event.getFragment(), event.getTag());
		if (event.isAddToBackStack())
		{
			transaction.addToBackStack(event.getTag());
			// The title is stored on the entry so that onBackStackChanged can restore it after a
			// later pop.
			transaction.setBreadCrumbTitle(event.getTitleId());
		}
		transaction.commit();

		// Also set here because an add without a back stack entry does not trigger
		// onBackStackChanged.
		setTitle(event.getTitleId());
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			// The up arrow is shown for every pushed screen; onBackPressed decides what going back
			// means.
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	// Titel und Zurück-Pfeil zum obersten Eintrag des Back Stacks
	@Override
	public void onBackStackChanged()
	{
		FragmentManager fm = getSupportFragmentManager();
		int count = fm.getBackStackEntryCount();
		if (count > 0)
		{
			// The top entry's breadcrumb title is the one onNavigationEvent stored; 0 means none,
			// and the current title stays.
			int titleId = fm.getBackStackEntryAt(count - 1).getBreadCrumbTitleRes();
			if (titleId != 0)
			{
				setTitle(titleId);
			}
		}
		else
		{
			// Empty stack means only the home screen is left, titled with the app label.
			setTitle(getApplicationInfo().loadLabel(getPackageManager()));
		}
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			// The up arrow shows only while there is an entry to pop.
			actionBar.setDisplayHomeAsUpEnabled(count > 0);
		}
	}

	/**
	 * The fragment on screen: the last one added to the content frame that is not hidden.
	 */
	final Fragment getVisibleFragment()
	{
		// getFragments is in order of adding, so walking backwards finds the newest; null entries
		// and fragments of other containers are skipped.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (int i = fragments.size() - 1; i >= 0; i--)
		{
			Fragment fragment = fragments.get(i);
			if (fragment != null && fragment.isAdded() && !fragment.isHidden() && fragment.getId() == R.id.main_content)
			{
				return fragment;
			}
		}
		return null;
	}

	// Schließt den obersten Bildschirm; der darunter wird wieder sichtbar
	public final void popFragment()
	{
		// The pop is queued with the pending transactions; onBackStackChanged then sets the title
		// of the screen underneath.
		getSupportFragmentManager().popBackStack();
	}

	/**
	 * The dialog on screen; its cancel button cancels it.
	 */
	public final AlertDialog getDialog()
	{
		return dialog;
	}

	/**
	 * A code read from an NFC tag: the inventory books it, the asset and report screens load its
	 * asset, every other screen opens the asset.
	 */
	public final void navigateToAsset(String code)
	{
		// Dispatch depends on the screen in front; the three handled screens take the code
		// themselves and nothing new is pushed.
		Fragment current = getVisibleFragment();
		if (current instanceof InventoryFragment)
		{
			((InventoryFragment) current).scanWithLocation(code);
		}
		else if (current instanceof AssetFragment)
		{
			((AssetFragment) current).loadAssetByCode(code);
		}
		else if (current instanceof ReportFragment)
		{
			((ReportFragment) current).loadAsset(code);
		}
		else
		{
			SearchFragment.openAssetByBarcode(code);
		}
	}

	@Override
	public void onBackPressed()
	{
		Fragment current = getVisibleFragment();
		// Only an edit screen with unsaved changes asks first; the yes listener holds this
		// activity.
		if (current instanceof OrderEditFragment && ((OrderEditFragment) current).hasChanges())
		{
			// Ungespeicherte Änderungen verwerfen?
			showDialog(new AlertDialog.Builder(this)
					.setTitle(R.string.main_discard_title)
					.setMessage(R.string.main_discard_text)
					.setPositiveButton(R.string.yes, new MainRetryDialogListener(this))
					.setNegativeButton(R.string.no, MainClearDialogListener.INSTANCE));
			return;
		}
		// Any pushed screen is popped without asking.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0)
		{
			popFragment();
			return;
		}
		// On the home screen the question depends on the application mode: in the demo-update case
		// leave the app, otherwise log out.
		if (MainApplication.getInstance().isDemoUpdate())
		{
			showDialog(new AlertDialog.Builder(this)
					.setTitle(R.string.main_exit_title)
					.setMessage(R.string.main_exit_text)
					.setPositiveButton(R.string.yes, (d, which) -> finish())
					.setNegativeButton(R.string.no, MainExitDialogListener.INSTANCE));
		}
		else
		{
			showDialog(new AlertDialog.Builder(this)
					.setTitle(R.string.main_logout_title)
					.setMessage(R.string.main_logout_text)
					.setPositiveButton(R.string.yes, (d, which) -> logout())
					.setNegativeButton(R.string.no, MainLogoutDialogListener.INSTANCE));
		}
	}

	// Abmelden: kein automatisches Login beim nächsten Start des Login-Bildschirms
	private void logout()
	{
		// Set before the login screen is started, so the flag is in place when it comes up; finish
		// then removes this activity.
		MainApplication.getInstance().setAutoLoginSuppressed(true);
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), LoginActivity.class);
		startActivity(intent);
		finish();
	}

	private void showDialog(AlertDialog.Builder builder)
	{
		// Only one dialog at a time: the one showing is dismissed before the field is replaced,
		// and the field is what onDestroy and getDialog see.
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
		}
		dialog = builder.create();
		dialog.show();
	}

	// Buttons that only close their dialog
	static void stayLoggedIn()
	{
		// the logout dialog's "no": stay logged in
	}

	static void stayInApp()
	{
		// the exit dialog's "no": stay in the app
	}

	static void keepEditing()
	{
		// the discard dialog's "no": keep editing
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		if (id == R.id.action_settings)
		{
			// Settings are pushed with a back stack entry, so the back key returns to the screen
			// that was open.
			EventBus.getDefault().post(new NavigationEvent(new SettingsFragment(), "SETTINGS", R.string.main_title_settings, true, false, true));
			return true;
		}
		if (id == R.id.action_scan_results)
		{
			EventBus.getDefault().post(new NavigationEvent(new ScanResultFragment(), "SCANRESULTS", R.string.main_title_scan_results, true, false, true));
			return true;
		}
		// The home screen opens the intro itself; the map shows the item but leaves it here.
		if (id == R.id.action_intro && !(getVisibleFragment() instanceof MainFragment))
		{
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), IntroActivity.class);
			// This activity is not finished here, so closing the introduction returns to the
			// screen underneath.
			intent.putExtra("IntroStart", false);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Asks for the camera and fine location; when the location is granted, checks that the
	 * location settings allow it.
	 */
	private void checkPermissions()
	{
		// Both checks come first, so one request can ask for everything still missing.
		boolean location = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
		boolean camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
		// A refused location gets the explanation dialog first; return skips the camera request,
		// which is made after the location answer.
		if (!location && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
		{
			showDialog(new AlertDialog.Builder(this)
					.setTitle(R.string.location_permission_title)
					.setMessage(R.string.location_permission_text)
					.setPositiveButton(R.string.ok, new LocationPermissionListener(this))
					.setNegativeButton(R.string.cancel, new MainCancelDialogListener(this)));
			return;
		}
		List<String> missing = new ArrayList<String>();
		if (!location) missing.add(Manifest.permission.ACCESS_FINE_LOCATION);
		if (!camera) missing.add(Manifest.permission.CAMERA);
		if (missing.size() > 0)
		{
			// The request code is REQUEST_LOCATION whenever the location is asked for and
			// REQUEST_CAMERA when only the camera is missing. Example: nothing granted sends both
			// permissions with code 1; location granted and camera missing sends the camera alone
			// with code 2.
			ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), location ? REQUEST_CAMERA : REQUEST_LOCATION);
		}
		else
		{
			// Everything is granted, so go on to the location settings check.
			checkLocationSettings();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_LOCATION)
		{
			// Bounded by both arrays because a cancelled request delivers empty arrays.
			for (int i = 0; i < permissions.length && i < grantResults.length; i++)
			{
				if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED)
				{
					checkLocationSettings();
				}
			}
			// After the rationale only the location was asked for
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
					&& !contains(permissions, Manifest.permission.CAMERA))
			{
				// Reached when the camera is still refused and was not part of this request, as
				// after the rationale dialog asked for the location alone; a camera refused in a
				// joint request is not asked for again here.
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
			}
		}
		// The map screens' rationale dialogs ask through the activity (code 99): hand the answer on
		else if (requestCode == 99 && getVisibleFragment() instanceof ActivityCompat.OnRequestPermissionsResultCallback)
		{
			((ActivityCompat.OnRequestPermissionsResultCallback) getVisibleFragment()).onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	private static boolean contains(String[] values, String value)
	{
		for (String v : values)
		{
			// value.equals tolerates null entries in the array; value itself must not be null.
			if (value.equals(v)) return true;
		}
		return false;
	}

	// Standort-Einstellungen prüfen; falls nötig öffnet ResolutionFailureHandler den Dialog (Code 5)
	private void checkLocationSettings()
	{
		// High accuracy is the level the settings are checked against; setAlwaysShow makes the
		// settings dialog offered on failure always appear.
		LocationRequest request = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(request).setAlwaysShow(true).build();
		// The answer arrives later; success and failure go to separate listeners that hold this
		// activity.
		LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
				.addOnSuccessListener(new SilentResultListener(this))
				.addOnFailureListener(new ResolutionFailureHandler(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Photo taken for the report: it becomes the current attachment
		if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK)
		{
			// Any other result code or request commits nothing.
			MainApplication.getInstance().commitPendingUri();
		}
	}
}
