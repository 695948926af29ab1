/*
 * Home screen with a set of navigation buttons, each posting a NavigationEvent for a new
 * destination fragment, plus the sync workflow. A startup sync runs once from onResume, guarded by
 * firstLoad, or later from onHiddenChanged when the application marks a sync as pending. A manual
 * sync comes from the options menu. Every sync path shows the progress overlay over main_layout
 * and passes this fragment to SyncManager.startSync, whose callback onResult hides the overlay,
 * reports the outcome in a Snackbar, and refreshes button states and the sync icon. Button
 * enablement follows SyncManager permissions and is recomputed on each resume and each sync
 * result.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.greenrobot.eventbus.EventBus;

import de.mitaria.android.mts_smart.IntroActivity;
import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.NavigationEvent;
import de.mitaria.android.mts_smart.webservice.ApiCallback;
import de.mitaria.android.mts_smart.webservice.SyncManager;

public final class MainFragment extends Fragment implements ApiCallback {

    /**
     * Inflated anew in each onCreateView, so it points at the current view hierarchy, which
     * onResult and updateButtonStates search by ID.
     */
    View rootView;

    /**
     * Captured in onPrepareOptionsMenu so that onResult can recolor the sync icon after a sync; it
     * stays null until the menu has been prepared.
     */
    MenuItem syncMenuItem;

    /**
     * True until the first sync starts. The view setup uses it to show the overlay up front, and
     * onResume() uses it to start the startup sync only once.
     */
    boolean firstLoad = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Required for onPrepareOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
        // The retained instance keeps firstLoad across configuration changes, so a rotation does
        // not start another startup sync, while onCreateView still runs again for the new
        // activity.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        Button button = rootView.findViewById(R.id.button_inventory);
        if(button != null)
            button.setOnClickListener(InventoryClickListener.instance);
        if(!MainApplication.getInstance().hasCamera())
            button.setEnabled(false);

        button = rootView.findViewById(R.id.button_map);
        if(button != null) {
            button.setOnClickListener(MapClickListener.instance);
        }

        button = rootView.findViewById(R.id.button_search);
        if(button != null) {
            button.setOnClickListener(SearchClickListener.instance);
            // a long press opens the search that hands the asset to the inspection app
            button.setOnLongClickListener(v -> { EventBus.getDefault().post(new NavigationEvent(new SearchFragment2(), "SUCHE", R.string.title_search, true, false, false)); return true; });
        }

        button = rootView.findViewById(R.id.button_report);
        if(button != null) {
            button.setOnClickListener(ReportClickListener.instance);
        }

        button = rootView.findViewById(R.id.button_document);
        if(button != null) {
            button.setOnClickListener(DocumentClickListener.instance);
        }

        button = rootView.findViewById(R.id.button_dispo);
        if(button != null) {
            button.setOnClickListener(DispoClickListener.instance);
        }

        button = rootView.findViewById(R.id.logout);
        if (button != null) {
            button.setOnClickListener(new LogoutClickListener(this));
            // In demo-update mode, logout is hidden with INVISIBLE, which keeps its space in the
            // layout.
            if(MainApplication.getInstance().isDemoUpdate()) {
                button.setVisibility(View.INVISIBLE);
            }
        }

        if (MainApplication.getInstance().isStartupSyncEnabled()) {
            // On a view recreated after the startup sync has begun, firstLoad is already false, so
            // the overlay is not shown here.
            if (firstLoad && rootView != null) {
                View v = rootView.findViewById(R.id.progress_layout);
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
                v = rootView.findViewById(R.id.main_layout);
                if (v != null) {
                    v.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Otherwise wrapper_dispo keeps the visibility set in the layout.
        if (MainApplication.getInstance().isDispoEnabled() && rootView != null) {
            View v = rootView.findViewById(R.id.wrapper_dispo);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }

        return rootView;
    }

    /**
     * Each open method creates a fresh fragment per click and passes it, a tag and a title
     * resource in a NavigationEvent to EventBus.getDefault().post().
     */
    static final void openInventory() {
        EventBus.getDefault().post(new NavigationEvent(new InventoryFragment(), "INVENTORY", R.string.title_scan, true, false, false));
    }

    static final void openMap() {
        EventBus.getDefault().post(new NavigationEvent(new MapFragment(), "MAP", R.string.title_map, true, false, false));
    }

    static final void openSearch() {
        EventBus.getDefault().post( new NavigationEvent(new SearchFragment(), "SUCHE", R.string.title_search, true, false, false));
    }

    static final void openReport() {
        EventBus.getDefault().post( new NavigationEvent(new ReportFragment(), "REPORT", R.string.title_report, true, false, false));
    }

    static final void openDocumentCentral() {
        EventBus.getDefault().post( new NavigationEvent(new DocumentCentralFragment(), "DOCUMENTCENTRAL", R.string.title_document_central, true, false, false));
    }

    static final void openDispo() {
        EventBus.getDefault().post( new NavigationEvent(new OrdersFragment(), "DISPO", R.string.title_dispo, true, false, false));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Permissions can change after a sync, so the buttons are refreshed on every onResume() call.
        updateButtonStates();

        if (MainApplication.getInstance().isStartupSyncEnabled()) {
            if(firstLoad) {
                // Cleared before posting so a repeated onResume() cannot queue a second sync. startSync
                // runs after a 100 ms delay.
                firstLoad = false;
                // A Handler built without a Looper argument binds to the calling thread's looper,
                // here the main thread, so startSync and its view changes run on the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(() -> startSync(), 100);
            }
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        MainApplication.getInstance().hideSyncMenuItems(menu);

        syncMenuItem = menu.findItem(R.id.action_sync);
        if(syncMenuItem != null) {
            // The sync item is shown only when sync is enabled and the app is not in demo-update
            // mode.
            if(MainApplication.getInstance().isSyncEnabled() && !MainApplication.getInstance().isDemoUpdate()) {
                // The icon is red when either DAO holds any row and white when both counts are 0;
                // for example, 0 tracker timestamps and 2 local documents give the red icon.
                if(MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().count() != 0
                        || MainApplication.getInstance().getDaoSession().getLocalDocumentDao().count() != 0) {
                    syncMenuItem.setIcon(R.drawable.ic_sync_red_24px);
                } else {
                    syncMenuItem.setIcon(R.drawable.ic_sync_white_24px);
                }
                syncMenuItem.setVisible(true);
            } else {
                syncMenuItem.setVisible(false);
            }
        }

        MenuItem scanResultsMenuItem = menu.findItem(R.id.action_scan_results);
        if(scanResultsMenuItem != null) {
            scanResultsMenuItem.setVisible(MainApplication.getInstance().isScanResultsEnabled());
        }

        // This branch only makes the intro item visible; outside demo-update mode the item keeps
        // whatever visibility it already had.
        if(MainApplication.getInstance().isDemoUpdate()) {
            MenuItem introMenuItem = menu.findItem(R.id.action_intro);
            if(introMenuItem != null) {
                introMenuItem.setVisible(true);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_intro) {
            Intent intent = new Intent();
            intent.setClass(getActivity().getApplicationContext(), IntroActivity.class);
            intent.putExtra("IntroStart", false);
            getActivity().startActivity(intent);
        } else if (item.getItemId() == R.id.action_sync) {
            // Same overlay steps as startSync(), but the startup-sync pending flag and firstLoad
            // are left unchanged.
            if(rootView != null) {
                View v = rootView.findViewById(R.id.progress_layout);
                if(v != null) {
                    v.setVisibility(View.VISIBLE);
                }
                v = rootView.findViewById(R.id.main_layout);
                if(v != null) {
                    v.setVisibility(View.INVISIBLE);
                }
            }

            // This fragment is the callback, so onResult runs once SyncManager finishes.
            SyncManager.getInstance().startSync(this);
            return true;
        }

        return false;
    }

    @Override
    public final void onResult(int resultCode, String resultMessage, Object data) {

        // The overlay is cleared on success and on failure alike.
        if(rootView != null) {
            View v = rootView.findViewById(R.id.progress_layout);
            if (v != null) {
                v.setVisibility(View.INVISIBLE);
            }
            v = rootView.findViewById(R.id.main_layout);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }

        if(resultCode == SyncManager.SUCCESS_CODE) {
            updateButtonStates();

            // The Snackbar is anchored at the activity's snackbar view, which lies outside this
            // fragment's layout.
            Snackbar.make(getActivity().findViewById(R.id.snackbar), getString(R.string.sync_ok), Snackbar.LENGTH_LONG).show();
        }
        else
        {
            updateButtonStates();

            // On failure, the Snackbar shows the generic sync_error text with the status message
            // looked up for resultCode on a second line.
            String errorMessage = MainApplication.getInstance().getStatusMessage(resultCode);
            Snackbar.make(getActivity().findViewById(R.id.snackbar), getString(R.string.sync_error)
                + "\n" + errorMessage, Snackbar.LENGTH_LONG).show();
        }

        // Same icon rule as onPrepareOptionsMenu, except that demo-update mode is not checked
        // here.
        if(syncMenuItem != null && MainApplication.getInstance().isSyncEnabled()) {
            if (MainApplication.getInstance().getDaoSession().getTrackerTimeStampDao().count() != 0
                    || MainApplication.getInstance().getDaoSession().getLocalDocumentDao().count() != 0) {
                syncMenuItem.setIcon(R.drawable.ic_sync_red_24px);
            } else {
                syncMenuItem.setIcon(R.drawable.ic_sync_white_24px);
            }
        }
    }

    /**
     * Sets each checked button from current SyncManager permissions: inventory needs asset,
     * tracker and order permission, while search, report and map need only asset permission. The
     * document, dispo and logout buttons are not touched.
     */
    private void updateButtonStates() {
        // Before onCreateView has run, there is no view to update.
        if(rootView == null)
            return;

        View button = rootView.findViewById(R.id.button_inventory);
        if(button != null) {
            if(SyncManager.getInstance().hasAssetPermission() && SyncManager.getInstance().hasTrackerPermission() && SyncManager.getInstance().hasOrderPermission())
                button.setEnabled(true);
            else
                button.setEnabled(false);
        }

        button = rootView.findViewById(R.id.button_search);
        if(button != null) {
            if(SyncManager.getInstance().hasAssetPermission())
                button.setEnabled(true);
            else
                button.setEnabled(false);
        }

        button = rootView.findViewById(R.id.button_report);
        if(button != null) {
            if(SyncManager.getInstance().hasAssetPermission())
                button.setEnabled(true);
            else
                button.setEnabled(false);
        }

        button = rootView.findViewById(R.id.button_map);
        if(button != null) {
            if(SyncManager.getInstance().hasAssetPermission())
                button.setEnabled(true);
            else
                button.setEnabled(false);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the change to shown is handled, and startSync clears the pending flag, so showing
        // the fragment again does not start another sync.
        if(!hidden) {
            // Startup Sync
            if (MainApplication.getInstance().isStartupSyncEnabled() && MainApplication.getInstance().isStartupSyncPending()) {
                Handler handler = new Handler();
                // Posted to the main looper without delay, so the sync starts after the current
                // message has been handled.
                handler.post(() -> startSync());
            }
        }
    }

    /**
     * Clears the pending flag and firstLoad first, so neither onResume() nor onHiddenChanged() starts another
     * startup sync. The result comes back through onResult.
     */
    private void startSync() {
        MainApplication.getInstance().setStartupSyncPending(false);
        firstLoad = false;

        if (rootView != null) {
            View v = rootView.findViewById(R.id.progress_layout);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
            v = rootView.findViewById(R.id.main_layout);
            if (v != null) {
                v.setVisibility(View.INVISIBLE);
            }
        }
        SyncManager.getInstance().startSync(this);
    }
}
